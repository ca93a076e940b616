package uniffi.proton_api_mail

/**
 * What marking a message as spam does beside moving it.
 */
enum class MailSettingsSpamAction(val value: UByte) {
    /**
     * Crosses as ordinal plus one, so JUST_SPAM travels as 1.
     */
    JUST_SPAM(0u),
    SPAM_AND_UNSUBSCRIBE(1u);
    companion object
}
