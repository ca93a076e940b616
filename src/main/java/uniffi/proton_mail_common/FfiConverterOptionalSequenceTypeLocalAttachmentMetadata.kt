/*
 * Makes an attachment metadata list nullable with a tag byte before the counted list. This keeps
 * null and empty apart: null is the single byte 0. An empty list is 1 followed by a 4-byte zero
 * count, 5 bytes in all. read treats any nonzero tag as a list to read.
 */
package uniffi.proton_mail_common

import java.nio.ByteBuffer
import uniffi.proton_mail_uniffi.FfiConverterRustBuffer

public object FfiConverterOptionalSequenceTypeLocalAttachmentMetadata: FfiConverterRustBuffer<List<LocalAttachmentMetadata>?> {
    override fun read(buf: ByteBuffer): List<LocalAttachmentMetadata>? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterSequenceTypeLocalAttachmentMetadata.read(buf)
    }

    override fun allocationSize(value: List<LocalAttachmentMetadata>?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterSequenceTypeLocalAttachmentMetadata.allocationSize(value)
        }
    }

    override fun write(value: List<LocalAttachmentMetadata>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterSequenceTypeLocalAttachmentMetadata.write(value, buf)
        }
    }
}
