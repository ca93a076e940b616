/*
 * Passes MailUserSession objects across the native boundary as a JNA Pointer. lower and lift
 * convert between object and pointer, while read and write carry that pointer through a buffer as
 * an 8-byte address.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer

import java.nio.ByteBuffer

public object FfiConverterTypeMailUserSession: FfiConverter<MailUserSession, Pointer> {
    override fun lower(value: MailUserSession): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): MailUserSession {
        return MailUserSession(value)
    }

    /**
     * The long address becomes a Pointer and goes through lift, so buffer reads build the object
     * the same way direct lifts do.
     */
    override fun read(buf: ByteBuffer): MailUserSession {
        // Pointers are always transferred as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: MailUserSession) = 8UL

    override fun write(value: MailUserSession, buf: ByteBuffer) {
        // Pointers are always transferred as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
