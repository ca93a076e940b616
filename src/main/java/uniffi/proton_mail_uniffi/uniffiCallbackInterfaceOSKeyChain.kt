/*
 * Lets native code call a Kotlin OsKeyChain implementation through a table of callback objects.
 * Each callback takes the handle it is given, looks up the Kotlin object in
 * FfiConverterTypeOSKeyChain.handleMap, and wraps the method call in a lambda. It then hands that
 * lambda, a result writer and an OsKeyChainException handler to uniffiTraitInterfaceCallWithError,
 * which reports through uniffiCallStatus. uniffiFree drops the handle from the map. register
 * passes the vtable to the native library.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import uniffi.proton_api_core.RustBuffer
import uniffi.proton_api_core.UniffiRustCallStatus

// Callback Interface for OsKeyChain

internal object uniffiCallbackInterfaceOSKeyChain {
    internal object store: UniffiCallbackInterfaceOsKeyChainMethod0 {
        /**
         * The key arrives as a RustBuffer and is lifted to a String before store runs. store
         * returns Unit, so uniffiOutReturn is never written.
         */
        override fun callback(
            uniffiHandle: Long,
            `key`: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeOSKeyChain.handleMap.get(uniffiHandle)
            val makeCall = { ->
                    uniffiObj.`store`(
                        FfiConverterString.lift(`key`),
                    )
            }
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCallWithError(
                uniffiCallStatus,
                makeCall,
                writeReturn,
            ) {
                // Only OsKeyChainException is lowered through FfiConverterTypeOSKeyChainError into
                // the call status.
                e: OsKeyChainException -> FfiConverterTypeOSKeyChainError.lower(e)
            }
        }
    }

    internal object delete: UniffiCallbackInterfaceOsKeyChainMethod1 {
        override fun callback(
            uniffiHandle: Long,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeOSKeyChain.handleMap.get(uniffiHandle)
            val makeCall = { ->
                    uniffiObj.`delete`(
                        
                    )
            }
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCallWithError(
                uniffiCallStatus,
                makeCall,
                writeReturn,
            ) {
                e: OsKeyChainException -> FfiConverterTypeOSKeyChainError.lower(e)
            }
        }
    }

    internal object get: UniffiCallbackInterfaceOsKeyChainMethod2 {
        override fun callback(
            uniffiHandle: Long,
            uniffiOutReturn: RustBuffer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            // delete and get take no arguments besides the handle, so these calls pass an empty
            // argument list.
            val uniffiObj = FfiConverterTypeOSKeyChain.handleMap.get(uniffiHandle)
            val makeCall = { ->
                    uniffiObj.`get`(
                        
                    )
            }
            // The nullable String is lowered through the optional converter, so a null result
            // still writes a buffer into uniffiOutReturn.
            val writeReturn = { value: String? -> uniffiOutReturn.setValue(FfiConverterOptionalString.lower(value)) }
            uniffiTraitInterfaceCallWithError(
                uniffiCallStatus,
                makeCall,
                writeReturn,
            ) {
                e: OsKeyChainException -> FfiConverterTypeOSKeyChainError.lower(e)
            }
        }
    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // After removal, the handle no longer resolves in handleMap for later lookups.
            FfiConverterTypeOSKeyChain.handleMap.remove(handle)
        }
    }

    /**
     * The callbacks are passed by position, so their order must match the parameters of
     * UniffiByValue.
     */
    internal var vtable = UniffiVTableCallbackInterfaceOsKeyChain.UniffiByValue(
        store,
        delete,
        get,
        uniffiFree,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_proton_mail_uniffi_fn_init_callback_vtable_oskeychain(vtable)
    }
}
