/*
 * Converts NetworkStatusChanged implementations, with all behaviour inherited from
 * FfiConverterCallbackInterface.
 */
package uniffi.proton_mail_uniffi

public object FfiConverterTypeNetworkStatusChanged: FfiConverterCallbackInterface<NetworkStatusChanged>()
