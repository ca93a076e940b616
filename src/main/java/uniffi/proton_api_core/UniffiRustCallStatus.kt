/*
 * JNA structure that the native side fills to report a call's outcome: code 0 means success, 1
 * means error and 2 means panic. For any other code, all three checks return false. The create
 * method builds a by-value copy for passing to native code.
 */
package uniffi.proton_api_core

import com.sun.jna.Structure

/**
 * The field order must match the native layout, because JNA lays out fields exactly in this order.
 */
@Structure.FieldOrder("code", "error_buf")
open class UniffiRustCallStatus : Structure() {
    @JvmField var code: Byte = 0
    @JvmField var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()

    
    
    class ByValue: UniffiRustCallStatus(), Structure.ByValue
    
    fun isSuccess(): Boolean {
        return code == 0.toByte()
    }
    
    fun isError(): Boolean {
        return code == 1.toByte()
    }
    
    fun isPanic(): Boolean {
        return code == 2.toByte()
    }
    
    companion object {
        
        fun create(code: Byte, errorBuf: RustBuffer.ByValue): UniffiRustCallStatus.ByValue {
            val callStatus = UniffiRustCallStatus.ByValue()
            callStatus.code = code
            callStatus.error_buf = errorBuf
            return callStatus
        }
    }
}
