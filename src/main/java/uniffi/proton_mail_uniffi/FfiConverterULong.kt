/*
 * Carries ULong across the FFI as a signed Long with the same 64 bits.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

/**
 *
 * @suppress
 */
public object FfiConverterULong : FfiConverter<ULong, Long> {
    /**
     * toULong keeps the bits, so Long -1 lifts to 18446744073709551615, and any value above
     * Long.MAX_VALUE lowers to a negative Long.
     */
    override fun lift(value: Long): ULong = value.toULong()

    override fun read(buf: ByteBuffer): ULong = lift(buf.getLong())

    override fun lower(value: ULong): Long = value.toLong()

    override fun allocationSize(value: ULong) = 8UL

    override fun write(value: ULong, buf: ByteBuffer) {
        buf.putLong(value.toLong())
    }
}
