package uniffi.proton_mail_uniffi

/**
 * The app's secure store for the one key the core keeps; each method may throw
 * OsKeyChainException, which reaches the core as that error.
 */
public interface OsKeyChain {
    /**
     * create calls this only when get returned null, as the tests show.
     */
    fun `store`(`key`: kotlin.String)

    fun `delete`()

    /**
     * Null when no key is stored.
     */
    fun `get`(): kotlin.String?

    companion object
}
