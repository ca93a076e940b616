package uniffi.proton_api_mail

/**
 * Whether moved drafts and sent messages still show in their own folders.
 */
enum class MailSettingsShowMoved(val value: UByte) {
    /**
     * Crosses as ordinal plus one, so NONE travels as 1.
     */
    NONE(0u),
    DRAFTS(1u),
    SENT(2u),
    BOTH(3u);
    companion object
}
