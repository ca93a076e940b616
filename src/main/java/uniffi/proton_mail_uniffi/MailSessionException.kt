/*
 * Defines the error raised by the session's native calls. Each nested subclass names one kind of
 * failure and carries only a message. The companion ErrorHandler is the object handed to
 * uniffiRustCallWithError; it turns an error buffer returned by native code into the matching
 * subclass. Because the class is sealed, a when over its variants can be exhaustive.
 */
package uniffi.proton_mail_uniffi

import uniffi.proton_api_core.RustBuffer
import uniffi.proton_api_core.UniffiRustCallStatusErrorHandler

sealed class MailSessionException(message: String): Exception(message) {
        // Each variant is a nested class
        // Flat enums carries a string error message, so no special implementation is necessary.
        class Db(message: String) : MailSessionException(message)
        class Crypto(message: String) : MailSessionException(message)
        class KeyChain(message: String) : MailSessionException(message)
        class Io(message: String) : MailSessionException(message)
        class DbMigration(message: String) : MailSessionException(message)
        class KeyChainHasNoKey(message: String) : MailSessionException(message)
        class Http(message: String) : MailSessionException(message)
        class EventLoop(message: String) : MailSessionException(message)
        class ActionQueue(message: String) : MailSessionException(message)
        class PgpKeyAccess(message: String) : MailSessionException(message)
        class InvalidImageMode(message: String) : MailSessionException(message)
        class AddressDomainLogoException(message: String) : MailSessionException(message)
        class Other(message: String) : MailSessionException(message)
        

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<MailSessionException> {
        /**
         * Decoding is delegated to FfiConverterTypeMailSessionError, which picks the variant.
         */
        override fun lift(error_buf: RustBuffer.ByValue): MailSessionException = FfiConverterTypeMailSessionError.lift(error_buf)
    }

}
