/*
 * JNA completion callback that receives a Long callbackData and an F64 result struct by value.
 */
package uniffi.proton_mail_uniffi

internal fun interface UniffiForeignFutureCompleteF64 : com.sun.jna.Callback {
    public fun callback(`callbackData`: Long, `result`: UniffiForeignFutureStructF64.UniffiByValue, )
}
