package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer

public interface UniffiCallbackInterfaceMailUserSessionInitializationCallbackMethod0 : com.sun.jna.Callback {
    /**
     * The stage arrives as a serialized buffer that must be lifted before use.
     */
    public fun callback(`uniffiHandle`: Long, `stage`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus, )
}
