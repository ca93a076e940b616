/*
 * Holds one message's metadata as a mutable record: ids, subject, flags and times as plain values,
 * sender and recipients as MessageAddress objects, plus optional attachment and label lists.
 */
package uniffi.proton_mail_common

import uniffi.proton_api_mail.MessageAddress

/**
 * All properties are var yet feed the generated equals and hashCode, so mutating an instance used
 * as a map key changes its hash.
 */
data class LocalMessageMetadata (
    var id: ULong, 
    var rid: kotlin.String?, 
    var conversationId: ULong?, 
    var addressId: kotlin.String, 
    var order: ULong, 
    var subject: kotlin.String, 
    var unread: kotlin.Boolean, 
    var sender: MessageAddress, 
    var to: List<MessageAddress>, 
    var cc: List<MessageAddress>, 
    var bcc: List<MessageAddress>, 
    var time: ULong, 
    var size: ULong, 
    var expirationTime: ULong, 
    var snoozeTime: ULong, 
    var isReplied: kotlin.Boolean, 
    var isRepliedAll: kotlin.Boolean, 
    var isForwarded: kotlin.Boolean, 
    var externalId: kotlin.String?, 
    var numAttachments: UInt, 
    var flags: ULong, 
    var starred: kotlin.Boolean, 
    var attachments: List<LocalAttachmentMetadata>?, 
    var labels: List<LocalInlineLabelInfo>?, 
    var avatarInformation: AvatarInformation
) {
    /**
     * Empty; lets extension functions be called on the type name.
     */
    companion object
}
