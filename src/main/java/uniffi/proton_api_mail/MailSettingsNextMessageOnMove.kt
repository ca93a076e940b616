/*
 * Three-state setting with byte codes 0 to 2, where disabled has both an explicit and an implicit
 * form.
 */
package uniffi.proton_api_mail

enum class MailSettingsNextMessageOnMove(val value: UByte) {
    DISABLED_EXPLICIT(0u),
    DISABLED_IMPLICIT(1u),
    ENABLED_EXPLICIT(2u);
    companion object
}
