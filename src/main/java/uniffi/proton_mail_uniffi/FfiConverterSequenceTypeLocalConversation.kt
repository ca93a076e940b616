/*
 * Serializes a list of LocalConversation as a four-byte count, then each element in list order
 * through the conversation converter.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer
import uniffi.proton_mail_common.FfiConverterTypeLocalConversation
import uniffi.proton_mail_common.LocalConversation

public object FfiConverterSequenceTypeLocalConversation: FfiConverterRustBuffer<List<LocalConversation>> {
    override fun read(buf: ByteBuffer): List<LocalConversation> {
        val len = buf.getInt()
        // Elements are read in index order, matching the order write used; a negative count makes
        // the List builder throw.
        return List<LocalConversation>(len) {
            FfiConverterTypeLocalConversation.read(buf)
        }
    }

    override fun allocationSize(value: List<LocalConversation>): ULong {
        val sizeForLength = 4UL
        // Two items of 10 and 6 bytes need 4 + 10 + 6 = 20 bytes; an empty list needs only the 4.
        val sizeForItems = value.map { FfiConverterTypeLocalConversation.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<LocalConversation>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeLocalConversation.write(it, buf)
        }
    }
}
