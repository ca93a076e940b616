/*
 * Serializes a MessageAddress as two strings in a fixed order, address first and name second, each
 * through the common string converter. An empty name is still written as a full string entry.
 * Swapping the order in read or write alone would exchange the fields.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer
import uniffi.proton_mail_common.FfiConverterString
import uniffi.proton_mail_uniffi.FfiConverterRustBuffer

public object FfiConverterTypeMessageAddress: FfiConverterRustBuffer<MessageAddress> {
    override fun read(buf: ByteBuffer): MessageAddress {
        return MessageAddress(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: MessageAddress) = (
            FfiConverterString.allocationSize(value.`address`) +
            FfiConverterString.allocationSize(value.`name`)
    )

    override fun write(value: MessageAddress, buf: ByteBuffer) {
        FfiConverterString.write(value.`address`, buf)
        FfiConverterString.write(value.`name`, buf)
    }
}
