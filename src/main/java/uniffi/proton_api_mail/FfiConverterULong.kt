/*
 * Carries unsigned 64-bit values across the foreign boundary as signed Longs, either passed
 * directly or written as eight bytes in a buffer.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer
import uniffi.proton_mail_uniffi.FfiConverter

object FfiConverterULong : FfiConverter<ULong, Long> {
    override fun lift(value: Long): ULong {
        return value.toULong()
    }

    override fun read(buf: ByteBuffer): ULong {
        return lift(buf.getLong())
    }

    override fun lower(value: ULong): Long {
        // The bits are kept as they are, so 2^64-1 lowers to -1L and lifts back unchanged.
        return value.toLong()
    }

    override fun allocationSize(value: ULong) = 8UL

    override fun write(value: ULong, buf: ByteBuffer) {
        buf.putLong(value.toLong())
    }
}
