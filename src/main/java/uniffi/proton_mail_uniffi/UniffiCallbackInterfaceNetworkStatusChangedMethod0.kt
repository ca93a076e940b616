/*
 * JNA callback signature that receives a handle and an online flag passed as a Byte, plus an
 * output pointer and a call status.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import uniffi.proton_api_core.UniffiRustCallStatus

public interface UniffiCallbackInterfaceNetworkStatusChangedMethod0 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: Long, `online`: Byte, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus, )
}
