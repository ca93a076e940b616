/*
 * Forwards native network status changes to a Kotlin NetworkStatusChanged object registered under
 * a handle. onNetworkStatusChanged lifts the online byte to a Boolean and calls the object through
 * uniffiTraitInterfaceCall, which receives the call status to report into. uniffiFree removes the
 * handle from the same map the lookup reads. register passes the vtable holding both entries to
 * the native library.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import uniffi.proton_api_core.UniffiRustCallStatus

internal object uniffiCallbackInterfaceNetworkStatusChanged {
    internal object onNetworkStatusChanged: UniffiCallbackInterfaceNetworkStatusChangedMethod0 {
        override fun callback(
            `uniffiHandle`: Long,
            `online`: Byte,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeNetworkStatusChanged.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.onNetworkStatusChanged(
                    FfiConverterBoolean.lift(`online`),
                )
            }

            val writeReturn = { _: Unit -> }

            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                makeCall,
                writeReturn,
            )
        }
    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeNetworkStatusChanged.handleMap.remove(handle)
        }
    }

    /**
     * The entries are passed by position, so their order follows the UniffiByValue constructor's
     * parameters.
     */
    internal var vtable =
        UniffiVTableCallbackInterfaceNetworkStatusChanged.UniffiByValue(
            onNetworkStatusChanged,
            uniffiFree,
        )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_proton_mail_uniffi_fn_init_callback_vtable_networkstatuschanged(vtable)
    }
}
