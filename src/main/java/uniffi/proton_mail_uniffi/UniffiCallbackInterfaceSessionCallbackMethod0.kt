/*
 * JNA callback signature that takes only a handle and reports back through an output pointer and a
 * call-status struct.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import uniffi.proton_api_core.UniffiRustCallStatus

public interface UniffiCallbackInterfaceSessionCallbackMethod0 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: Long, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus, )
}
