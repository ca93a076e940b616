package uniffi.proton_mail_uniffi

/**
 * Exception used by FFI machinery.
 */
internal class InternalException(message: String) : Exception(message)
