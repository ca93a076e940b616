/*
 * JNA callback signature that receives a handle and a by-value RustBuffer error, and reports back
 * through an output pointer and a call-status struct.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import uniffi.proton_api_core.RustBuffer
import uniffi.proton_api_core.UniffiRustCallStatus

public interface UniffiCallbackInterfaceMailboxBackgroundResultMethod0 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: Long, `error`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus, )
}
