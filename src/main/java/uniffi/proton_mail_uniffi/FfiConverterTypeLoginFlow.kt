/*
 * Passes LoginFlow across the native boundary as a JNA Pointer. lower and lift swap the object and
 * the pointer, while read and write carry that pointer as an 8-byte long in a buffer.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import java.nio.ByteBuffer

internal object FfiConverterTypeLoginFlow: FfiConverter<LoginFlow, Pointer> {

    override fun lower(value: LoginFlow): Pointer {
        return value.uniffiClonePointer()
    }

    override fun lift(value: Pointer): LoginFlow {
        return LoginFlow(value)
    }

    override fun read(buf: ByteBuffer): LoginFlow {
        // Pointers are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: LoginFlow) = 8UL

    override fun write(value: LoginFlow, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
