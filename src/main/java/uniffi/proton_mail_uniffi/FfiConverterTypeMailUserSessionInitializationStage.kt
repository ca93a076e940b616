/*
 * Encodes MailUserSessionInitializationStage as a 4-byte Int equal to its ordinal plus one, so the
 * first constant is sent as 1.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeMailUserSessionInitializationStage: FfiConverterRustBuffer<MailUserSessionInitializationStage> {
    override fun read(buf: ByteBuffer) =
            try {
        // Subtracting one maps tag 1 to index 0. A tag of 0, or one past the last constant, throws
        // an index exception that is rethrown below.
        MailUserSessionInitializationStage.values()[buf.getInt() - 1]
            } catch (e: IndexOutOfBoundsException) {
                throw RuntimeException("invalid enum value, something is very wrong!!", e)
            }

    override fun allocationSize(value: MailUserSessionInitializationStage) = 4UL

    override fun write(value: MailUserSessionInitializationStage, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
