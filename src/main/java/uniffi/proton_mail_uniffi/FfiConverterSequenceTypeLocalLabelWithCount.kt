/*
 * Converts a list of LocalLabelWithCount to and from a byte buffer: a 4-byte element count, then
 * each element encoded in turn by FfiConverterTypeLocalLabelWithCount, so read must mirror write's
 * order.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer
import uniffi.proton_mail_common.FfiConverterTypeLocalLabelWithCount
import uniffi.proton_mail_common.LocalLabelWithCount

public object FfiConverterSequenceTypeLocalLabelWithCount : FfiConverterRustBuffer<List<LocalLabelWithCount>> {
    override fun read(buf: ByteBuffer): List<LocalLabelWithCount> {
        // A negative count makes the List constructor throw IllegalArgumentException; a count of
        // zero yields an empty list.
        val len = buf.getInt()
        return List<LocalLabelWithCount>(len) {
            FfiConverterTypeLocalLabelWithCount.read(buf)
        }
    }

    override fun allocationSize(value: List<LocalLabelWithCount>): ULong {
        // The prefix is the Int count written by putInt.
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeLocalLabelWithCount.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<LocalLabelWithCount>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeLocalLabelWithCount.write(it, buf)
        }
    }
}
