/*
 * Frees a finished pointer-returning native future; fits uniffiRustCallAsync's freeFunc parameter.
 */
package uniffi.proton_mail_uniffi

internal object MailboxWithRemoteIdFreeFunc: Function1<Long, Unit> {
    override fun invoke(future: Long) {
        UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_free_pointer(future)
    }
}
