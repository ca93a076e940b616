package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer

public interface UniffiCallbackInterfaceSessionCallbackMethod2 : com.sun.jna.Callback {
    /**
     * The error payload is a serialized buffer passed by value.
     */
    public fun callback(`uniffiHandle`: Long, `e`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus, )
}
