/*
 * Passes StoredSession across the FFI as a native pointer. lower takes the object's cloned pointer
 * and lift wraps a received pointer. read and write move that pointer through the buffer as an
 * 8-byte long.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer

import java.nio.ByteBuffer

public object FfiConverterTypeStoredSession : FfiConverter<StoredSession, Pointer> {
    override fun lower(value: StoredSession): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): StoredSession = StoredSession(value)

    override fun read(buf: ByteBuffer): StoredSession {
        // Pointers are read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    /**
     * Matches the single long that write puts.
     */
    override fun allocationSize(value: StoredSession) = 8UL

    override fun write(value: StoredSession, buf: ByteBuffer) {
        // Pointers are written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
