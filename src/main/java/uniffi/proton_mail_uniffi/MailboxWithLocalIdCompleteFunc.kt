package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import uniffi.proton_api_core.UniffiRustCallStatus

/**
 * Completes the Mailbox.withLocalId future, returning the new mailbox's pointer; a failure such as
 * an unknown id is recorded in status.
 */
internal object MailboxWithLocalIdCompleteFunc: Function2<Long, UniffiRustCallStatus, Pointer> {
    override fun invoke(future: Long, status: UniffiRustCallStatus): Pointer {
        return UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_complete_pointer(future, status)
    }
}
