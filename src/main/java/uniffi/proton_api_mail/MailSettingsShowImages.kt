package uniffi.proton_api_mail

/**
 * Which images a message shows without asking: none, remote, embedded or both.
 */
enum class MailSettingsShowImages(val value: UByte) {
    /**
     * Crosses as ordinal plus one, so value is never sent.
     */
    NONE(0u),
    REMOTE(1u),
    EMBEDDED(2u),
    BOTH(3u);
    companion object
}
