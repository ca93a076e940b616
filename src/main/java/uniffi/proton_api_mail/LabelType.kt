/*
 * Four kinds of label, each mapped to a fixed one-byte code from 1 to 4.
 */
package uniffi.proton_api_mail

enum class LabelType(val value: UByte) {
    LABEL(1u),
    CONTACT_GROUP(2u),
    FOLDER(3u),
    SYSTEM(4u);
    companion object
}
