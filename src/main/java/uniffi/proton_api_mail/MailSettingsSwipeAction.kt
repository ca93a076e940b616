package uniffi.proton_api_mail

/**
 * What a swipe on a list item does.
 */
enum class MailSettingsSwipeAction(val value: UByte) {
    /**
     * Crosses as ordinal plus one, so TRASH travels as 1.
     */
    TRASH(0u),
    SPAM(1u),
    STAR(2u),
    ARCHIVE(3u),
    MARK_AS_READ(4u);
    companion object
}
