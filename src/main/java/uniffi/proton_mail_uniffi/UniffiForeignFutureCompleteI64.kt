/*
 * JNA completion callback that receives a Long callbackData and an I64 result struct by value.
 */
package uniffi.proton_mail_uniffi

internal fun interface UniffiForeignFutureCompleteI64 : com.sun.jna.Callback {
    public fun callback(`callbackData`: Long, `result`: UniffiForeignFutureStructI64.UniffiByValue, )
}
