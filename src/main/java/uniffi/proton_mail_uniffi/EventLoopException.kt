/*
 * Defines the event loop's exceptions as a closed set of five variants, each carrying only a
 * message string. Its companion object is the handler that turns a native error buffer into one of
 * them, delegating the decoding to FfiConverterTypeEventLoopError. A `when` over the type can
 * therefore be exhaustive.
 */
package uniffi.proton_mail_uniffi

import uniffi.proton_api_core.RustBuffer
import uniffi.proton_api_core.UniffiRustCallStatusErrorHandler

/**
 * Failures of the event loop that keeps a user session up to date.
 */
sealed class EventLoopException(message: String): Exception(message) {
        class StoreRead(message: String) : EventLoopException(message)
        class StoreWrite(message: String) : EventLoopException(message)
        class Provider(message: String) : EventLoopException(message)
        class Subscriber(message: String) : EventLoopException(message)
        class Other(message: String) : EventLoopException(message)

    /**
     * Because the companion object implements the handler, the class name EventLoopException can
     * be passed wherever a UniffiRustCallStatusErrorHandler for it is expected.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<EventLoopException> {
        override fun lift(error_buf: RustBuffer.ByValue): EventLoopException = FfiConverterTypeEventLoopError.lift(error_buf)
    }
}
