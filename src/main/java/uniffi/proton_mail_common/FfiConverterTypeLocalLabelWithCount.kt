/*
 * Converts LocalLabelWithCount to and from a RustBuffer byte stream. The first eleven fields use
 * the same converters in the same order as LocalLabel, with the second flag named notified here.
 * Two ULong counters, totalCount and then unreadCount, are appended after them. allocationSize
 * sizes the buffer from those thirteen fields, write emits them, and read consumes them to rebuild
 * the value. The three methods must keep one shared field order.
 */
package uniffi.proton_mail_common

import java.nio.ByteBuffer
import uniffi.proton_api_mail.FfiConverterTypeLabelType
import uniffi.proton_mail_uniffi.FfiConverterBoolean
import uniffi.proton_mail_uniffi.FfiConverterOptionalString
import uniffi.proton_mail_uniffi.FfiConverterRustBuffer

public object FfiConverterTypeLocalLabelWithCount : FfiConverterRustBuffer<LocalLabelWithCount> {
    override fun read(buf: ByteBuffer): LocalLabelWithCount {
        // The two trailing ULong reads are positional. Per write's order, the first becomes
        // totalCount and the second unreadCount, and swapping them would exchange the counts
        // without any error.
        return LocalLabelWithCount(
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
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    /**
     * The fixed-width part is 8 for id, 4 for order, 3 for the flags and 8 for each of the two
     * counts, which totals 31 bytes. The strings, optionals and labelType add variable sizes on
     * top of that.
     */
    override fun allocationSize(value: LocalLabelWithCount) =
        (
            FfiConverterULong.allocationSize(value.`id`) +
                FfiConverterOptionalTypeLabelId.allocationSize(value.`rid`) +
                FfiConverterOptionalTypeLocalLabelId.allocationSize(value.`parentId`) +
                FfiConverterString.allocationSize(value.`name`) +
                FfiConverterOptionalString.allocationSize(value.`path`) +
                FfiConverterString.allocationSize(value.`color`) +
                FfiConverterTypeLabelType.allocationSize(value.`labelType`) +
                FfiConverterUInt.allocationSize(value.`order`) +
                FfiConverterBoolean.allocationSize(value.`notified`) +
                FfiConverterBoolean.allocationSize(value.`expanded`) +
                FfiConverterBoolean.allocationSize(value.`sticky`) +
                FfiConverterULong.allocationSize(value.`totalCount`) +
                FfiConverterULong.allocationSize(value.`unreadCount`)
        )

    override fun write(
        value: LocalLabelWithCount,
        buf: ByteBuffer,
    ) {
        FfiConverterULong.write(value.`id`, buf)
        FfiConverterOptionalTypeLabelId.write(value.`rid`, buf)
        FfiConverterOptionalTypeLocalLabelId.write(value.`parentId`, buf)
        FfiConverterString.write(value.`name`, buf)
        FfiConverterOptionalString.write(value.`path`, buf)
        FfiConverterString.write(value.`color`, buf)
        FfiConverterTypeLabelType.write(value.`labelType`, buf)
        FfiConverterUInt.write(value.`order`, buf)
        FfiConverterBoolean.write(value.`notified`, buf)
        FfiConverterBoolean.write(value.`expanded`, buf)
        FfiConverterBoolean.write(value.`sticky`, buf)
        // The counts go after sticky. Here totalCount must precede unreadCount to match the order
        // of the two ULong reads in read.
        FfiConverterULong.write(value.`totalCount`, buf)
        FfiConverterULong.write(value.`unreadCount`, buf)
    }
}
