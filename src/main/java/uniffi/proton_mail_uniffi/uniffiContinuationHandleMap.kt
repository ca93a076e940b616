package uniffi.proton_mail_uniffi

import kotlinx.coroutines.CancellableContinuation

/**
 * The coroutines waiting on native futures, by the handle each poll hands to the native side.
 */
internal val uniffiContinuationHandleMap = UniffiHandleMap<CancellableContinuation<Byte>>()
