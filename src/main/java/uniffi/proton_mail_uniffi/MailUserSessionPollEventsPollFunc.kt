package uniffi.proton_mail_uniffi

import uniffi.proton_api_core.UniffiRustFutureContinuationCallback

/**
 * Asks the native side to advance the void future; the native side then calls callback with
 * continuation once it is ready or needs polling again.
 */
internal object MailUserSessionPollEventsPollFunc: Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    override fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) {
        UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_poll_void(future, callback, continuation)
    }
}
