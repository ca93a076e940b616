/*
 * Serializes LocalAttachmentMetadata to a byte buffer and back by handing each field to its own
 * converter in one fixed order. read passes the decoded values to the constructor by position, so
 * its order must match both write and the constructor's parameters. allocationSize adds up the
 * per-field sizes so that a buffer can be reserved before write runs.
 */
package uniffi.proton_mail_common

import java.nio.ByteBuffer
import uniffi.proton_api_mail.FfiConverterTypeDisposition
import uniffi.proton_mail_uniffi.FfiConverterRustBuffer

public object FfiConverterTypeLocalAttachmentMetadata: FfiConverterRustBuffer<LocalAttachmentMetadata> {
    override fun read(buf: ByteBuffer): LocalAttachmentMetadata {
        return LocalAttachmentMetadata(
            FfiConverterULong.read(buf),
            FfiConverterOptionalTypeAttachmentId.read(buf),
            FfiConverterString.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterString.read(buf),
            FfiConverterTypeDisposition.read(buf),
        )
    }

    /**
     * The total can exceed what write actually uses, because name and mimeType are each sized at 3
     * bytes per UTF-16 code unit.
     */
    override fun allocationSize(value: LocalAttachmentMetadata): ULong = (
            FfiConverterULong.allocationSize(value.`id`) +
            FfiConverterOptionalTypeAttachmentId.allocationSize(value.`rid`) +
            FfiConverterString.allocationSize(value.`name`) +
            FfiConverterULong.allocationSize(value.`size`) +
            FfiConverterString.allocationSize(value.`mimeType`) +
            FfiConverterTypeDisposition.allocationSize(value.`disposition`)
    )

    override fun write(value: LocalAttachmentMetadata, buf: ByteBuffer) {
        FfiConverterULong.write(value.`id`, buf)
        FfiConverterOptionalTypeAttachmentId.write(value.`rid`, buf)
        FfiConverterString.write(value.`name`, buf)
        FfiConverterULong.write(value.`size`, buf)
        FfiConverterString.write(value.`mimeType`, buf)
        FfiConverterTypeDisposition.write(value.`disposition`, buf)
    }
}
