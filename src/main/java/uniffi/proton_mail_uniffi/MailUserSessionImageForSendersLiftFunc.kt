package uniffi.proton_mail_uniffi

import uniffi.proton_api_core.RustBuffer

/**
 * Decodes the returned buffer as an optional byte array: a flag byte, then length-prefixed bytes.
 */
internal object MailUserSessionImageForSendersLiftFunc: (RustBuffer.ByValue) -> ByteArray? {
    override fun invoke(value: RustBuffer.ByValue): ByteArray? {
        return FfiConverterOptionalByteArray.lift(value)
    }
}
