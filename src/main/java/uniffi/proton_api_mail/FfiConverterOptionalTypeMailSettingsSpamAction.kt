/*
 * A missing MailSettingsSpamAction is a single 0 byte. A present one is a 1 byte followed by the
 * enum's 4-byte number, 5 bytes in total. read checks only whether the first byte is zero before
 * delegating to the enum converter.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer
import uniffi.proton_mail_uniffi.FfiConverterRustBuffer

public object FfiConverterOptionalTypeMailSettingsSpamAction: FfiConverterRustBuffer<MailSettingsSpamAction?> {
    override fun read(buf: ByteBuffer): MailSettingsSpamAction? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeMailSettingsSpamAction.read(buf)
    }

    override fun allocationSize(value: MailSettingsSpamAction?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeMailSettingsSpamAction.allocationSize(value)
        }
    }

    override fun write(value: MailSettingsSpamAction?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeMailSettingsSpamAction.write(value, buf)
        }
    }
}
