package uniffi.proton_mail_uniffi

import uniffi.proton_api_core.UniffiRustCallStatus

/**
 * Completes a native future whose call yields no value, reporting how it ended through the status
 * passed in.
 */
internal object MailUserSessionExecutePendingActionCompleteFunc: (Long, UniffiRustCallStatus) -> Unit {
    override fun invoke(future: Long, status: UniffiRustCallStatus) {
        UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_complete_void(future, status)
    }
}
