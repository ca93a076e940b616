/*
 * Encodes LabelType as a 4-byte Int holding its ordinal plus one, and decodes it back.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer
import uniffi.proton_mail_uniffi.FfiConverterRustBuffer

public object FfiConverterTypeLabelType: FfiConverterRustBuffer<LabelType> {
    override fun read(buf: ByteBuffer) = try {
        // Wire value 1 maps to the first constant; 0 or an out-of-range value becomes a
        // RuntimeException.
        LabelType.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: LabelType) = 4UL

    override fun write(value: LabelType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
