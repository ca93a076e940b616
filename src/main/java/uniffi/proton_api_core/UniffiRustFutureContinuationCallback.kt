/*
 * JNA callback that the native side invokes with the caller's data and a poll result.
 */
package uniffi.proton_api_core

internal interface UniffiRustFutureContinuationCallback: com.sun.jna.Callback {
    fun callback(`data`: Long,`pollResult`: Byte,)
}
