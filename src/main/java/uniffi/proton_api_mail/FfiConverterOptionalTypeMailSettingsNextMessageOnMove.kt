/*
 * Makes MailSettingsNextMessageOnMove nullable on the wire with a leading tag byte. Since the
 * inner enum converter always writes 4 bytes, null takes 1 byte and any constant takes 5. read
 * returns null only for a zero tag and otherwise reads the 4-byte enum number that follows.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer
import uniffi.proton_mail_uniffi.FfiConverterRustBuffer

public object FfiConverterOptionalTypeMailSettingsNextMessageOnMove: FfiConverterRustBuffer<MailSettingsNextMessageOnMove?> {
    override fun read(buf: ByteBuffer): MailSettingsNextMessageOnMove? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeMailSettingsNextMessageOnMove.read(buf)
    }

    override fun allocationSize(value: MailSettingsNextMessageOnMove?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeMailSettingsNextMessageOnMove.allocationSize(value)
        }
    }

    override fun write(value: MailSettingsNextMessageOnMove?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeMailSettingsNextMessageOnMove.write(value, buf)
        }
    }
}
