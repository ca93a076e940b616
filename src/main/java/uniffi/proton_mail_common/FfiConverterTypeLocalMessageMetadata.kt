/*
 * Serializes a LocalMessageMetadata record to and from a ByteBuffer as a flat run of its
 * twenty-five fields, each handled by the converter for its type, with no tags or field names
 * between them. read rebuilds the record by passing the decoded values straight to the
 * constructor's positional parameters. write emits the same values in the same order, and
 * allocationSize adds up each field's encoded size so a caller can size the buffer before calling
 * write. All three methods must list the fields in one identical order, because a field that is
 * moved, added or dropped in only one of them shifts every field after it.
 */
package uniffi.proton_mail_common

import java.nio.ByteBuffer

import uniffi.proton_api_mail.FfiConverterTypeMessageAddress
import uniffi.proton_mail_uniffi.FfiConverterBoolean
import uniffi.proton_mail_uniffi.FfiConverterRustBuffer

public object FfiConverterTypeLocalMessageMetadata : FfiConverterRustBuffer<LocalMessageMetadata> {
    override fun read(buf: ByteBuffer): LocalMessageMetadata {
        // Constructor arguments are positional, so these reads must follow both the parameter
        // order of LocalMessageMetadata and the write order below; each read moves the buffer
        // position forward by that field's encoded length.
        return LocalMessageMetadata(
            FfiConverterULong.read(buf),
            FfiConverterOptionalTypeMessageId.read(buf),
            FfiConverterOptionalTypeLocalConversationId.read(buf),
            uniffi.proton_api_core.FfiConverterString.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterTypeMessageAddress.read(buf),
            FfiConverterSequenceTypeMessageAddress.read(buf),
            FfiConverterSequenceTypeMessageAddress.read(buf),
            FfiConverterSequenceTypeMessageAddress.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalTypeExternalId.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalSequenceTypeLocalAttachmentMetadata.read(buf),
            FfiConverterOptionalSequenceTypeLocalInlineLabelInfo.read(buf),
            FfiConverterTypeAvatarInformation.read(buf),
        )
    }

    /**
     * Variable-length fields (strings, optional ids, the three address lists, the optional
     * attachment and label lists) add their own computed sizes, while fixed fields add constants:
     * each of the eight ULong fields adds 8 and numAttachments adds 4.
     */
    override fun allocationSize(value: LocalMessageMetadata): ULong =
        FfiConverterULong.allocationSize(value.id) +
            FfiConverterOptionalTypeMessageId.allocationSize(value.rid) +
            FfiConverterOptionalTypeLocalConversationId.allocationSize(value.conversationId) +
            uniffi.proton_api_core.FfiConverterString.allocationSize(value.addressId) +
            FfiConverterULong.allocationSize(value.order) +
            FfiConverterString.allocationSize(value.subject) +
            FfiConverterBoolean.allocationSize(value.unread) +
            FfiConverterTypeMessageAddress.allocationSize(value.sender) +
            FfiConverterSequenceTypeMessageAddress.allocationSize(value.to) +
            FfiConverterSequenceTypeMessageAddress.allocationSize(value.cc) +
            FfiConverterSequenceTypeMessageAddress.allocationSize(value.bcc) +
            FfiConverterULong.allocationSize(value.time) +
            FfiConverterULong.allocationSize(value.size) +
            FfiConverterULong.allocationSize(value.expirationTime) +
            FfiConverterULong.allocationSize(value.snoozeTime) +
            FfiConverterBoolean.allocationSize(value.isReplied) +
            FfiConverterBoolean.allocationSize(value.isRepliedAll) +
            FfiConverterBoolean.allocationSize(value.isForwarded) +
            FfiConverterOptionalTypeExternalId.allocationSize(value.externalId) +
            FfiConverterUInt.allocationSize(value.numAttachments) +
            FfiConverterULong.allocationSize(value.flags) +
            FfiConverterBoolean.allocationSize(value.starred) +
            FfiConverterOptionalSequenceTypeLocalAttachmentMetadata.allocationSize(value.attachments) +
            FfiConverterOptionalSequenceTypeLocalInlineLabelInfo.allocationSize(value.labels) +
            FfiConverterTypeAvatarInformation.allocationSize(value.avatarInformation)

    /**
     * buf must have at least allocationSize(value) bytes left from its current position, because
     * the fields are written one after another with nothing in between and no length header.
     */
    override fun write(value: LocalMessageMetadata, buf: ByteBuffer) {
        FfiConverterULong.write(value.id, buf)
        FfiConverterOptionalTypeMessageId.write(value.rid, buf)
        FfiConverterOptionalTypeLocalConversationId.write(value.conversationId, buf)
        // addressId goes through the proton_api_core string converter and subject through this
        // package's FfiConverterString; read and allocationSize pair the same converter with each
        // of these fields.
        uniffi.proton_api_core.FfiConverterString.write(value.addressId, buf)
        FfiConverterULong.write(value.order, buf)
        FfiConverterString.write(value.subject, buf)
        FfiConverterBoolean.write(value.unread, buf)
        FfiConverterTypeMessageAddress.write(value.sender, buf)
        FfiConverterSequenceTypeMessageAddress.write(value.to, buf)
        FfiConverterSequenceTypeMessageAddress.write(value.cc, buf)
        FfiConverterSequenceTypeMessageAddress.write(value.bcc, buf)
        FfiConverterULong.write(value.time, buf)
        FfiConverterULong.write(value.size, buf)
        FfiConverterULong.write(value.expirationTime, buf)
        FfiConverterULong.write(value.snoozeTime, buf)
        FfiConverterBoolean.write(value.isReplied, buf)
        FfiConverterBoolean.write(value.isRepliedAll, buf)
        FfiConverterBoolean.write(value.isForwarded, buf)
        FfiConverterOptionalTypeExternalId.write(value.externalId, buf)
        // numAttachments is the only 32-bit integer in the record, taking 4 bytes where every
        // other integer field takes 8.
        FfiConverterUInt.write(value.numAttachments, buf)
        FfiConverterULong.write(value.flags, buf)
        FfiConverterBoolean.write(value.starred, buf)
        FfiConverterOptionalSequenceTypeLocalAttachmentMetadata.write(value.attachments, buf)
        FfiConverterOptionalSequenceTypeLocalInlineLabelInfo.write(value.labels, buf)
        FfiConverterTypeAvatarInformation.write(value.avatarInformation, buf)
    }
}
