/*
 * Reads and writes a list of LocalLabel as a count written with putInt, followed by each label
 * encoded in order by the label converter.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer
import uniffi.proton_mail_common.FfiConverterTypeLocalLabel
import uniffi.proton_mail_common.LocalLabel

public object FfiConverterSequenceTypeLocalLabel: FfiConverterRustBuffer<List<LocalLabel>> {
    override fun read(buf: ByteBuffer): List<LocalLabel> {
        // The count is read as a signed Int in the buffer's byte order, so it must match what
        // write stored with putInt.
        val len = buf.getInt()
        return List<LocalLabel>(len) {
            FfiConverterTypeLocalLabel.read(buf)
        }
    }

    override fun allocationSize(value: List<LocalLabel>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeLocalLabel.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<LocalLabel>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeLocalLabel.write(it, buf)
        }
    }
}
