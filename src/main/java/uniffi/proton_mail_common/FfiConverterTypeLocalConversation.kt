/*
 * Converts a LocalConversation to and from a byte buffer by writing each field, in one fixed
 * order, through that field's converter. Counts and times go through the ULong converter, the
 * subject as a string, and senders and recipients as address lists. Optional ids, labels and
 * attachments, the starred flag and the avatar information each use their own converters. read
 * rebuilds the object positionally from that same sequence, and allocationSize adds the same
 * per-field sizes so a buffer can be reserved before write.
 */
package uniffi.proton_mail_common

import java.nio.ByteBuffer
import uniffi.proton_mail_uniffi.FfiConverterBoolean
import uniffi.proton_mail_uniffi.FfiConverterRustBuffer

public object FfiConverterTypeLocalConversation: FfiConverterRustBuffer<LocalConversation> {
    /**
     * The arguments are positional, so the eight ULong reads after recipients reach numMessages
     * through time only by their order; swapping two of them would still compile but would
     * silently mix those fields.
     */
    override fun read(buf: ByteBuffer): LocalConversation {
        return LocalConversation(
            FfiConverterULong.read(buf),
            FfiConverterOptionalTypeConversationId.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterString.read(buf),
            FfiConverterSequenceTypeMessageAddress.read(buf),
            FfiConverterSequenceTypeMessageAddress.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterOptionalSequenceTypeLocalInlineLabelInfo.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalSequenceTypeLocalAttachmentMetadata.read(buf),
            FfiConverterTypeAvatarInformation.read(buf),
        )
    }

    /**
     * The string sizes here are estimates, so the sum can exceed what write uses; for example, a
     * subject of "abc" reserves 4 + 9 = 13 bytes but writes only 4 + 3 = 7.
     */
    override fun allocationSize(value: LocalConversation): ULong = (
            FfiConverterULong.allocationSize(value.`id`) +
            FfiConverterOptionalTypeConversationId.allocationSize(value.`remoteId`) +
            FfiConverterULong.allocationSize(value.`order`) +
            FfiConverterString.allocationSize(value.`subject`) +
            FfiConverterSequenceTypeMessageAddress.allocationSize(value.`senders`) +
            FfiConverterSequenceTypeMessageAddress.allocationSize(value.`recipients`) +
            FfiConverterULong.allocationSize(value.`numMessages`) +
            FfiConverterULong.allocationSize(value.`numMessagesCtx`) +
            FfiConverterULong.allocationSize(value.`numUnread`) +
            FfiConverterULong.allocationSize(value.`numAttachments`) +
            FfiConverterULong.allocationSize(value.`expirationTime`) +
            FfiConverterULong.allocationSize(value.`snoozeTime`) +
            FfiConverterULong.allocationSize(value.`size`) +
            FfiConverterULong.allocationSize(value.`time`) +
            FfiConverterOptionalSequenceTypeLocalInlineLabelInfo.allocationSize(value.`labels`) +
            FfiConverterBoolean.allocationSize(value.`starred`) +
            FfiConverterOptionalSequenceTypeLocalAttachmentMetadata.allocationSize(value.`attachments`) +
            FfiConverterTypeAvatarInformation.allocationSize(value.`avatarInformation`)
    )

    override fun write(value: LocalConversation, buf: ByteBuffer) {
        FfiConverterULong.write(value.`id`, buf)
        FfiConverterOptionalTypeConversationId.write(value.`remoteId`, buf)
        FfiConverterULong.write(value.`order`, buf)
        FfiConverterString.write(value.`subject`, buf)
        // senders and recipients share one list converter; each is written as a 4-byte count
        // followed by its addresses, so an empty list takes 4 bytes.
        FfiConverterSequenceTypeMessageAddress.write(value.`senders`, buf)
        FfiConverterSequenceTypeMessageAddress.write(value.`recipients`, buf)
        FfiConverterULong.write(value.`numMessages`, buf)
        FfiConverterULong.write(value.`numMessagesCtx`, buf)
        FfiConverterULong.write(value.`numUnread`, buf)
        FfiConverterULong.write(value.`numAttachments`, buf)
        FfiConverterULong.write(value.`expirationTime`, buf)
        FfiConverterULong.write(value.`snoozeTime`, buf)
        FfiConverterULong.write(value.`size`, buf)
        FfiConverterULong.write(value.`time`, buf)
        FfiConverterOptionalSequenceTypeLocalInlineLabelInfo.write(value.`labels`, buf)
        FfiConverterBoolean.write(value.`starred`, buf)
        FfiConverterOptionalSequenceTypeLocalAttachmentMetadata.write(value.`attachments`, buf)
        // avatarInformation comes last, as its text and color strings, matching the final read in
        // read above.
        FfiConverterTypeAvatarInformation.write(value.`avatarInformation`, buf)
    }
}
