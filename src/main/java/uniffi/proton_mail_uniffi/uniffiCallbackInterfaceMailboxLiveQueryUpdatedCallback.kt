/*
 * Passes native update notifications on to a Kotlin MailboxLiveQueryUpdatedCallback held in a
 * handle map. onUpdated resolves the handle and calls the object's no-argument onUpdated through
 * uniffiTraitInterfaceCall. uniffiFree removes the handle, so the map stops holding the object.
 * register gives the vtable of both entries to the native library.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import uniffi.proton_api_core.UniffiRustCallStatus

internal object uniffiCallbackInterfaceMailboxLiveQueryUpdatedCallback {
    internal object onUpdated: UniffiCallbackInterfaceMailboxLiveQueryUpdatedCallbackMethod0 {
        override fun callback(`uniffiHandle`: Long, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
                val uniffiObj = FfiConverterTypeMailboxLiveQueryUpdatedCallback.handleMap.get(uniffiHandle)
                val makeCall = { -> uniffiObj.onUpdated(
                    )
                }

                // The method returns Unit, so nothing is written to uniffiOutReturn.
                val writeReturn = { _: Unit -> Unit } 

                uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
            }
    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeMailboxLiveQueryUpdatedCallback.handleMap.remove(handle)
        }
    }

    internal var vtable = UniffiVTableCallbackInterfaceMailboxLiveQueryUpdatedCallback.UniffiByValue(
        onUpdated,
        uniffiFree,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_proton_mail_uniffi_fn_init_callback_vtable_mailboxlivequeryupdatedcallback(vtable)
    }
}
