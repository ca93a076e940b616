package uniffi.proton_api_mail

/**
 * Lists group mail by conversation or show single messages.
 */
enum class MailSettingsViewMode(val value: UByte) {
    /**
     * Crosses as ordinal plus one, so value is never sent.
     */
    CONVERSATIONS(0u),
    MESSAGES(1u);
    companion object
}
