/*
 * Text direction for the composer, mapped to byte code 0 or 1.
 */
package uniffi.proton_api_mail

enum class MailSettingsComposerDirection(val value: UByte) {
    LEFT_TO_RIGHT(0u),
    RIGHT_TO_LEFT(1u);
    companion object
}
