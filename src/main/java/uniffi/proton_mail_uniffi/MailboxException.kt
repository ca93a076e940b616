/*
 * Turns a mailbox error from the native side into a Kotlin exception. The ErrorHandler companion
 * hands the error buffer to FfiConverterTypeMailboxError, which builds the MailboxException to
 * throw.
 */
package uniffi.proton_mail_uniffi

import uniffi.proton_api_core.RustBuffer
import uniffi.proton_api_core.UniffiRustCallStatusErrorHandler

/**
 * Failures of a mailbox; like MailSessionException, every variant carries only a message.
 */
sealed class MailboxException(message: String): Exception(message) {
        /**
         * Mailbox.withLocalId and Mailbox.withRemoteId document LabelNotFound and
         * RemoteLabelNotFound as their failure for an unknown id.
         */
        class LabelNotFound(message: String) : MailboxException(message)
        class RemoteLabelNotFound(message: String) : MailboxException(message)
        class LabelDoesNotHaveRemoteId(message: String) : MailboxException(message)
        class Context(message: String) : MailboxException(message)
        class ActionQueue(message: String) : MailboxException(message)
        class InvalidAction(message: String) : MailboxException(message)
        class ConversationNotFound(message: String) : MailboxException(message)
        class ConversationException(message: String) : MailboxException(message)
        class ApiException(message: String) : MailboxException(message)
        class InvalidViewMode(message: String) : MailboxException(message)
        class Other(message: String) : MailboxException(message)

    /**
     * Each Mailbox constructor passes this as MailboxException.ErrorHandler to
     * uniffiRustCallAsync, so a failed open surfaces as one of these exceptions.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<MailboxException> {
        override fun lift(error_buf: RustBuffer.ByValue): MailboxException = FfiConverterTypeMailboxError.lift(error_buf)
    }
}
