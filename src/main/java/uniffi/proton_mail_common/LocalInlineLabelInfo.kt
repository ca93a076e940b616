/*
 * Holds one label's id, name and color, as listed in a conversation's labels.
 */
package uniffi.proton_mail_common

data class LocalInlineLabelInfo (
    var id: ULong
    , var name: String
    , var color: String
) {
    companion object
}
