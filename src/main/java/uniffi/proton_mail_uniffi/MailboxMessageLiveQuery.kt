package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Keeps its callback told of message changes for as long as it is not destroyed.
 */
open class MailboxMessageLiveQuery: Disposable, AutoCloseable {

    constructor(pointer: Pointer) {
        this.pointer = pointer
        // If destroy is never called, the cleaner frees the native query once this object becomes
        // unreachable.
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
                    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_free_mailboxmessagelivequery(ptr, status)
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
            UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_clone_mailboxmessagelivequery(pointer!!, status)
        }
    }

    companion object
}
