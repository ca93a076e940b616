/*
 * Converts MailSession to and from a JNA Pointer. In a buffer, the pointer's native address takes
 * exactly 8 bytes, matching allocationSize, and read wraps that address back into a MailSession
 * through lift.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import java.nio.ByteBuffer

internal object FfiConverterTypeMailSession: FfiConverter<MailSession, Pointer> {

    override fun lower(value: MailSession): Pointer {
        return value.uniffiClonePointer()
    }

    override fun lift(value: Pointer): MailSession {
        return MailSession(value)
    }

    override fun read(buf: ByteBuffer): MailSession {
        // Pointers are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: MailSession) = 8UL

    override fun write(value: MailSession, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
