package uniffi.proton_mail_uniffi

/**
 * Result of locating a `<blockquote>` tag in the document.
 */
public data class LocateBlockquoteResult(
    /**
     * Content that appears before the closing `</blockquote>` tag.
     */
    var `before`: kotlin.String,
    /**
     * Content that appears after the closing `</blockquote>` tag.
     */
    var `after`: kotlin.String,
) {
    /**
     * The empty companion lets extension functions be attached to the type.
     */
    public companion object
}
