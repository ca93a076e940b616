package uniffi.proton_api_mail

/**
 * How PGP messages to outside recipients are encoded.
 */
enum class MailSettingsPgpScheme(val value: UByte) {
    /**
     * The converter sends ordinal plus one, so value never crosses.
     */
    INLINE(0u),
    MIME(1u);
    companion object
}
