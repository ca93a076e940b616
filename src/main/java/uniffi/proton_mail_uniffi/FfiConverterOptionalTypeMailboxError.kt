/*
 * Converts a nullable MailboxException to and from a buffer as a one-byte tag: 0 for null,
 * otherwise 1 followed by the non-null error converter's encoding.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeMailboxError: FfiConverterRustBuffer<MailboxException?> {
    override fun read(buf: ByteBuffer): MailboxException? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeMailboxError.read(buf)
    }

    override fun allocationSize(value: MailboxException?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // The extra byte is the tag written ahead of the error's own bytes.
            return 1UL + FfiConverterTypeMailboxError.allocationSize(value)
        }
    }

    override fun write(value: MailboxException?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeMailboxError.write(value, buf)
        }
    }
}
