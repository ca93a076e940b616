/*
 * Serializes one toolbar setting as the isCustom flag through the Boolean converter, then the
 * actions list as a counted string sequence. read, allocationSize and write must keep this same
 * two-field order. A non-custom setting with no actions takes the Boolean's size plus 4 bytes.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer
import uniffi.proton_mail_uniffi.FfiConverterBoolean
import uniffi.proton_mail_uniffi.FfiConverterRustBuffer

public object FfiConverterTypeMailSettingsMobileSetting: FfiConverterRustBuffer<MailSettingsMobileSetting> {
    override fun read(buf: ByteBuffer): MailSettingsMobileSetting {
        return MailSettingsMobileSetting(
            FfiConverterBoolean.read(buf),
            FfiConverterSequenceString.read(buf),
        )
    }

    override fun allocationSize(value: MailSettingsMobileSetting) = (
            FfiConverterBoolean.allocationSize(value.`isCustom`) +
            FfiConverterSequenceString.allocationSize(value.`actions`)
    )

    override fun write(value: MailSettingsMobileSetting, buf: ByteBuffer) {
        FfiConverterBoolean.write(value.`isCustom`, buf)
        FfiConverterSequenceString.write(value.`actions`, buf)
    }
}
