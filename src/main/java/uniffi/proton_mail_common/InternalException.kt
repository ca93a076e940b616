/*
 * Exception that carries only a message, with no cause attached.
 */
package uniffi.proton_mail_common

public class InternalException(message: String) : Exception(message)
