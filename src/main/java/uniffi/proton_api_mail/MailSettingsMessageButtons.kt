/*
 * Ordering choice, READ_FIRST or UNREAD_FIRST, mapped to byte code 0 or 1.
 */
package uniffi.proton_api_mail

enum class MailSettingsMessageButtons(val value: UByte) {
    READ_FIRST(0u),
    UNREAD_FIRST(1u);
    companion object
}
