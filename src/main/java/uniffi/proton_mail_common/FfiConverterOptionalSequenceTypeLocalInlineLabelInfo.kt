/*
 * Prefixes an inline label list with a presence byte so that null and an empty list stay distinct.
 * null writes only 0, an empty list writes 1 plus a 4-byte zero count, and a filled list adds each
 * item after that count. read checks only for a zero tag.
 */
package uniffi.proton_mail_common

import java.nio.ByteBuffer
import uniffi.proton_mail_uniffi.FfiConverterRustBuffer

public object FfiConverterOptionalSequenceTypeLocalInlineLabelInfo: FfiConverterRustBuffer<List<LocalInlineLabelInfo>?> {
    override fun read(buf: ByteBuffer): List<LocalInlineLabelInfo>? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterSequenceTypeLocalInlineLabelInfo.read(buf)
    }

    override fun allocationSize(value: List<LocalInlineLabelInfo>?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterSequenceTypeLocalInlineLabelInfo.allocationSize(value)
        }
    }

    override fun write(value: List<LocalInlineLabelInfo>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterSequenceTypeLocalInlineLabelInfo.write(value, buf)
        }
    }
}
