/*
 * Carries MailLabelsLiveQuery as a native pointer. read and write store its address as one 8-byte
 * long and reuse lift and lower, so buffer and direct transfers give the same kind of object or
 * pointer.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import java.nio.ByteBuffer

internal object FfiConverterTypeMailLabelsLiveQuery: FfiConverter<MailLabelsLiveQuery, Pointer> {

    override fun lower(value: MailLabelsLiveQuery): Pointer {
        return value.uniffiClonePointer()
    }

    override fun lift(value: Pointer): MailLabelsLiveQuery {
        return MailLabelsLiveQuery(value)
    }

    override fun read(buf: ByteBuffer): MailLabelsLiveQuery {
        // Pointers are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: MailLabelsLiveQuery) = 8UL

    /**
     * This calls lower, so each write gets its pointer through uniffiClonePointer.
     */
    override fun write(value: MailLabelsLiveQuery, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
