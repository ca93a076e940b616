/*
 * Composer mode, NORMAL or MAXIMIZED, mapped to byte code 0 or 1.
 */
package uniffi.proton_api_mail

enum class MailSettingsComposerMode(val value: UByte) {
    NORMAL(0u),
    MAXIMIZED(1u);
    companion object
}
