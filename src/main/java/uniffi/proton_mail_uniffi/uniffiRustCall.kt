package uniffi.proton_mail_uniffi

import uniffi.proton_api_core.UniffiNullRustCallStatusErrorHandler
import uniffi.proton_api_core.UniffiRustCallStatus

/**
 * For calls that declare no error: an error status is unexpected and raised as InternalException.
 */
internal inline fun <U> uniffiRustCall(callback: (UniffiRustCallStatus) -> U): U {
    // Status checks match uniffiRustCallWithError, and only what code 1 lifts to differs.
    return uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler, callback)
}
