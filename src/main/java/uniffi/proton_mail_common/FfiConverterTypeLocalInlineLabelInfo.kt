/*
 * Converts LocalInlineLabelInfo to and from a RustBuffer byte stream as a ULong id followed by the
 * name and color strings. The read, write and allocationSize methods must all walk these three
 * fields in that same order.
 */
package uniffi.proton_mail_common

import java.nio.ByteBuffer
import uniffi.proton_mail_uniffi.FfiConverterRustBuffer

public object FfiConverterTypeLocalInlineLabelInfo : FfiConverterRustBuffer<LocalInlineLabelInfo> {
    override fun read(buf: ByteBuffer): LocalInlineLabelInfo {
        // The values are passed to the constructor by position, so the read order must match both
        // its parameter order and the order write uses.
        return LocalInlineLabelInfo(
            FfiConverterULong.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: LocalInlineLabelInfo) =
        (FfiConverterULong.allocationSize(value.`id`) +
            FfiConverterString.allocationSize(value.`name`) +
            FfiConverterString.allocationSize(value.`color`))

    override fun write(
        value: LocalInlineLabelInfo,
        buf: ByteBuffer,
    ) {
        FfiConverterULong.write(value.`id`, buf)
        FfiConverterString.write(value.`name`, buf)
        FfiConverterString.write(value.`color`, buf)
    }
}
