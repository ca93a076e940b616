/*
 * Ties the four per-type function objects, such as the MailboxWith ones, into one suspending call:
 * poll until ready, complete and lift, then free.
 */
package uniffi.proton_mail_uniffi

import kotlinx.coroutines.suspendCancellableCoroutine
import uniffi.proton_api_core.UniffiRustCallStatus
import uniffi.proton_api_core.UniffiRustCallStatusErrorHandler
import uniffi.proton_api_core.UniffiRustFutureContinuationCallback

/**
 * Polls the native future until it reports ready (0), then completes and lifts its result; the
 * future is freed whatever happens.
 */
internal suspend fun <F, T, E: Exception> uniffiRustCallAsync(
    rustFuture: Long,
    pollFunc: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit,
    completeFunc: (Long, UniffiRustCallStatus) -> F,
    freeFunc: (Long) -> Unit,
    liftFunc: (F) -> T,
    errorHandler: UniffiRustCallStatusErrorHandler<E>
): T {
    try {
        do {
            // Each poll registers a new continuation handle; native code passes it back to the
            // callback, which resumes this coroutine with the poll result.
            val pollResult = suspendCancellableCoroutine<Byte> { continuation ->
                pollFunc(
                    rustFuture,
                    uniffiRustFutureContinuationCallbackImpl,
                    uniffiContinuationHandleMap.insert(continuation)
                )
            }
        } while (pollResult != 0.toByte())

        // An error or panic status throws here, so liftFunc only ever sees a successful result.
        return liftFunc(
            uniffiRustCallWithError(errorHandler) { status -> completeFunc(rustFuture, status) }
        )
    } finally {
        // Also runs on cancellation, because a cancelled suspendCancellableCoroutine throws
        // CancellationException out of the loop.
        freeFunc(rustFuture)
    }
}
