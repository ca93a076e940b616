/*
 * CONVERSATIONS is sent as 1 and MESSAGES as 2 in a 4-byte integer, ordinal plus one, so inserting
 * a constant ahead of them would renumber both. Any other number read raises a RuntimeException.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer
import uniffi.proton_mail_uniffi.FfiConverterRustBuffer

public object FfiConverterTypeMailSettingsViewMode: FfiConverterRustBuffer<MailSettingsViewMode> {
    override fun read(buf: ByteBuffer) = try {
        MailSettingsViewMode.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: MailSettingsViewMode) = 4UL

    override fun write(value: MailSettingsViewMode, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
