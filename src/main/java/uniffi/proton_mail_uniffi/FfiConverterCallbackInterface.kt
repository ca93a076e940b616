package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

/**
 * Hands a Kotlin callback object to the native side as a handle; the native side gives the handle
 * back through its vtable's uniffiFree when it lets go.
 */
public abstract class FfiConverterCallbackInterface<CallbackInterface: Any>: FfiConverter<CallbackInterface, Long> {
    internal val handleMap = UniffiHandleMap<CallbackInterface>()

    override fun lift(value: Long): CallbackInterface = handleMap.get(value)

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    /**
     * The returned handle is what the native side later passes to uniffiFree; until then handleMap
     * keeps the object reachable.
     */
    override fun lower(value: CallbackInterface) = handleMap.insert(value)

    /**
     * Handles travel as a Long, so always 8 bytes.
     */
    override fun allocationSize(value: CallbackInterface) = 8UL

    override fun write(value: CallbackInterface, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
