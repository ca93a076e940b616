/*
 * Moves lists of StoredSession across the byte-buffer boundary, writing the Int size and then each
 * session through FfiConverterTypeStoredSession, and reading them back in the same order.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeStoredSession : FfiConverterRustBuffer<List<StoredSession>> {
    override fun read(buf: ByteBuffer): List<StoredSession> {
        // The count is read first; the List builder then calls the element reader exactly that
        // many times, in index order.
        val len = buf.getInt()
        return List<StoredSession>(len) {
            FfiConverterTypeStoredSession.read(buf)
        }
    }

    override fun allocationSize(value: List<StoredSession>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeStoredSession.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<StoredSession>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeStoredSession.write(it, buf)
        }
    }
}
