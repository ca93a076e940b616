/*
 * JNA callback signature taking only a handle; unlike its siblings, its output slot is a
 * RustBuffer rather than a Pointer.
 */
package uniffi.proton_mail_uniffi

import uniffi.proton_api_core.RustBuffer
import uniffi.proton_api_core.UniffiRustCallStatus

public interface UniffiCallbackInterfaceOsKeyChainMethod2 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: Long, uniffiOutReturn: RustBuffer, uniffiCallStatus: UniffiRustCallStatus, )
}
