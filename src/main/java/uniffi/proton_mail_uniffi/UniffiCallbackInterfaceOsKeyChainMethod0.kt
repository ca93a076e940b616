package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer

public interface UniffiCallbackInterfaceOsKeyChainMethod0 : com.sun.jna.Callback {
    /**
     * The key is passed as a serialized buffer by value.
     */
    public fun callback(`uniffiHandle`: Long, `key`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus, )
}
