/*
 * For calls with no declared error type, frees the error buffer and returns a generic
 * InternalException without reading the buffer.
 */
package uniffi.proton_api_core

import uniffi.proton_api_mail.InternalException

internal object UniffiNullRustCallStatusErrorHandler: UniffiRustCallStatusErrorHandler<InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue): InternalException {
        RustBuffer.free(error_buf)
        return InternalException("Unexpected CALL_ERROR")
    }
}
