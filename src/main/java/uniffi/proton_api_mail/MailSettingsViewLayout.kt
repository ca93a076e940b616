package uniffi.proton_api_mail

/**
 * Reading pane beside the list (column) or below it (row).
 */
enum class MailSettingsViewLayout(val value: UByte) {
    /**
     * Crosses as ordinal plus one, so COLUMN travels as 1.
     */
    COLUMN(0u),
    ROW(1u);
    companion object
}
