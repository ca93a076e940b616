/*
 * Converts MailUserSessionInitializationCallback implementations, with all behaviour inherited
 * from FfiConverterCallbackInterface.
 */
package uniffi.proton_mail_uniffi

public object FfiConverterTypeMailUserSessionInitializationCallback: FfiConverterCallbackInterface<MailUserSessionInitializationCallback>()
