package uniffi.proton_mail_uniffi

import uniffi.proton_api_core.RustBuffer

/**
 * A FfiConverter specifically for reading from and writing to [RustBuffer]
 */
public interface FfiConverterRustBuffer<KotlinType>: FfiConverter<KotlinType, RustBuffer.ByValue> {
    /**
     * Implementers supply only read, write and allocationSize; buffer handling is shared.
     */
    override fun lift(value: RustBuffer.ByValue) = liftFromRustBuffer(value)
    override fun lower(value: KotlinType) = lowerIntoRustBuffer(value)
}
