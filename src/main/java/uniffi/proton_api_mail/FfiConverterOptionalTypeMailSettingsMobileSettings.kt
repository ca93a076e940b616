/*
 * Wraps the mobile toolbar settings record in a presence byte: 0 alone stands for null. 1 is
 * followed by the three toolbar records as FfiConverterTypeMailSettingsMobileSettings lays them
 * out. allocationSize adds that one tag byte to the inner size, and read accepts any nonzero tag
 * as present.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer
import uniffi.proton_mail_uniffi.FfiConverterRustBuffer

public object FfiConverterOptionalTypeMailSettingsMobileSettings: FfiConverterRustBuffer<MailSettingsMobileSettings?> {
    override fun read(buf: ByteBuffer): MailSettingsMobileSettings? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeMailSettingsMobileSettings.read(buf)
    }

    override fun allocationSize(value: MailSettingsMobileSettings?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeMailSettingsMobileSettings.allocationSize(value)
        }
    }

    override fun write(value: MailSettingsMobileSettings?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeMailSettingsMobileSettings.write(value, buf)
        }
    }
}
