/*
 * JNA completion callback that receives a Long callbackData and an I32 result struct by value.
 */
package uniffi.proton_mail_uniffi

internal fun interface UniffiForeignFutureCompleteI32 : com.sun.jna.Callback {
    public fun callback(`callbackData`: Long, `result`: UniffiForeignFutureStructI32.UniffiByValue, )
}
