/*
 * Lets native code call back into a Kotlin MailboxBackgroundResult object that it knows only by a
 * numeric handle. The vtable holds two entries. onBackgroundResult looks the object up in the
 * converter's handle map, lifts the error buffer and runs the call through
 * uniffiTraitInterfaceCall. uniffiFree drops the handle from that same map. register passes the
 * vtable to the native library.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import uniffi.proton_api_core.RustBuffer
import uniffi.proton_api_core.UniffiRustCallStatus

internal object uniffiCallbackInterfaceMailboxBackgroundResult {
    internal object onBackgroundResult: UniffiCallbackInterfaceMailboxBackgroundResultMethod0 {
        override fun callback(
            `uniffiHandle`: Long,
            `error`: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            // The lookup happens before makeCall is built, so it runs outside the call that
            // uniffiTraitInterfaceCall wraps.
            val uniffiObj = FfiConverterTypeMailboxBackgroundResult.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.onBackgroundResult(
                    FfiConverterOptionalTypeMailboxError.lift(`error`),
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
            FfiConverterTypeMailboxBackgroundResult.handleMap.remove(handle)
        }
    }

    internal var vtable =
        UniffiVTableCallbackInterfaceMailboxBackgroundResult.UniffiByValue(
            onBackgroundResult,
            uniffiFree,
        )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_proton_mail_uniffi_fn_init_callback_vtable_mailboxbackgroundresult(vtable)
    }
}
