package uniffi.proton_mail_uniffi

import uniffi.proton_api_core.RustBuffer
import uniffi.proton_api_core.UniffiRustCallStatusErrorHandler

/**
 * Thrown by an OsKeyChain; the core sees it as a keychain error.
 */
sealed class OsKeyChainException(message: String): Exception(message) {
        /**
         * Os and Other are the two forms a keychain error can take.
         */
        class Os(message: String) : OsKeyChainException(message)
        class Other(message: String) : OsKeyChainException(message)

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<OsKeyChainException> {
        /**
         * Used when a native call declaring this error sets status code 1.
         */
        override fun lift(error_buf: RustBuffer.ByValue): OsKeyChainException = FfiConverterTypeOSKeyChainError.lift(error_buf)
    }
}
