/*
 * Resumes the continuation stored under data in uniffiContinuationHandleMap with pollResult,
 * removing its map entry as it does so.
 */
package uniffi.proton_mail_uniffi

import kotlin.coroutines.resume
import uniffi.proton_api_core.UniffiRustFutureContinuationCallback

internal object uniffiRustFutureContinuationCallbackImpl: UniffiRustFutureContinuationCallback {
    override fun callback(data: Long, pollResult: Byte,) {
        uniffiContinuationHandleMap.remove(data).resume(pollResult)
    }
}
