package uniffi.proton_mail_uniffi

import uniffi.proton_api_core.UniffiRustCallStatus

/**
 * Runs a Kotlin callback for the native side; whatever it throws is reported as an unexpected
 * error (code 2) with its message, never thrown into native code.
 */
internal inline fun <T> uniffiTraitInterfaceCall(
    callStatus: UniffiRustCallStatus,
    makeCall: () -> T,
    writeReturn: (T) -> Unit,
) {
    try {
        // Only Exception is caught, so an Error such as OutOfMemoryError still propagates.
        writeReturn(makeCall())
    } catch (e: Exception) {
        callStatus.code = 2
        // toString() carries the exception class name as well as its message.
        callStatus.error_buf = FfiConverterString.lower(e.toString())
    }
}
