/*
 * Declares the JNA binding to the native proton_api_core library, with one Kotlin method for each
 * exported native function, matched by name. The companion loads the library lazily when INSTANCE
 * is first read and runs the contract-version and checksum checks before handing it out. The
 * declared functions fall into three groups: buffer management, a poll/cancel/free/complete set
 * for native futures of each result type, and a contract-version query. Calls that can fail report
 * through a UniffiRustCallStatus that is passed in and filled in place, not through a thrown
 * exception or a return value.
 */
package uniffi.proton_api_core

import com.sun.jna.Library
import com.sun.jna.Native
import com.sun.jna.Pointer
import uniffi.proton_api_mail.ForeignBytes

internal interface UniffiLib : Library {
    companion object {
        /**
         * Because this is lazy, the native library is loaded only when INSTANCE is first read. If
         * the initialiser throws, Kotlin's lazy stays uninitialised, so the next read tries the
         * whole load again.
         */
        internal val INSTANCE: UniffiLib by lazy {
            val componentName = "proton_api_core"
            
            // Native.load binds each method of this interface to the native symbol with the same
            // name, so renaming a method here breaks its binding.
            val lib =  Native.load<UniffiLib>(findLibraryName(componentName), UniffiLib::class.java)
                        // Both checks run on the loaded library before it is returned, so every
                        // reader of INSTANCE gets a library that has already gone through them.
                        uniffiCheckContractApiVersion(lib)
            uniffiCheckApiChecksums(lib)
            lib
        }
    }
    
    /**
     * The status is a trailing out-parameter: the native side writes code and error_buf into it
     * instead of returning an error.
     */
    fun ffi_proton_api_core_rustbuffer_alloc(`size`: Long,uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    
    fun ffi_proton_api_core_rustbuffer_from_bytes(`bytes`: ForeignBytes.ByValue,uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    
    /**
     * A buffer passed to free must not be read or freed again afterwards.
     */
    fun ffi_proton_api_core_rustbuffer_free(`buf`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus, ): Unit
    
    /**
     * Returns the buffer to use from then on, with room for additional more bytes. The passed-in
     * value should not be reused after this call.
     */
    fun ffi_proton_api_core_rustbuffer_reserve(`buf`: RustBuffer.ByValue,`additional`: Long,uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    
    /**
     * The four calls in each future set share one handle. Poll registers callback, which the
     * native side later invokes with callbackData and a poll result. Complete reads the value once
     * the future is ready, and cancel asks the future to stop. Free releases the handle, and no
     * other call may use the handle after free.
     */
    fun ffi_proton_api_core_rust_future_poll_u8(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    
    fun ffi_proton_api_core_rust_future_cancel_u8(`handle`: Long,
    ): Unit
    
    fun ffi_proton_api_core_rust_future_free_u8(`handle`: Long,
    ): Unit
    
    /**
     * Unsigned results arrive in the signed Kotlin type of the same width. For example, a u8 of
     * 255 comes back as the Byte -1, and callers convert it with toUByte(). The same holds for
     * u16, u32 and u64.
     */
    fun ffi_proton_api_core_rust_future_complete_u8(`handle`: Long,uniffi_out_err: UniffiRustCallStatus, ): Byte
    
    fun ffi_proton_api_core_rust_future_poll_i8(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    
    fun ffi_proton_api_core_rust_future_cancel_i8(`handle`: Long,
    ): Unit
    
    fun ffi_proton_api_core_rust_future_free_i8(`handle`: Long,
    ): Unit
    
    fun ffi_proton_api_core_rust_future_complete_i8(`handle`: Long,uniffi_out_err: UniffiRustCallStatus, ): Byte
    
    fun ffi_proton_api_core_rust_future_poll_u16(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    
    fun ffi_proton_api_core_rust_future_cancel_u16(`handle`: Long,
    ): Unit
    
    fun ffi_proton_api_core_rust_future_free_u16(`handle`: Long,
    ): Unit
    
    fun ffi_proton_api_core_rust_future_complete_u16(`handle`: Long,uniffi_out_err: UniffiRustCallStatus, ): Short
    
    fun ffi_proton_api_core_rust_future_poll_i16(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    
    fun ffi_proton_api_core_rust_future_cancel_i16(`handle`: Long,
    ): Unit
    
    fun ffi_proton_api_core_rust_future_free_i16(`handle`: Long,
    ): Unit
    
    fun ffi_proton_api_core_rust_future_complete_i16(`handle`: Long,uniffi_out_err: UniffiRustCallStatus, ): Short
    
    fun ffi_proton_api_core_rust_future_poll_u32(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    
    fun ffi_proton_api_core_rust_future_cancel_u32(`handle`: Long,
    ): Unit
    
    fun ffi_proton_api_core_rust_future_free_u32(`handle`: Long,
    ): Unit
    
    fun ffi_proton_api_core_rust_future_complete_u32(`handle`: Long,uniffi_out_err: UniffiRustCallStatus, ): Int
    
    fun ffi_proton_api_core_rust_future_poll_i32(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    
    fun ffi_proton_api_core_rust_future_cancel_i32(`handle`: Long,
    ): Unit
    
    fun ffi_proton_api_core_rust_future_free_i32(`handle`: Long,
    ): Unit
    
    fun ffi_proton_api_core_rust_future_complete_i32(`handle`: Long,uniffi_out_err: UniffiRustCallStatus, ): Int
    
    fun ffi_proton_api_core_rust_future_poll_u64(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    
    fun ffi_proton_api_core_rust_future_cancel_u64(`handle`: Long,
    ): Unit
    
    fun ffi_proton_api_core_rust_future_free_u64(`handle`: Long,
    ): Unit
    
    fun ffi_proton_api_core_rust_future_complete_u64(`handle`: Long,uniffi_out_err: UniffiRustCallStatus, ): Long
    
    fun ffi_proton_api_core_rust_future_poll_i64(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    
    fun ffi_proton_api_core_rust_future_cancel_i64(`handle`: Long,
    ): Unit
    
    fun ffi_proton_api_core_rust_future_free_i64(`handle`: Long,
    ): Unit
    
    fun ffi_proton_api_core_rust_future_complete_i64(`handle`: Long,uniffi_out_err: UniffiRustCallStatus, ): Long
    
    fun ffi_proton_api_core_rust_future_poll_f32(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    
    fun ffi_proton_api_core_rust_future_cancel_f32(`handle`: Long,
    ): Unit
    
    fun ffi_proton_api_core_rust_future_free_f32(`handle`: Long,
    ): Unit
    
    fun ffi_proton_api_core_rust_future_complete_f32(`handle`: Long,uniffi_out_err: UniffiRustCallStatus, ): Float
    
    fun ffi_proton_api_core_rust_future_poll_f64(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    
    fun ffi_proton_api_core_rust_future_cancel_f64(`handle`: Long,
    ): Unit
    
    fun ffi_proton_api_core_rust_future_free_f64(`handle`: Long,
    ): Unit
    
    fun ffi_proton_api_core_rust_future_complete_f64(`handle`: Long,uniffi_out_err: UniffiRustCallStatus, ): Double
    
    fun ffi_proton_api_core_rust_future_poll_pointer(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    
    fun ffi_proton_api_core_rust_future_cancel_pointer(`handle`: Long,
    ): Unit
    
    fun ffi_proton_api_core_rust_future_free_pointer(`handle`: Long,
    ): Unit
    
    /**
     * Object results come back as a raw native Pointer, not as a typed value.
     */
    fun ffi_proton_api_core_rust_future_complete_pointer(`handle`: Long,uniffi_out_err: UniffiRustCallStatus, ): Pointer
    
    fun ffi_proton_api_core_rust_future_poll_rust_buffer(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    
    fun ffi_proton_api_core_rust_future_cancel_rust_buffer(`handle`: Long,
    ): Unit
    
    fun ffi_proton_api_core_rust_future_free_rust_buffer(`handle`: Long,
    ): Unit
    
    /**
     * Results serialised into a RustBuffer come back by value, and the caller then owns the buffer
     * and must read and free it.
     */
    fun ffi_proton_api_core_rust_future_complete_rust_buffer(`handle`: Long,uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue
    
    fun ffi_proton_api_core_rust_future_poll_void(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    
    fun ffi_proton_api_core_rust_future_cancel_void(`handle`: Long,
    ): Unit
    
    fun ffi_proton_api_core_rust_future_free_void(`handle`: Long,
    ): Unit
    
    /**
     * This call only signals success or failure through the status and gives back no value to
     * read.
     */
    fun ffi_proton_api_core_rust_future_complete_void(`handle`: Long,uniffi_out_err: UniffiRustCallStatus, ): Unit
    
    /**
     * This call takes no status argument, so it cannot report an error through one.
     */
    fun ffi_proton_api_core_uniffi_contract_version(
    ): Int
    
}
