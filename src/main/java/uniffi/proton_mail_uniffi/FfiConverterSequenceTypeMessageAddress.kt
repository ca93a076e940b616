/*
 * Encodes and decodes lists of MessageAddress as an Int count prefix followed by each address,
 * converted by FfiConverterTypeMessageAddress.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer
import uniffi.proton_api_mail.FfiConverterTypeMessageAddress
import uniffi.proton_api_mail.MessageAddress

public object FfiConverterSequenceTypeMessageAddress : FfiConverterRustBuffer<List<MessageAddress>> {
    override fun read(buf: ByteBuffer): List<MessageAddress> {
        val len = buf.getInt()
        return List<MessageAddress>(len) {
            FfiConverterTypeMessageAddress.read(buf)
        }
    }

    override fun allocationSize(value: List<MessageAddress>): ULong {
        val sizeForLength = 4UL
        // The total is the sum of each element's own size, so variable-length addresses are
        // counted individually.
        val sizeForItems = value.map { FfiConverterTypeMessageAddress.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<MessageAddress>, buf: ByteBuffer) {
        // The count is written before any element so that read knows how many addresses to decode.
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeMessageAddress.write(it, buf)
        }
    }
}
