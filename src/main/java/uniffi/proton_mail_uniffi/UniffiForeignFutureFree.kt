package uniffi.proton_mail_uniffi

/**
 * Native code calls this to release the foreign future behind a handle.
 */
public interface UniffiForeignFutureFree : com.sun.jna.Callback {
    /**
     * Extending JNA's Callback lets native code call it through a function pointer.
     */
    public fun callback(`handle`: Long, )
}
