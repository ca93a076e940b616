package uniffi.proton_mail_uniffi

/**
 * Why a session reports a failure: the network is lost, its authentication no longer holds, or
 * something else.
 */
public enum class SessionError {
    /**
     * There are only these three values and no catch-all entry.
     */
    NETWORK,AUTH,OTHER;
    companion object
}
