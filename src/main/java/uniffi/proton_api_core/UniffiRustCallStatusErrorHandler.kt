package uniffi.proton_api_core

// Lifts an error of type E out of a call status's error buffer.
internal interface UniffiRustCallStatusErrorHandler<E> {
    /**
     * Implementations take ownership of error_buf and are responsible for freeing it.
     */
    fun lift(error_buf: RustBuffer.ByValue): E;
}
