/*
 * Passes MailboxMessageLiveQuery objects across the native boundary as a JNA Pointer. lower takes
 * the pointer from uniffiClonePointer, and lift wraps an incoming one. In buffers the pointer is
 * stored as an 8-byte long.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer

import java.nio.ByteBuffer

public object FfiConverterTypeMailboxMessageLiveQuery: FfiConverter<MailboxMessageLiveQuery, Pointer> {
    override fun lower(value: MailboxMessageLiveQuery): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): MailboxMessageLiveQuery {
        return MailboxMessageLiveQuery(value)
    }

    override fun read(buf: ByteBuffer): MailboxMessageLiveQuery {
        // Pointers are always transferred as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: MailboxMessageLiveQuery) = 8UL

    /**
     * The address written is the one lower returns, read back by getLong in read.
     */
    override fun write(value: MailboxMessageLiveQuery, buf: ByteBuffer) {
        // Pointers are always transferred as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
