/*
 * Wraps a pointer to a native mail session, reached through JNA, and forwards each session
 * operation across the FFI boundary. The companion create lowers its Kotlin arguments, calls the
 * native constructor and lifts the returned pointer into a new instance. Each instance method runs
 * inside callWithPointer, which holds the object alive through a shared call counter, passes a
 * cloned pointer to the native function and lifts the result back into Kotlin types. The counter
 * starts at 1. Destroy or close removes that initial hold, and the native object is freed once the
 * count reaches zero, so calls already in flight finish before the free. After that, further calls
 * throw IllegalStateException.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import uniffi.proton_api_core.ApiEnvConfig
import uniffi.proton_mail_common.NoPointer

open class MailSession: Disposable, AutoCloseable, MailSessionInterface {

    /**
     * Takes a pointer from native code and registers a clean action with the shared cleaner;
     * running that action frees the native object.
     */
    constructor(pointer: Pointer) {
        this.pointer = pointer
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noPointer: NoPointer) {
        this.pointer = null
        // Here pointer reads the field just set to null, so the registered action finds nothing to
        // free.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * Null only for instances built with the NoPointer constructor.
     */
    protected val pointer: Pointer?
    protected val cleanable: UniffiCleaner.Cleanable

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * Counts holds on the native object: one for the object itself plus one per call in progress,
     * and reaching 0 triggers the free.
     */
    private val callCounter: AtomicLong = AtomicLong(1)

    /**
     * Trace: with no call running the counter goes from 1 to 0 and cleans at once; with one call
     * running it goes from 2 to 1, and that call's finally block takes it to 0 and cleans.
     */
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        this.destroy()
    }

    /**
     * Every interface method below goes through this, so the native object cannot be freed while
     * the block runs.
     */
    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // Zero means destroy already dropped the last hold and the object may be freed, so no
            // new hold is allowed.
            if (c == 0L) {
                throw IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            // Stops c + 1 from wrapping to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            // The block gets a fresh clone from native code, which each method passes as the first
            // argument of its native call.
            return block(this.uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        override fun run() {
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_free_mailsession(ptr, status)
                }
            }
        }
    }

    /**
     * The !! throws NullPointerException for a NoPointer instance before any native call is made.
     */
    fun uniffiClonePointer(): Pointer {
        return uniffiRustCall() { status ->
            UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_clone_mailsession(pointer!!, status)
        }
    }

    companion object {
        /**
         * Arguments are lowered in declaration order. A native error status is lifted into a
         * MailSessionException subclass through its ErrorHandler; otherwise the returned pointer
         * becomes the new MailSession.
         */
        @Throws(MailSessionException::class) fun `create`(`sessionDir`: kotlin.String, `userDir`: kotlin.String, `logDir`: kotlin.String, `logDebug`: kotlin.Boolean, `keyChain`: OsKeyChain, `apiEnvConfig`: ApiEnvConfig?, `networkCallback`: NetworkStatusChanged?): MailSession {
            return FfiConverterTypeMailSession.lift(
                uniffiRustCallWithError(MailSessionException) { _status ->
                UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_constructor_mailsession_create(
                    FfiConverterString.lower(`sessionDir`),
                    FfiConverterString.lower(`userDir`),
                    FfiConverterString.lower(`logDir`),
                    FfiConverterBoolean.lower(`logDebug`),
                    FfiConverterTypeOSKeyChain.lower(`keyChain`),
                    FfiConverterOptionalTypeAPIEnvConfig.lower(`apiEnvConfig`),
                    FfiConverterOptionalTypeNetworkStatusChanged.lower(`networkCallback`),
                    _status)
            })
        }
        
    }

    /**
     * Uses plain uniffiRustCall, so this call declares no typed session error.
     */
    override fun `isNetworkConnected`(): kotlin.Boolean {
        return callWithPointer {
            FfiConverterBoolean.lift(
                uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailsession_is_network_connected(
                    it, _status)
            })
        }
    }
    
    /**
     * Returns a LoginFlow lifted from the native result; the optional callback is lowered as a
     * nullable value.
     */
    @Throws(MailSessionException::class) override fun `newLoginFlow`(`cb`: SessionCallback?): LoginFlow {
        return callWithPointer {
            FfiConverterTypeLoginFlow.lift(
                uniffiRustCallWithError(MailSessionException) { _status ->
                UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailsession_new_login_flow(
                    it,
                    FfiConverterOptionalTypeSessionCallback.lower(`cb`),
                    _status)
            })
        }
    }
    
    /**
     * Returns Unit; the flag is lowered and handed to native code with no result to lift.
     */
    override fun `setNetworkConnected`(`online`: kotlin.Boolean)  {
        return callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailsession_set_network_connected(
                    it,
                    FfiConverterBoolean.lower(`online`),
                    _status)
            }
        }
    }
    
    /**
     * The native result is lifted as a sequence into a list of StoredSession.
     */
    @Throws(MailSessionException::class) override fun `storedSessions`(): List<StoredSession> {
        return callWithPointer {
            FfiConverterSequenceTypeStoredSession.lift(
                uniffiRustCallWithError(MailSessionException) { _status ->
                UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailsession_stored_sessions(
                    it, _status)
            })
        }
    }
    
    /**
     * Lowers the chosen StoredSession and the optional callback, and lifts the result into a
     * MailUserSession for that user.
     */
    @Throws(MailSessionException::class) override fun `userContextFromSession`(`session`: StoredSession, `cb`: SessionCallback?): MailUserSession {
        return callWithPointer {
            FfiConverterTypeMailUserSession.lift(
                uniffiRustCallWithError(MailSessionException) { _status ->
                UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailsession_user_context_from_session(
                    it,
                    FfiConverterTypeStoredSession.lower(`session`),
                    FfiConverterOptionalTypeSessionCallback.lower(`cb`),
                    _status)
            })
        }
    }
    

}
