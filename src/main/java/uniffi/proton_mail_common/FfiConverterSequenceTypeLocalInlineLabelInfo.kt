/*
 * Writes a list of inline label infos as a 4-byte item count, then every item through its own
 * converter in order. An empty list is exactly 4 bytes. read rebuilds the list by reading the
 * count first and then that many items.
 */
package uniffi.proton_mail_common

import java.nio.ByteBuffer
import uniffi.proton_mail_uniffi.FfiConverterRustBuffer

public object FfiConverterSequenceTypeLocalInlineLabelInfo: FfiConverterRustBuffer<List<LocalInlineLabelInfo>> {
    override fun read(buf: ByteBuffer): List<LocalInlineLabelInfo> {
        val len = buf.getInt()
        return List<LocalInlineLabelInfo>(len) {
            FfiConverterTypeLocalInlineLabelInfo.read(buf)
        }
    }

    override fun allocationSize(value: List<LocalInlineLabelInfo>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeLocalInlineLabelInfo.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<LocalInlineLabelInfo>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeLocalInlineLabelInfo.write(it, buf)
        }
    }
}
