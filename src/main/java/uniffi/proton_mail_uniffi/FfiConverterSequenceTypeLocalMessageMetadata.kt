/*
 * Serializes lists of LocalMessageMetadata as a 4-byte count followed by the elements.
 * allocationSize, write and read all delegate each element to
 * FfiConverterTypeLocalMessageMetadata.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer
import uniffi.proton_mail_common.FfiConverterTypeLocalMessageMetadata
import uniffi.proton_mail_common.LocalMessageMetadata

public object FfiConverterSequenceTypeLocalMessageMetadata : FfiConverterRustBuffer<List<LocalMessageMetadata>> {
    override fun read(buf: ByteBuffer): List<LocalMessageMetadata> {
        val len = buf.getInt()
        // Elements are decoded one after another from the buffer's current position, so each read
        // advances past the previous message.
        return List<LocalMessageMetadata>(len) {
            FfiConverterTypeLocalMessageMetadata.read(buf)
        }
    }

    override fun allocationSize(value: List<LocalMessageMetadata>): ULong {
        val sizeForLength = 4UL
        // Example: an empty list needs 4 bytes; two messages of 30 and 50 bytes need 4 + 80 = 84.
        val sizeForItems = value.map { FfiConverterTypeLocalMessageMetadata.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<LocalMessageMetadata>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeLocalMessageMetadata.write(it, buf)
        }
    }
}
