/*
 * Converts EventLoopException to and from a byte buffer, where each variant is identified by a
 * 4-byte integer code from 1 to 5. read takes the code and then a string in the length-prefixed
 * UTF-8 form handled by FfiConverterString. write puts down only the code.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

internal object FfiConverterTypeEventLoopError: FfiConverterRustBuffer<EventLoopException> {
    override fun read(buf: ByteBuffer): EventLoopException {
        
            // The code is consumed first, so the string each branch reads starts right after it.
            // Any code outside 1 to 5 throws RuntimeException before a string is read.
            return when(buf.getInt()) {
                1 -> EventLoopException.StoreRead(
                    FfiConverterString.read(buf),
                )
                2 -> EventLoopException.StoreWrite(
                    FfiConverterString.read(buf),
                )
                3 -> EventLoopException.Provider(
                    FfiConverterString.read(buf),
                )
                4 -> EventLoopException.Subscriber(
                    FfiConverterString.read(buf),
                )
                5 -> EventLoopException.Other(
                    FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
        
    }

    /**
     * This is a fixed 4 bytes because write emits only the integer code, whatever the variant
     * carries.
     */
    override fun allocationSize(value: EventLoopException): ULong = 4UL

    override fun write(value: EventLoopException, buf: ByteBuffer) {
        when(value) {
            is EventLoopException.StoreRead -> {
                buf.putInt(1)
                Unit
            }
            is EventLoopException.StoreWrite -> {
                buf.putInt(2)
                Unit
            }
            is EventLoopException.Provider -> {
                buf.putInt(3)
                Unit
            }
            is EventLoopException.Subscriber -> {
                buf.putInt(4)
                Unit
            }
            is EventLoopException.Other -> {
                buf.putInt(5)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }


}
