/*
 * Converts MailboxBackgroundResult implementations, with all behaviour inherited from
 * FfiConverterCallbackInterface.
 */
package uniffi.proton_mail_uniffi

public object FfiConverterTypeMailboxBackgroundResult: FfiConverterCallbackInterface<MailboxBackgroundResult>()
