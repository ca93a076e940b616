package uniffi.proton_mail_uniffi

/**
 * Releases the native void future; its handle is invalid afterward.
 */
internal object MailUserSessionExecutePendingActionsFreeFunc: (Long) -> Unit {
    override fun invoke(future: Long) {
        UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_free_void(future)
    }
}
