/*
 * Holds one conversation's data in mutable fields: ids, order, subject, participants, message and
 * unread counts, time values, a star flag, nullable label and attachment lists, and avatar
 * details.
 */
package uniffi.proton_mail_common

import uniffi.proton_api_mail.MessageAddress

data class LocalConversation (
    var id: ULong
    , var remoteId: String?
    , var order: ULong
    , var subject: String
    , var senders: List<MessageAddress>
    , var recipients: List<MessageAddress>
    , var numMessages: ULong
    , var numMessagesCtx: ULong
    , var numUnread: ULong
    , var numAttachments: ULong
    , var expirationTime: ULong
    , var snoozeTime: ULong
    , var size: ULong
    , var time: ULong
    , var labels: List<LocalInlineLabelInfo>?
    , var starred: Boolean
    , var attachments: List<LocalAttachmentMetadata>?
    , var avatarInformation: AvatarInformation
) {
    /**
     * The empty companion object lets extension functions be declared on the type.
     */
    companion object
}
