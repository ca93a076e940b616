/*
 * Makes the common package's string converter usable here under the same name.
 */
package uniffi.proton_api_core

typealias FfiConverterString = uniffi.proton_mail_common.FfiConverterString
