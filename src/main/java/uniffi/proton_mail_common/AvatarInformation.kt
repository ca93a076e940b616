package uniffi.proton_mail_common

/**
 * What a list shows in place of a sender image: the text (usually initials) and its colour.
 */
data class AvatarInformation (
    var `text`: String,
    var `color`: String
) {
    /**
     * Empty, so other code can attach extension functions to the type.
     */
    companion object
}
