/*
 * Carries UInt across the FFI as a signed Int with the same 32 bits.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

/**
 *
 * @suppress
 */
public object FfiConverterUInt : FfiConverter<UInt, Int> {
    /**
     * toUInt keeps the bits, so Int -1 lifts to 4294967295 and lowers back to -1.
     */
    override fun lift(value: Int): UInt = value.toUInt()

    override fun read(buf: ByteBuffer): UInt = lift(buf.getInt())

    override fun lower(value: UInt): Int = value.toInt()

    override fun allocationSize(value: UInt) = 4UL

    override fun write(value: UInt, buf: ByteBuffer) {
        buf.putInt(value.toInt())
    }
}
