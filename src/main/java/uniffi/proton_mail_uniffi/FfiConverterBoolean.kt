/*
 * Converts a Boolean to and from one byte; read and write reuse lift and lower, so a buffered
 * value and a direct value share one encoding.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

/**
 * One byte: 0 is false, any other value true.
 */
public object FfiConverterBoolean: FfiConverter<Boolean, Byte> {
    override fun lift(value: Byte): Boolean = value.toInt() != 0

    override fun read(buf: ByteBuffer): Boolean = lift(buf.get())

    override fun lower(value: Boolean): Byte = if (value) 1.toByte() else 0.toByte()

    /**
     * Every Boolean takes exactly one byte, null or not.
     */
    override fun allocationSize(value: Boolean) = 1UL

    override fun write(value: Boolean, buf: ByteBuffer) {
        buf.put(lower(value))
    }
}
