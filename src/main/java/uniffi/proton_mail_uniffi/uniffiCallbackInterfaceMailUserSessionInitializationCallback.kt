/*
 * Routes Rust calls to a Kotlin session-initialization callback. onStage finds the object by
 * handle in the converter's handleMap, decodes the stage and invokes the object, while uniffiFree
 * drops the handle. register must run before Rust can reach either entry.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import uniffi.proton_api_core.RustBuffer
import uniffi.proton_api_core.UniffiRustCallStatus

internal object uniffiCallbackInterfaceMailUserSessionInitializationCallback {

    internal object onStage : UniffiCallbackInterfaceMailUserSessionInitializationCallbackMethod0 {
        override fun callback(`uniffiHandle`: Long,`stage`: RustBuffer.ByValue,uniffiOutReturn: Pointer,uniffiCallStatus: UniffiRustCallStatus,) {
            val uniffiObj = FfiConverterTypeMailUserSessionInitializationCallback.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onStage`(
                    FfiConverterTypeMailUserSessionInitializationStage.lift(stage)
                )
            }
            // onStage returns Unit, so nothing is written to uniffiOutReturn.
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }


    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Removing the entry drops the map's reference to the Kotlin object once Rust releases
            // the handle.
            FfiConverterTypeMailUserSessionInitializationCallback.handleMap.remove(handle)
        }
    }

    /**
     * The table lists onStage before uniffiFree, the order the native side expects for this
     * interface.
     */
    internal var vtable = UniffiVTableCallbackInterfaceMailUserSessionInitializationCallback.UniffiByValue(
        onStage,
        uniffiFree,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_proton_mail_uniffi_fn_init_callback_vtable_mailusersessioninitializationcallback(vtable)
    }
}
