package uniffi.proton_mail_uniffi

/**
 * Releases the buffer-returning native future; its handle is invalid afterward.
 */
internal object MailUserSessionImageForSenderFreeFunc: (Long) -> Unit {
    override fun invoke(future: Long) {
        UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_free_rust_buffer(future)
    }
}
