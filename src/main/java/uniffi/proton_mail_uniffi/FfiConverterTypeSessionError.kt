/*
 * Maps SessionError to and from a 4-byte number that is its ordinal plus one.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeSessionError : FfiConverterRustBuffer<SessionError> {
    override fun read(buf: ByteBuffer) =
        try {
            // The value is one-based, so 1 selects values()[0]. A 0 or a value past the end raises
            // IndexOutOfBoundsException, which is rethrown as RuntimeException.
            SessionError.values()[buf.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }

    override fun allocationSize(value: SessionError) = 4UL

    override fun write(value: SessionError, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
