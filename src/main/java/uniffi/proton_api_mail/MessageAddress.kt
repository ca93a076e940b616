package uniffi.proton_api_mail

/**
 * A sender or recipient: the email address and the display name, empty when there is none.
 */
data class MessageAddress (
    var `address`: String, 
    var `name`: String
) {
    /**
     * Empty, so other code can attach extension functions to the type.
     */
    companion object
}
