/*
 * Encodes the whole mobile toolbar configuration as three MailSettingsMobileSetting records back
 * to back, with no count or tag between them. Its size is the sum of the three record sizes, each
 * built from a flag and a counted actions list. Reading stops exactly after the third record, so a
 * shorter or longer record on either side would misalign every field after it.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer
import uniffi.proton_mail_uniffi.FfiConverterRustBuffer

/**
 * The three toolbars in a fixed order: message, conversation, list.
 */
public object FfiConverterTypeMailSettingsMobileSettings: FfiConverterRustBuffer<MailSettingsMobileSettings> {
    /**
     * The three records are handed to the constructor positionally, so they fill its parameters in
     * declaration order. That order must match the messageToolbar, conversationToolbar,
     * listToolbar order that write emits.
     */
    override fun read(buf: ByteBuffer): MailSettingsMobileSettings {
        return MailSettingsMobileSettings(
            FfiConverterTypeMailSettingsMobileSetting.read(buf),
            FfiConverterTypeMailSettingsMobileSetting.read(buf),
            FfiConverterTypeMailSettingsMobileSetting.read(buf),
        )
    }

    override fun allocationSize(value: MailSettingsMobileSettings) = (
            FfiConverterTypeMailSettingsMobileSetting.allocationSize(value.`messageToolbar`) +
            FfiConverterTypeMailSettingsMobileSetting.allocationSize(value.`conversationToolbar`) +
            FfiConverterTypeMailSettingsMobileSetting.allocationSize(value.`listToolbar`)
    )

    override fun write(value: MailSettingsMobileSettings, buf: ByteBuffer) {
        FfiConverterTypeMailSettingsMobileSetting.write(value.`messageToolbar`, buf)
        FfiConverterTypeMailSettingsMobileSetting.write(value.`conversationToolbar`, buf)
        FfiConverterTypeMailSettingsMobileSetting.write(value.`listToolbar`, buf)
    }
}
