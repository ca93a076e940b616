/*
 * Lays out attachment metadata entries as a 4-byte count followed by each entry in list order. For
 * two entries a and b the size is 4 plus the size of a plus the size of b. read reads the count
 * with getInt and then that many entries back.
 */
package uniffi.proton_mail_common

import java.nio.ByteBuffer
import uniffi.proton_mail_uniffi.FfiConverterRustBuffer

public object FfiConverterSequenceTypeLocalAttachmentMetadata: FfiConverterRustBuffer<List<LocalAttachmentMetadata>> {
    override fun read(buf: ByteBuffer): List<LocalAttachmentMetadata> {
        val len = buf.getInt()
        return List<LocalAttachmentMetadata>(len) {
            FfiConverterTypeLocalAttachmentMetadata.read(buf)
        }
    }

    override fun allocationSize(value: List<LocalAttachmentMetadata>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeLocalAttachmentMetadata.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<LocalAttachmentMetadata>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeLocalAttachmentMetadata.write(it, buf)
        }
    }
}
