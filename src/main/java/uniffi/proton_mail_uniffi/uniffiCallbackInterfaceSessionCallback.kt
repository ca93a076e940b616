/*
 * Routes calls from Rust to a Kotlin SessionCallback object. Each entry looks up the object stored
 * under the given handle in FfiConverterTypeSessionCallback.handleMap and wraps the matching
 * method call in a lambda. It then passes that lambda, with the call status, to
 * uniffiTraitInterfaceCall. Error payloads arrive as RustBuffers and are lifted to SessionError
 * first. The entries are gathered into one vtable that register hands to the library, and
 * uniffiFree drops a handle's map entry.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import uniffi.proton_api_core.RustBuffer
import uniffi.proton_api_core.UniffiRustCallStatus

// Callback entry points for SessionCallback that are handed to Rust through the vtable.
internal object uniffiCallbackInterfaceSessionCallback {

    internal object onSessionRefresh : UniffiCallbackInterfaceSessionCallbackMethod0 {
        override fun callback(
            uniffiHandle: Long,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus
        ) {
            // The handle is the key the object was stored under in handleMap, and the lookup runs
            // before the call is built.
            val uniffiObj = FfiConverterTypeSessionCallback.handleMap.get(uniffiHandle)
            
            // The call is wrapped in a lambda instead of running here, so uniffiTraitInterfaceCall
            // runs it together with uniffiCallStatus.
            val makeCall = { ->
                uniffiObj.`onSessionRefresh`()
            }

            // The method returns Unit, so nothing is written to uniffiOutReturn.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                makeCall,
                writeReturn
            )
        }
    }

    internal object onSessionDeleted : UniffiCallbackInterfaceSessionCallbackMethod1 {
        override fun callback(
            uniffiHandle: Long,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus
        ) {
            val uniffiObj = FfiConverterTypeSessionCallback.handleMap.get(uniffiHandle)
            
            val makeCall = { ->
                uniffiObj.`onSessionDeleted`()
            }

            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                makeCall,
                writeReturn
            )
        }
    }

    internal object onRefreshFailed : UniffiCallbackInterfaceSessionCallbackMethod2 {
        override fun callback(
            uniffiHandle: Long,
            e: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus
        ) {
            val uniffiObj = FfiConverterTypeSessionCallback.handleMap.get(uniffiHandle)
            
            // The RustBuffer e is lifted to a SessionError inside the lambda, so the conversion
            // runs within the same uniffiTraitInterfaceCall invocation as the method.
            val makeCall = { ->
                uniffiObj.`onRefreshFailed`(FfiConverterTypeSessionError.lift(e))
            }

            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                makeCall,
                writeReturn
            )
        }
    }

    internal object onError : UniffiCallbackInterfaceSessionCallbackMethod3 {
        override fun callback(
            uniffiHandle: Long,
            err: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus
        ) {
            val uniffiObj = FfiConverterTypeSessionCallback.handleMap.get(uniffiHandle)
            
            // This works like onRefreshFailed: err is lifted to a SessionError before onError is
            // called.
            val makeCall = { ->
                uniffiObj.`onError`(FfiConverterTypeSessionError.lift(err))
            }

            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                makeCall,
                writeReturn
            )
        }
    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Removes this handle's entry from the same map that the callbacks above read from.
            FfiConverterTypeSessionCallback.handleMap.remove(handle)
        }
    }

    /**
     * The vtable is built once, when the object is initialised, and register passes this same
     * instance to the library.
     */
    internal var vtable = UniffiVTableCallbackInterfaceSessionCallback.UniffiByValue(
        uniffiCallbackInterfaceSessionCallback.onSessionRefresh,
        uniffiCallbackInterfaceSessionCallback.onSessionDeleted,
        uniffiCallbackInterfaceSessionCallback.onRefreshFailed,
        uniffiCallbackInterfaceSessionCallback.onError,
        uniffiCallbackInterfaceSessionCallback.uniffiFree,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_proton_mail_uniffi_fn_init_callback_vtable_sessioncallback(vtable)
    }
}
