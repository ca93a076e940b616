/*
 * JNA completion callback that receives a Long callbackData and an I16 result struct by value.
 */
package uniffi.proton_mail_uniffi

internal fun interface UniffiForeignFutureCompleteI16 : com.sun.jna.Callback {
    public fun callback(`callbackData`: Long, `result`: UniffiForeignFutureStructI16.UniffiByValue, )
}
