package uniffi.proton_api_mail

/**
 * Whether the product's own signature line is added; LOCKED cannot be turned off.
 */
enum class MailSettingsPmSignature(val value: UByte) {
    /**
     * Crosses as ordinal plus one, so DISABLED travels as 1.
     */
    DISABLED(0u),
    ENABLED(1u),
    LOCKED(2u);
    companion object
}
