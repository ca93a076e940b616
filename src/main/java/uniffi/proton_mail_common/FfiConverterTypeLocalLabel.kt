/*
 * Converts LocalLabel to and from a RustBuffer byte stream as eleven fields in a fixed order: id,
 * rid, parentId, name, path, color, labelType, order, then the notify, expanded and sticky flags.
 * allocationSize sums the size of each field so the buffer can be sized before write fills it.
 * read must consume the same sequence to rebuild the value. Any change to one of the three methods
 * must be copied into the other two.
 */
package uniffi.proton_mail_common

import java.nio.ByteBuffer
import uniffi.proton_api_mail.FfiConverterTypeLabelType
import uniffi.proton_mail_uniffi.FfiConverterBoolean
import uniffi.proton_mail_uniffi.FfiConverterOptionalString
import uniffi.proton_mail_uniffi.FfiConverterRustBuffer

public object FfiConverterTypeLocalLabel : FfiConverterRustBuffer<LocalLabel> {
    override fun read(buf: ByteBuffer): LocalLabel {
        // Arguments are positional, and neighbouring fields share a type (two strings around path,
        // three booleans at the end). Swapping two of them would still decode without error but
        // would put values in the wrong fields.
        return LocalLabel(
            FfiConverterULong.read(buf),
            FfiConverterOptionalTypeLabelId.read(buf),
            FfiConverterOptionalTypeLocalLabelId.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterTypeLabelType.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    /**
     * The total is the sum of each field's own converter size. Under UniFFI's fixed widths the
     * fixed-size part comes to 8 for id, 4 for order and 3×1 for the flags, which is 15 bytes. The
     * rest depends on the strings, the optionals and labelType.
     */
    override fun allocationSize(value: LocalLabel) =
        (
            FfiConverterULong.allocationSize(value.`id`) +
                FfiConverterOptionalTypeLabelId.allocationSize(value.`rid`) +
                FfiConverterOptionalTypeLocalLabelId.allocationSize(value.`parentId`) +
                FfiConverterString.allocationSize(value.`name`) +
                FfiConverterOptionalString.allocationSize(value.`path`) +
                FfiConverterString.allocationSize(value.`color`) +
                FfiConverterTypeLabelType.allocationSize(value.`labelType`) +
                FfiConverterUInt.allocationSize(value.`order`) +
                FfiConverterBoolean.allocationSize(value.`notify`) +
                FfiConverterBoolean.allocationSize(value.`expanded`) +
                FfiConverterBoolean.allocationSize(value.`sticky`)
        )

    override fun write(
        value: LocalLabel,
        buf: ByteBuffer,
    ) {
        FfiConverterULong.write(value.`id`, buf)
        // The optional fields use UniFFI's optional encoding, a presence tag followed by the
        // value. A null rid, parentId or path still writes its tag.
        FfiConverterOptionalTypeLabelId.write(value.`rid`, buf)
        FfiConverterOptionalTypeLocalLabelId.write(value.`parentId`, buf)
        FfiConverterString.write(value.`name`, buf)
        FfiConverterOptionalString.write(value.`path`, buf)
        FfiConverterString.write(value.`color`, buf)
        FfiConverterTypeLabelType.write(value.`labelType`, buf)
        FfiConverterUInt.write(value.`order`, buf)
        FfiConverterBoolean.write(value.`notify`, buf)
        FfiConverterBoolean.write(value.`expanded`, buf)
        // sticky is the last field, so nothing may follow it unless read and allocationSize are
        // extended the same way.
        FfiConverterBoolean.write(value.`sticky`, buf)
    }
}
