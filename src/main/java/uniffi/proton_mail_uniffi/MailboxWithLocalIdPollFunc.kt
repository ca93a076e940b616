/*
 * Forwards one poll of a pointer-returning native future; native code later calls callback with
 * continuation, as uniffiRustCallAsync's pollFunc expects.
 */
package uniffi.proton_mail_uniffi

import uniffi.proton_api_core.UniffiRustFutureContinuationCallback

internal object MailboxWithLocalIdPollFunc: Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    override fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) {
        UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_poll_pointer(future, callback, continuation)
    }
}
