package uniffi.proton_api_core

import com.sun.jna.Pointer
import com.sun.jna.Structure
import uniffi.proton_mail_uniffi.uniffiRustCall

/**
 * A buffer owned by the native side; every package's converters read and write through it, and it
 * must go back through [free] exactly once.
 */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null

    /**
     * Used wherever the native side takes or returns the struct by value.
     */
    class ByValue: RustBuffer(), Structure.ByValue

    /**
     * Copies another buffer's fields into this one and writes them to native memory, as an
     * out-parameter needs.
     */
    internal fun setValue(other: RustBuffer) {
        capacity = other.capacity
        len = other.len
        data = other.data
        // Pushes the copied fields to native memory; without it the native side sees the old
        // values.
        write()
    }

    companion object {
        internal fun alloc(size: ULong = 0UL) = uniffiRustCall() { status ->
            // The native side takes the size as a signed 64-bit integer.
            UniffiLib.INSTANCE.ffi_proton_api_core_rustbuffer_alloc(size.toLong(), status)
        }.also {
            // Fails here instead of at the first read through a null pointer.
            if(it.data == null) {
                throw RuntimeException("RustBuffer.alloc() returned null data pointer (size=${size})")
            }
        }

        /**
         * Each buffer goes back exactly once; a second free of the same data is not allowed.
         */
        internal fun free(buf: RustBuffer.ByValue) = uniffiRustCall() { status ->
            UniffiLib.INSTANCE.ffi_proton_api_core_rustbuffer_free(buf, status)
        }
    }

    /**
     * A view of the first len bytes, big-endian as java.nio reads by default; null when the buffer
     * holds no data.
     */
    fun asByteBuffer() =
        this.data?.getByteBuffer(0, this.len)?.also {
            it.order(java.nio.ByteOrder.BIG_ENDIAN)
        }
}
