package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One label's mailbox of a user session.
 */
open class Mailbox: Disposable, AutoCloseable {

    constructor(pointer: Pointer) {
        this.pointer = pointer
        // If destroy is never called, the cleaner frees the native mailbox once this object
        // becomes unreachable.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    protected val pointer: Pointer?
    protected val cleanable: UniffiCleaner.Cleanable

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)

    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // The task runs at most once, so a later cleaner-thread run cannot free the pointer
            // again.
            cleanable.clean()
        }
    }

    @Synchronized
    override fun close() {
        this.destroy()
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        override fun run() {
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_free_mailbox(ptr, status)
                }
            }
        }
    }

    /**
     * Only valid before destroy or close; after them the pointer has already gone to the free
     * call.
     */
    fun uniffiClonePointer(): Pointer {
        return uniffiRustCall() { status ->
            UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_clone_mailbox(pointer!!, status)
        }
    }

    companion object {
        /**
         * Opens the user's inbox, the system label named Inbox.
         */
        @Throws(MailboxException::class)
        suspend fun `inbox`(`ctx`: MailUserSession): Mailbox {
            // The constructor call only starts the native future; the four funcs after it must all
            // use the pointer variant, since the result is a Mailbox pointer. A failure surfaces
            // as a MailboxException through the error handler.
            return uniffiRustCallAsync(
                UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_constructor_mailbox_inbox(
                    FfiConverterTypeMailUserSession.lower(`ctx`),
                ),
                MailboxInboxPollFunc,
                MailboxInboxCompleteFunc,
                MailboxInboxFreeFunc,
                MailboxInboxLiftFunc,
                MailboxException.ErrorHandler
            )
        }

        /**
         * Opens the label with this local id; an unknown id fails with LabelNotFound.
         */
        @Throws(MailboxException::class)
        suspend fun `withLocalId`(`ctx`: MailUserSession, `localId`: ULong): Mailbox {
            // localId is lowered through FfiConverterULong, so the full unsigned 64-bit range is
            // accepted.
            return uniffiRustCallAsync(
                UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_constructor_mailbox_with_local_id(
                    FfiConverterTypeMailUserSession.lower(`ctx`),
                    FfiConverterULong.lower(`localId`),
                ),
                MailboxWithLocalIdPollFunc,
                MailboxWithLocalIdCompleteFunc,
                MailboxWithLocalIdFreeFunc,
                MailboxWithLocalIdLiftFunc,
                MailboxException.ErrorHandler
            )
        }

        /**
         * Opens the label with this remote id; an unknown id fails with RemoteLabelNotFound.
         */
        @Throws(MailboxException::class)
        suspend fun `withRemoteId`(`ctx`: MailUserSession, `remoteId`: String): Mailbox {
            // remoteId is lowered through FfiConverterString before the future starts.
            return uniffiRustCallAsync(
                UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_constructor_mailbox_with_remote_id(
                    FfiConverterTypeMailUserSession.lower(`ctx`),
                    FfiConverterString.lower(`remoteId`),
                ),
                MailboxWithRemoteIdPollFunc,
                MailboxWithRemoteIdCompleteFunc,
                MailboxWithRemoteIdFreeFunc,
                MailboxWithRemoteIdLiftFunc,
                MailboxException.ErrorHandler
            )
        }
    }
}
