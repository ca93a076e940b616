package uniffi.proton_api_mail

/**
 * How an attachment is shown: inside the message body or as a separate file.
 */
enum class Disposition(val value: UByte) {
    /**
     * The converter sends ordinal plus one, so INLINE crosses as 1, not as value.
     */
    INLINE(0u),
    ATTACHMENT(1u);
    companion object
}
