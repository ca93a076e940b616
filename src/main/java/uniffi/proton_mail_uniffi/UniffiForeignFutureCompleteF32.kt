/*
 * JNA completion callback that receives a Long callbackData and an F32 result struct by value.
 */
package uniffi.proton_mail_uniffi

internal fun interface UniffiForeignFutureCompleteF32 : com.sun.jna.Callback {
    public fun callback(`callbackData`: Long, `result`: UniffiForeignFutureStructF32.UniffiByValue, )
}
