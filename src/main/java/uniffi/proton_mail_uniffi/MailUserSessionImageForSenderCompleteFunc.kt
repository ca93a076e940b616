package uniffi.proton_mail_uniffi

import uniffi.proton_api_core.RustBuffer
import uniffi.proton_api_core.UniffiRustCallStatus

/**
 * Completes the native future and returns its result as a buffer by value for the lift function to
 * decode, with any error recorded in status.
 */
internal object MailUserSessionImageForSenderCompleteFunc: (Long, UniffiRustCallStatus) -> RustBuffer.ByValue {
    override fun invoke(future: Long, status: UniffiRustCallStatus) : RustBuffer.ByValue {
        return UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_complete_rust_buffer(future, status)
    }
}
