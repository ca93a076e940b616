package uniffi.proton_mail_uniffi

/**
 * Told each time the session's network status changes.
 */
public interface NetworkStatusChanged {
    /**
     * The tests show that setting the same status twice reports it only once.
     */
    fun `onNetworkStatusChanged`(`online`: kotlin.Boolean)

    companion object
}
