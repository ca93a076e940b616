/*
 * Turns a sign-in error from the native side into a Kotlin exception. The ErrorHandler companion
 * hands the error buffer to FfiConverterTypeLoginFlowError, which builds the LoginFlowException to
 * throw.
 */
package uniffi.proton_mail_uniffi

import uniffi.proton_api_core.RustBuffer
import uniffi.proton_api_core.UniffiRustCallStatusErrorHandler

/**
 * Failures of a sign-in flow.
 */
sealed class LoginFlowException(message: String): Exception(message) {
        /**
         * Every variant holds only a message, so callers tell failures apart by subclass, not by
         * fields.
         */
        class Request(message: String) : LoginFlowException(message)
        class ServerProof(message: String) : LoginFlowException(message)
        class Unsupported2Fa(message: String) : LoginFlowException(message)
        class HumanVerificationRequired(message: String) : LoginFlowException(message)
        class SrpProof(message: String) : LoginFlowException(message)
        class InvalidState(message: String) : LoginFlowException(message)
        class KeySecretDerivation(message: String) : LoginFlowException(message)
        class KeySecretSaltFetch(message: String) : LoginFlowException(message)
        class KeySecretAuthUpdate(message: String) : LoginFlowException(message)
        class KeySecretDecryption(message: String) : LoginFlowException(message)
        class WrongMailboxPassword(message: String) : LoginFlowException(message)

    /**
     * Named ErrorHandler so it can be passed as LoginFlowException.ErrorHandler, the way Mailbox
     * passes MailboxException.ErrorHandler to uniffiRustCallAsync.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<LoginFlowException> {
        override fun lift(error_buf: RustBuffer.ByValue): LoginFlowException = FfiConverterTypeLoginFlowError.lift(error_buf)
    }
}
