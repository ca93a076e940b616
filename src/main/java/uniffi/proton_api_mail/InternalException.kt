/*
 * Plain exception type that carries only a message string.
 */
package uniffi.proton_api_mail

class InternalException(message: String): Exception(message)
