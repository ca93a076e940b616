/*
 * JNA callback type that receives a single Long handle and returns nothing.
 */
package uniffi.proton_mail_uniffi

public interface UniffiCallbackInterfaceFree : com.sun.jna.Callback {
    public fun callback(`handle`: Long, )
}
