package uniffi.proton_mail_uniffi

import uniffi.proton_api_core.UniffiRustCallStatus
import uniffi.proton_api_core.UniffiRustCallStatusErrorHandler

/**
 * Runs a native call and checks its status: 1 lifts the declared error from error_buf, 2 is a
 * panic whose message, when there is one, is in error_buf.
 */
internal inline fun <U, E: Exception> uniffiRustCallWithError(errorHandler: UniffiRustCallStatusErrorHandler<E>, callback: (UniffiRustCallStatus) -> U): U {
    // A new status for every call, which the callback must fill.
    val status = UniffiRustCallStatus()
    val returnValue = callback(status)
    if (status.isError()) {
        // Thrown before returnValue is used, since the value has no meaning on error.
        throw errorHandler.lift(status.error_buf)
    } else if (status.isPanic()) {
        // A panic may come without a message, in which case error_buf holds nothing to free.
        if (status.error_buf.len > 0) {
            throw InternalException(FfiConverterString.lift(status.error_buf))
        } else {
            throw InternalException("Rust panic")
        }
    } else if (!status.isSuccess()) {
        // Any code that is neither success, error nor panic ends here, with the code in the
        // message.
        throw InternalException("Unknown rust call status: ${status.code}")
    }
    return returnValue
}
