/*
 * Passes MailboxConversationLiveQuery objects across the native boundary as a JNA Pointer. lower
 * hands over the pointer from uniffiClonePointer, and lift wraps a received pointer in a new
 * object. read and write move that pointer through buffers as an 8-byte long.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer

import java.nio.ByteBuffer

public object FfiConverterTypeMailboxConversationLiveQuery: FfiConverter<MailboxConversationLiveQuery, Pointer> {
    override fun lower(value: MailboxConversationLiveQuery): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): MailboxConversationLiveQuery {
        return MailboxConversationLiveQuery(value)
    }

    /**
     * The 8 bytes are read as a long address and wrapped by lift, so objects from buffers and from
     * direct lifts are built the same way.
     */
    override fun read(buf: ByteBuffer): MailboxConversationLiveQuery {
        // Pointers are always transferred as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: MailboxConversationLiveQuery) = 8UL

    override fun write(value: MailboxConversationLiveQuery, buf: ByteBuffer) {
        // Pointers are always transferred as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
