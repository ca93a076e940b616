/*
 * Converts OsKeyChainException to and from a byte buffer. A 4-byte tag picks the variant, 1 for Os
 * and 2 for Other, and read then takes the variant's string message. write and allocationSize
 * cover only the tag.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeOSKeyChainError : FfiConverterRustBuffer<OsKeyChainException> {
    override fun read(buf: ByteBuffer): OsKeyChainException {
        // The tag is read before the message, and any tag other than 1 or 2 ends in a
        // RuntimeException.
        return when (buf.getInt()) {
            1 -> OsKeyChainException.Os(
                FfiConverterString.read(buf),
            )
            2 -> OsKeyChainException.Other(
                FfiConverterString.read(buf),
            )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: OsKeyChainException): ULong {
        // Counts only the 4-byte tag, which is all that write puts.
        return 4UL
    }

    override fun write(value: OsKeyChainException, buf: ByteBuffer) {
        when (value) {
            is OsKeyChainException.Os -> {
                buf.putInt(1)
                Unit
            }
            is OsKeyChainException.Other -> {
                buf.putInt(2)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
