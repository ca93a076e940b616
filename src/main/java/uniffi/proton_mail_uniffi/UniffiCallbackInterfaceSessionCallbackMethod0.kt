package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer

public interface UniffiCallbackInterfaceSessionCallbackMethod0 : com.sun.jna.Callback {
    /**
     * Its only inputs are the handle and the out-pointer for the result.
     */
    public fun callback(`uniffiHandle`: Long, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus, )
}
