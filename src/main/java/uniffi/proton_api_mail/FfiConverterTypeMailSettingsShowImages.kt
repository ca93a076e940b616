/*
 * Maps NONE, REMOTE, EMBEDDED and BOTH to the 4-byte integers 1 to 4 by ordinal plus one. read
 * subtracts one to index values(), and a number outside 1 to 4 becomes a RuntimeException.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer
import uniffi.proton_mail_uniffi.FfiConverterRustBuffer

public object FfiConverterTypeMailSettingsShowImages: FfiConverterRustBuffer<MailSettingsShowImages> {
    override fun read(buf: ByteBuffer) = try {
        MailSettingsShowImages.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: MailSettingsShowImages) = 4UL

    override fun write(value: MailSettingsShowImages, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
