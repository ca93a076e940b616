package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer
import java.nio.ByteOrder
import uniffi.proton_api_core.RustBuffer

/**
 * Moves one Kotlin type across the boundary: lift and lower for direct arguments and results,
 * read, write and allocationSize for its place inside a serialized buffer.
 */
public interface FfiConverter<KotlinType, FfiType> {
    fun lift(value: FfiType): KotlinType

    fun lower(value: KotlinType): FfiType

    fun read(buf: ByteBuffer): KotlinType

    /**
     * An upper bound of the bytes write emits; the buffer is allocated to this size.
     */
    fun allocationSize(value: KotlinType): ULong

    fun write(value: KotlinType, buf: ByteBuffer)

    /**
     * The caller owns the returned buffer; on a failed write it is freed here instead.
     */
    fun lowerIntoRustBuffer(value: KotlinType): RustBuffer.ByValue {
        val rbuf = RustBuffer.alloc(allocationSize(value))
        try {
            // Uses capacity rather than len: write fills from offset 0, and len is set only once
            // it finishes.
            val bbuf = rbuf.data!!.getByteBuffer(0, rbuf.capacity).also {
                it.order(ByteOrder.BIG_ENDIAN)
            }
            write(value, bbuf)
            // len comes from how far write got, so allocationSize may overestimate. An
            // underestimate overflows the buffer and ends in the catch below.
            rbuf.len = bbuf.position().toLong()
            return rbuf
        } catch (e: Throwable) {
            // Frees the buffer before rethrowing, since no caller gets a handle to it.
            RustBuffer.free(rbuf)
            throw e
        }
    }

    /**
     * Takes ownership of the buffer and frees it; bytes left over after the value mean both sides
     * disagree on the layout.
     */
    fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): KotlinType {
        val byteBuf = rbuf.asByteBuffer()!!
        try {
            val item = read(byteBuf)
            // Every byte must be consumed; leftovers mean the layouts differ.
            if (byteBuf.hasRemaining()) {
                throw RuntimeException("junk remaining in buffer after lifting, something is very wrong!!")
            }
            return item
        } finally {
            // Runs even when read throws, so the buffer is freed exactly once either way.
            RustBuffer.free(rbuf)
        }
    }
}
