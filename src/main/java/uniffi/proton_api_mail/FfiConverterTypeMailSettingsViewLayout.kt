/*
 * COLUMN is written as the 4-byte integer 1 and ROW as 2, one above the ordinal. read subtracts
 * one and indexes values(), so a 3 from the other side throws a RuntimeException.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer
import uniffi.proton_mail_uniffi.FfiConverterRustBuffer

public object FfiConverterTypeMailSettingsViewLayout: FfiConverterRustBuffer<MailSettingsViewLayout> {
    override fun read(buf: ByteBuffer) = try {
        MailSettingsViewLayout.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: MailSettingsViewLayout) = 4UL

    override fun write(value: MailSettingsViewLayout, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
