/*
 * Passes Mailbox objects across the native boundary as a JNA Pointer. In a buffer the pointer
 * takes exactly 8 bytes, written from Pointer.nativeValue and read back as a long.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer

import java.nio.ByteBuffer

public object FfiConverterTypeMailbox: FfiConverter<Mailbox, Pointer> {
    override fun lower(value: Mailbox): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): Mailbox {
        return Mailbox(value)
    }

    override fun read(buf: ByteBuffer): Mailbox {
        // Pointers are always transferred as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: Mailbox) = 8UL

    /**
     * lower runs first, so the address written is the pointer that uniffiClonePointer returns.
     */
    override fun write(value: Mailbox, buf: ByteBuffer) {
        // Pointers are always transferred as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
