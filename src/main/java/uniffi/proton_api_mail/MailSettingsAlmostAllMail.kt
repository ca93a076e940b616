/*
 * Choice between ALL_MAIL and ALMOST_ALL_MAIL, mapped to byte code 0 or 1.
 */
package uniffi.proton_api_mail

enum class MailSettingsAlmostAllMail(val value: UByte) {
    ALL_MAIL(0u),
    ALMOST_ALL_MAIL(1u);
    companion object
}
