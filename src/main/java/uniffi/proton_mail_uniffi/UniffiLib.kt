/*
 * Declares, for JNA, the native functions of the proton_mail_uniffi component and lazily builds
 * the single proxy through which calls to them go. On first access INSTANCE loads the library,
 * checks its contract version and registers the six callback vtables, in that order, before
 * handing the proxy out. Most synchronous functions take a UniffiRustCallStatus that native code
 * fills with success, error or panic; the suspending ones return a Long future handle instead,
 * driven by the poll, complete and free functions of the matching result kind (void, rust_buffer
 * or pointer). Objects cross as Pointers whose references are counted through the clone and free
 * pairs.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Library
import com.sun.jna.Native
import com.sun.jna.Pointer
import uniffi.proton_api_core.RustBuffer
import uniffi.proton_api_core.UniffiRustCallStatus
import uniffi.proton_api_core.UniffiRustFutureContinuationCallback
import uniffi.proton_api_core.findLibraryName

/**
 * JNA binding to the native functions of the proton_mail_uniffi component; each method maps by
 * name to an exported C symbol.
 */
internal interface UniffiLib : Library {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first callers load the library
         * once; if loading or the version check throws, nothing is cached and the next access
         * tries again.
         */
        internal val INSTANCE: UniffiLib by lazy {
            val componentName = "proton_mail_uniffi"
            // Native.load binds each interface method by its name to the exported symbol; a method
            // whose symbol is absent fails only when it is called.
            val lib = Native.load<UniffiLib>(findLibraryName(componentName), UniffiLib::class.java)
            // Runs before the registrations below, so a mismatched library throws before any
            // vtable reaches it.
            uniffiCheckContractApiVersion(lib)
            // The callback vtables go to the native side once, before any call can hand it a
            // callback object.
            uniffiCallbackInterfaceMailboxBackgroundResult.register(lib)
            uniffiCallbackInterfaceMailboxLiveQueryUpdatedCallback.register(lib)
            uniffiCallbackInterfaceMailUserSessionInitializationCallback.register(lib)
            uniffiCallbackInterfaceNetworkStatusChanged.register(lib)
            uniffiCallbackInterfaceOSKeyChain.register(lib)
            uniffiCallbackInterfaceSessionCallback.register(lib)
            // The block's last expression is what INSTANCE holds, and only after every vtable has
            // been registered.
            lib
        }

        /**
         * Frees the native objects of wrappers that were never destroyed.
         */
        internal val CLEANER: UniffiCleaner = JavaLangRefCleaner()
    }

    /**
     * Calls back with 0 once the future's result is ready, with 1 when it should be polled again.
     */
    fun ffi_proton_mail_uniffi_rust_future_poll_void(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,): Unit

    /**
     * Call only after polling reported ready; a failure of the awaited call arrives in
     * uniffi_out_err, not as a return value.
     */
    fun ffi_proton_mail_uniffi_rust_future_complete_void(`handle`: Long,uniffi_out_err: UniffiRustCallStatus, ): Unit

    /**
     * Releases the future; uniffiRustCallAsync calls its freeFunc last, after completion, error or
     * cancellation.
     */
    fun ffi_proton_mail_uniffi_rust_future_free_void(`handle`: Long,): Unit

    /**
     * Same poll protocol for futures whose result comes back serialized in a RustBuffer.
     */
    fun ffi_proton_mail_uniffi_rust_future_poll_rust_buffer(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,): Unit

    /**
     * Returns the serialized result by value for the caller to lift.
     */
    fun ffi_proton_mail_uniffi_rust_future_complete_rust_buffer(`handle`: Long,uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue

    fun ffi_proton_mail_uniffi_rust_future_free_rust_buffer(`handle`: Long,): Unit

    /**
     * Reached through MailboxWithLocalIdPollFunc and MailboxWithRemoteIdPollFunc.
     */
    fun ffi_proton_mail_uniffi_rust_future_poll_pointer(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,): Unit

    /**
     * Reached through MailboxWithRemoteIdCompleteFunc; the returned Pointer is what
     * FfiConverterTypeMailbox lifts.
     */
    fun ffi_proton_mail_uniffi_rust_future_complete_pointer(`handle`: Long,uniffi_out_err: UniffiRustCallStatus, ): Pointer

    /**
     * Reached through MailboxWithLocalIdFreeFunc and MailboxWithRemoteIdFreeFunc.
     */
    fun ffi_proton_mail_uniffi_rust_future_free_pointer(`handle`: Long,): Unit

    /**
     * Each clone is one more reference, which the matching free, or a method call taking it, gives
     * back.
     */
    fun uniffi_proton_mail_uniffi_fn_clone_mailsession(`ptr`: Pointer,uniffi_out_err: UniffiRustCallStatus, ): Pointer

    fun uniffi_proton_mail_uniffi_fn_free_mailsession(`ptr`: Pointer,uniffi_out_err: UniffiRustCallStatus, ): Unit

    /**
     * The clone and free pairs below follow the same counting, one pair per object type that
     * crosses as a Pointer.
     */
    fun uniffi_proton_mail_uniffi_fn_clone_mailusersession(`ptr`: Pointer,uniffi_out_err: UniffiRustCallStatus, ): Pointer

    fun uniffi_proton_mail_uniffi_fn_free_mailusersession(`ptr`: Pointer,uniffi_out_err: UniffiRustCallStatus, ): Unit

    fun uniffi_proton_mail_uniffi_fn_clone_storedsession(`ptr`: Pointer,uniffi_out_err: UniffiRustCallStatus, ): Pointer

    fun uniffi_proton_mail_uniffi_fn_free_storedsession(`ptr`: Pointer,uniffi_out_err: UniffiRustCallStatus, ): Unit

    fun uniffi_proton_mail_uniffi_fn_clone_loginflow(`ptr`: Pointer,uniffi_out_err: UniffiRustCallStatus, ): Pointer

    fun uniffi_proton_mail_uniffi_fn_free_loginflow(`ptr`: Pointer,uniffi_out_err: UniffiRustCallStatus, ): Unit

    fun uniffi_proton_mail_uniffi_fn_clone_maillabelslivequery(`ptr`: Pointer,uniffi_out_err: UniffiRustCallStatus, ): Pointer

    fun uniffi_proton_mail_uniffi_fn_free_maillabelslivequery(`ptr`: Pointer,uniffi_out_err: UniffiRustCallStatus, ): Unit

    fun uniffi_proton_mail_uniffi_fn_clone_mailbox(`ptr`: Pointer,uniffi_out_err: UniffiRustCallStatus, ): Pointer

    fun uniffi_proton_mail_uniffi_fn_free_mailbox(`ptr`: Pointer,uniffi_out_err: UniffiRustCallStatus, ): Unit

    fun uniffi_proton_mail_uniffi_fn_clone_mailboxconversationlivequery(`ptr`: Pointer,uniffi_out_err: UniffiRustCallStatus, ): Pointer

    fun uniffi_proton_mail_uniffi_fn_free_mailboxconversationlivequery(`ptr`: Pointer,uniffi_out_err: UniffiRustCallStatus, ): Unit

    fun uniffi_proton_mail_uniffi_fn_clone_mailboxmessagelivequery(`ptr`: Pointer,uniffi_out_err: UniffiRustCallStatus, ): Pointer

    fun uniffi_proton_mail_uniffi_fn_free_mailboxmessagelivequery(`ptr`: Pointer,uniffi_out_err: UniffiRustCallStatus, ): Unit

    /**
     * Strings cross as RustBuffers and logDebug as a Byte; keyChain crosses as a Long, not as a
     * JNA object, and the nullable apiEnvConfig and networkCallback cross as buffers.
     * MailSessionTest sees the keychain's get, and store when it held no key, run during this
     * call.
     */
    fun uniffi_proton_mail_uniffi_fn_constructor_mailsession_create(`sessionDir`: RustBuffer.ByValue,`userDir`: RustBuffer.ByValue,`logDir`: RustBuffer.ByValue,`logDebug`: Byte,`keyChain`: Long,`apiEnvConfig`: RustBuffer.ByValue,`networkCallback`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus, ): Pointer

    /**
     * These constructors take no status argument and return a future handle; the Mailbox arrives
     * through the pointer rust_future functions.
     */
    fun uniffi_proton_mail_uniffi_fn_constructor_mailbox_inbox(`ctx`: Pointer,): Long

    fun uniffi_proton_mail_uniffi_fn_constructor_mailbox_with_local_id(`ctx`: Pointer,`localId`: Long,): Long

    fun uniffi_proton_mail_uniffi_fn_constructor_mailbox_with_remote_id(`ctx`: Pointer,`remoteId`: RustBuffer.ByValue,): Long

    /**
     * The boolean comes back as a Byte.
     */
    fun uniffi_proton_mail_uniffi_fn_method_mailsession_is_network_connected(`ptr`: Pointer,uniffi_out_err: UniffiRustCallStatus, ): Byte

    /**
     * cb crosses serialized in a buffer, which lets MailSessionTest pass null; the returned
     * Pointer is the new login flow object.
     */
    fun uniffi_proton_mail_uniffi_fn_method_mailsession_new_login_flow(`ptr`: Pointer,`cb`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus, ): Pointer

    /**
     * MailSessionTest shows that setting the same value twice notifies NetworkStatusChanged only
     * once.
     */
    fun uniffi_proton_mail_uniffi_fn_method_mailsession_set_network_connected(`ptr`: Pointer,`online`: Byte,uniffi_out_err: UniffiRustCallStatus, ): Unit

    /**
     * The list of stored sessions comes back serialized in one RustBuffer.
     */
    fun uniffi_proton_mail_uniffi_fn_method_mailsession_stored_sessions(`ptr`: Pointer,uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue

    /**
     * session is the Pointer of a StoredSession; MailSessionTest gets a Db error once that session
     * is gone from the sessions file.
     */
    fun uniffi_proton_mail_uniffi_fn_method_mailsession_user_context_from_session(`ptr`: Pointer,`session`: Pointer,`cb`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus, ): Pointer

    fun uniffi_proton_mail_uniffi_fn_method_mailusersession_applicable_labels(`ptr`: Pointer,uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue

    /**
     * The suspending methods return the handle of a future, driven by the rust_future functions.
     */
    fun uniffi_proton_mail_uniffi_fn_method_mailusersession_execute_pending_action(`ptr`: Pointer,): Long

    fun uniffi_proton_mail_uniffi_fn_method_mailusersession_execute_pending_actions(`ptr`: Pointer,): Long

    fun uniffi_proton_mail_uniffi_fn_method_mailusersession_image_for_sender(`ptr`: Pointer,`sender`: RustBuffer.ByValue,`size`: RustBuffer.ByValue,`mode`: RustBuffer.ByValue,`format`: RustBuffer.ByValue,): Long

    fun uniffi_proton_mail_uniffi_fn_method_mailusersession_image_for_senders(`ptr`: Pointer,`senders`: RustBuffer.ByValue,`size`: RustBuffer.ByValue,`mode`: RustBuffer.ByValue,`format`: RustBuffer.ByValue,): Long

    /**
     * cb crosses as a Long here, and the call itself is suspending, returning a future handle.
     */
    fun uniffi_proton_mail_uniffi_fn_method_mailusersession_initialize(`ptr`: Pointer,`cb`: Long,): Long

    fun uniffi_proton_mail_uniffi_fn_method_mailusersession_logout(`ptr`: Pointer,): Long

    fun uniffi_proton_mail_uniffi_fn_method_mailusersession_mail_settings(`ptr`: Pointer,uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue

    fun uniffi_proton_mail_uniffi_fn_method_mailusersession_movable_folders(`ptr`: Pointer,uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue

    /**
     * Returns its live query object synchronously; cb crosses as a Long.
     */
    fun uniffi_proton_mail_uniffi_fn_method_mailusersession_new_folder_labels_observed_query(`ptr`: Pointer,`cb`: Long,uniffi_out_err: UniffiRustCallStatus, ): Pointer

    fun uniffi_proton_mail_uniffi_fn_method_mailusersession_new_label_labels_observed_query(`ptr`: Pointer,`cb`: Long,uniffi_out_err: UniffiRustCallStatus, ): Pointer

    fun uniffi_proton_mail_uniffi_fn_method_mailusersession_new_system_labels_observed_query(`ptr`: Pointer,`cb`: Long,uniffi_out_err: UniffiRustCallStatus, ): Pointer

    fun uniffi_proton_mail_uniffi_fn_method_mailusersession_poll_events(`ptr`: Pointer,): Long

    /**
     * Each StoredSession getter returns its string serialized; name may come back null, as
     * MailSessionTest shows.
     */
    fun uniffi_proton_mail_uniffi_fn_method_storedsession_email(`ptr`: Pointer,uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue

    fun uniffi_proton_mail_uniffi_fn_method_storedsession_name(`ptr`: Pointer,uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue

    fun uniffi_proton_mail_uniffi_fn_method_storedsession_session_id(`ptr`: Pointer,uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue

    fun uniffi_proton_mail_uniffi_fn_method_storedsession_user_id(`ptr`: Pointer,uniffi_out_err: UniffiRustCallStatus, ): RustBuffer.ByValue

    /**
     * The native side keeps the pointer to the vtable, so the struct must stay where it is.
     */
    fun uniffi_proton_mail_uniffi_fn_init_callback_vtable_mailboxbackgroundresult(`vtable`: UniffiVTableCallbackInterfaceMailboxBackgroundResult,): Unit

    fun uniffi_proton_mail_uniffi_fn_init_callback_vtable_mailboxlivequeryupdatedcallback(`vtable`: UniffiVTableCallbackInterfaceMailboxLiveQueryUpdatedCallback,): Unit

    fun uniffi_proton_mail_uniffi_fn_init_callback_vtable_mailusersessioninitializationcallback(`vtable`: UniffiVTableCallbackInterfaceMailUserSessionInitializationCallback,): Unit

    fun uniffi_proton_mail_uniffi_fn_init_callback_vtable_networkstatuschanged(`vtable`: UniffiVTableCallbackInterfaceNetworkStatusChanged,): Unit

    fun uniffi_proton_mail_uniffi_fn_init_callback_vtable_oskeychain(`vtable`: UniffiVTableCallbackInterfaceOsKeyChain,): Unit

    fun uniffi_proton_mail_uniffi_fn_init_callback_vtable_sessioncallback(`vtable`: UniffiVTableCallbackInterfaceSessionCallback,): Unit

    /**
     * Read by uniffiCheckContractApiVersion, which expects 26, before INSTANCE registers anything.
     */
    fun ffi_proton_mail_uniffi_uniffi_contract_version(): Int

}
