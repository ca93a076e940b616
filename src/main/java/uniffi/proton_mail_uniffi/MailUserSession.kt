/*
 * Wraps a native session object, reached through a JNA pointer, so Kotlin can call its methods
 * through UniffiLib while a reference count keeps the native object alive during each call.
 * callWithPointer raises callCounter before a call and lowers it afterwards, and destroy drops the
 * initial count of 1 once. Whichever decrement reaches zero runs the registered clean action,
 * which frees the native object. Synchronous methods lift their results through FfiConverter
 * objects, while suspend methods hand a native future to uniffiRustCallAsync with poll, complete
 * and free functions. Native errors surface as MailSessionException, or as EventLoopException for
 * pollEvents.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import uniffi.proton_api_mail.FfiConverterTypeMailSettings
import uniffi.proton_api_mail.FfiConverterTypeMessageAddress
import uniffi.proton_api_mail.MailSettings
import uniffi.proton_api_mail.MessageAddress
import uniffi.proton_mail_common.LocalLabel
import uniffi.proton_mail_common.NoPointer

/**
 * Each instance owns one native session, which is freed only through its cleanable, either by the
 * last counter decrement or by the cleaner itself.
 */
open class MailUserSession : Disposable, AutoCloseable, MailUserSessionInterface
{

    // The clean action captures only the raw pointer, not this, so it can still free the native
    // object after this wrapper becomes unreachable.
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
        // With a null pointer the clean action has nothing to free, and any method call fails in
        // uniffiClonePointer when pointer!! throws NullPointerException.
        this.pointer = null
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    protected val pointer: Pointer?
    protected val cleanable: UniffiCleaner.Cleanable

    // Guards destroy so that its single decrement of callCounter happens at most once, even if
    // destroy and close are both called.
    private val wasDestroyed = AtomicBoolean(false)
    // Starts at 1 for the reference the wrapper itself holds, and each call in progress adds 1.
    // For example, with one call running the count is 2, destroy makes it 1, and the call's
    // finally block makes it 0 and frees the native object.
    private val callCounter = AtomicLong(1)

    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reached only when no call is in progress; otherwise the last call to finish
                // performs the clean in callWithPointer.
                cleanable.clean()
            }
        }
    }

    // Delegates to destroy, so the session can be used with Kotlin's use block.
    @Synchronized
    override fun close() {
        this.destroy()
    }

    // Wraps every native method call: a counter of 0 means the object is already destroyed, and
    // the increment must happen before the pointer is used so that a concurrent destroy cannot
    // free it mid-call.
    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refuses to increment past Long.MAX_VALUE, which would otherwise wrap the counter to
            // a negative value.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            // The block receives the pointer returned by the native clone function rather than the
            // stored field.
            return block(this.uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // If destroy ran while this call was in progress, this decrement is the one that
                // reaches zero and frees the native object.
                cleanable.clean()
            }
        }
    }

    // Declared as a nested, non-inner class, so it holds no reference to the session and does not
    // keep it reachable for the cleaner.
    private class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        override fun run() {
            // A null pointer, from the fake-object constructor, skips the native free call.
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_free_mailusersession(ptr, status)
                }
            }
        }
    }

    // Asks the native side for a clone of the stored pointer; pointer!! fails before any native
    // call on a fake object.
    fun uniffiClonePointer(): Pointer {
        return uniffiRustCall() { status ->
            UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_clone_mailusersession(pointer!!, status)
        }
    }

    // Runs synchronously; a native error status is raised as MailSessionException by
    // uniffiRustCallWithError, and a successful result is lifted into a list of LocalLabel.
    @Throws(MailSessionException::class)
    override fun applicableLabels() : List<LocalLabel> {
            return callWithPointer {
    FfiConverterSequenceTypeLocalLabel.lift(
        uniffiRustCallWithError(MailSessionException) { _status ->
            UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailusersession_applicable_labels(it, _status)
}
        )
    }
    }

    
    // callWithPointer wraps only the creation of the native future, so the counter drops back as
    // soon as the future handle is returned, before uniffiRustCallAsync polls it. The void poll,
    // complete and free functions drive the future, and the lift maps the result to Unit.
    @Throws(MailSessionException::class)
    override suspend fun executePendingAction() {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailusersession_execute_pending_action(
                    it,
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_free_void(future) }
            ,
            // lift function
            { _: Unit -> Unit },
            MailSessionException.ErrorHandler
        )
    }


    
    // Follows the same future-based pattern as executePendingAction, but calls the native
    // execute_pending_actions entry point.
    @Throws(MailSessionException::class)
    override suspend fun executePendingActions() {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailusersession_execute_pending_actions(
                    it,
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_free_void(future) }
            ,
            // lift function
            { _: Unit -> Unit },
            MailSessionException.ErrorHandler
        )
    }


    
    // Null size, mode or format values are passed through the optional converters. The future
    // completes with a native buffer, which is lifted into the returned ByteArray.
    @Throws(MailSessionException::class)
    override suspend fun imageForSender(`sender`: MessageAddress, `size`: kotlin.UInt?, `mode`: kotlin.String?, `format`: kotlin.String?) : kotlin.ByteArray {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailusersession_image_for_sender(
                    it,
                    FfiConverterTypeMessageAddress.lower(`sender`),FfiConverterOptionalUInt.lower(`size`),FfiConverterOptionalString.lower(`mode`),FfiConverterOptionalString.lower(`format`),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_free_rust_buffer(future) }
            ,
            // lift function
            { FfiConverterByteArray.lift(it) },
            // Error FFI converter
            
    MailSessionException.ErrorHandler
        )
    }


    
    // The senders list is lowered as one sequence, and the native call returns a single ByteArray
    // for the whole list rather than one per sender.
    @Throws(MailSessionException::class)
    override suspend fun imageForSenders(`senders`: List<MessageAddress>, `size`: kotlin.UInt?, `mode`: kotlin.String?, `format`: kotlin.String?) : kotlin.ByteArray {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailusersession_image_for_senders(
                    it,
                    FfiConverterSequenceTypeMessageAddress.lower(`senders`),FfiConverterOptionalUInt.lower(`size`),FfiConverterOptionalString.lower(`mode`),FfiConverterOptionalString.lower(`format`),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_free_rust_buffer(future) }
            ,
            // lift function
            { FfiConverterByteArray.lift(it) },
            // Error FFI converter
            
    MailSessionException.ErrorHandler
        )
    }


    
    // The callback is lowered through its converter so the native side can call back into Kotlin
    // while initialization runs.
    @Throws(MailSessionException::class)
    override suspend fun initialize(`cb`: MailUserSessionInitializationCallback) {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailusersession_initialize(
                    it,
                    FfiConverterTypeMailUserSessionInitializationCallback.lower(`cb`),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_free_void(future) }
            ,
            // lift function
            { _: Unit -> Unit },
            MailSessionException.ErrorHandler
        )
    }


    
    // Completes with no value; failures reach the caller as MailSessionException through the error
    // handler.
    @Throws(MailSessionException::class)
    override suspend fun logout() {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailusersession_logout(
                    it,
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_free_void(future) }
            ,
            // lift function
            { _: Unit -> Unit },
            MailSessionException.ErrorHandler
        )
    }


    // Runs synchronously, lifting the native result into MailSettings or throwing
    // MailSessionException.
    @Throws(MailSessionException::class)
    override fun mailSettings() : MailSettings {
            return callWithPointer {
    FfiConverterTypeMailSettings.lift(
        uniffiRustCallWithError(MailSessionException) { _status ->
            UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailusersession_mail_settings(it, _status)
}
        )
    }
    }

    // Uses the same synchronous list-lifting path as applicableLabels, but calls the native
    // movable_folders entry point.
    @Throws(MailSessionException::class)
    override fun movableFolders() : List<LocalLabel> {
            return callWithPointer {
    FfiConverterSequenceTypeLocalLabel.lift(
        uniffiRustCallWithError(MailSessionException) { _status ->
            UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailusersession_movable_folders(it, _status)
}
        )
    }
    }

    // Uses uniffiRustCall rather than uniffiRustCallWithError, so no MailSessionException is
    // declared here. The lowered callback is passed together with the session pointer, and the
    // result is lifted into a MailLabelsLiveQuery.
    override fun newFolderLabelsObservedQuery(`cb`: MailboxLiveQueryUpdatedCallback) : MailLabelsLiveQuery {
            return callWithPointer {
    FfiConverterTypeMailLabelsLiveQuery.lift(
        uniffiRustCall() { _status ->
            UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailusersession_new_folder_labels_observed_query(it,
                FfiConverterTypeMailboxLiveQueryUpdatedCallback.lower(`cb`),_status)
}
        )
    }
    }

    // Follows the same pattern as newFolderLabelsObservedQuery, but calls the native label-labels
    // query.
    override fun newLabelLabelsObservedQuery(`cb`: MailboxLiveQueryUpdatedCallback) : MailLabelsLiveQuery {
            return callWithPointer {
    FfiConverterTypeMailLabelsLiveQuery.lift(
        uniffiRustCall() { _status ->
            UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailusersession_new_label_labels_observed_query(it,
                FfiConverterTypeMailboxLiveQueryUpdatedCallback.lower(`cb`),_status)
}
        )
    }
    }

    // Follows the same pattern as newFolderLabelsObservedQuery, but calls the native system-labels
    // query.
    override fun newSystemLabelsObservedQuery(`cb`: MailboxLiveQueryUpdatedCallback) : MailLabelsLiveQuery {
            return callWithPointer {
    FfiConverterTypeMailLabelsLiveQuery.lift(
        uniffiRustCall() { _status ->
            UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailusersession_new_system_labels_observed_query(it,
                FfiConverterTypeMailboxLiveQueryUpdatedCallback.lower(`cb`),_status)
}
        )
    }
    }

    
    // Unlike the other async methods, native errors here are mapped by
    // EventLoopException.ErrorHandler, so callers receive EventLoopException.
    @Throws(EventLoopException::class)
    override suspend fun pollEvents() {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailusersession_poll_events(
                    it,
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_free_void(future) }
            ,
            // lift function
            { _: Unit -> Unit },
            EventLoopException.ErrorHandler
        )
    }

    
    companion object
}
