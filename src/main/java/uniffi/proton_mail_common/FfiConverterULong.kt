/*
 * Converts ULong to and from the signed Long form, and reads or writes it as eight bytes.
 */
package uniffi.proton_mail_common

import java.nio.ByteBuffer
import uniffi.proton_mail_uniffi.FfiConverter

public object FfiConverterULong: FfiConverter<ULong, Long> {
    override fun lift(value: Long): ULong {
        // Bits are reinterpreted, so the full range survives: ULong.MAX_VALUE lowers to -1L and
        // lifts back unchanged.
        return value.toULong()
    }

    override fun read(buf: ByteBuffer): ULong {
        return lift(buf.getLong())
    }

    override fun lower(value: ULong): Long {
        return value.toLong()
    }

    override fun allocationSize(value: ULong) = 8UL

    override fun write(value: ULong, buf: ByteBuffer) {
        buf.putLong(value.toLong())
    }
}
