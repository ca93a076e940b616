/*
 * Converts a list of MessageAddress values to and from a byte buffer as a 4-byte Int count
 * followed by each element in list order, with each element encoded by
 * FfiConverterTypeMessageAddress.
 */
package uniffi.proton_mail_common

import java.nio.ByteBuffer
import uniffi.proton_api_mail.FfiConverterTypeMessageAddress
import uniffi.proton_api_mail.MessageAddress
import uniffi.proton_mail_uniffi.FfiConverterRustBuffer

public object FfiConverterSequenceTypeMessageAddress: FfiConverterRustBuffer<List<MessageAddress>> {
    override fun read(buf: ByteBuffer): List<MessageAddress> {
        val len = buf.getInt()
        return List<MessageAddress>(len) {
            FfiConverterTypeMessageAddress.read(buf)
        }
    }

    override fun allocationSize(value: List<MessageAddress>): ULong {
        // These 4 bytes hold the Int count that write puts first, so an empty list needs exactly 4
        // bytes.
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeMessageAddress.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<MessageAddress>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeMessageAddress.write(it, buf)
        }
    }
}
