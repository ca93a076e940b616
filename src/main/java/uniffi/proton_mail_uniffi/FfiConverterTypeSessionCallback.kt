package uniffi.proton_mail_uniffi

/**
 *
 * @suppress
 * */
public object FfiConverterTypeSessionCallback : FfiConverterCallbackInterface<SessionCallback>()
