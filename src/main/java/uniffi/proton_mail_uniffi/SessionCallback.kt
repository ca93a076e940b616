package uniffi.proton_mail_uniffi

/**
 * Told what happens to a signed-in session.
 */
public interface SessionCallback {
    fun `onSessionRefresh`()

    fun `onSessionDeleted`()

    /**
     * A failed refresh comes here, apart from onError.
     */
    fun `onRefreshFailed`(`e`: SessionError)

    fun `onError`(`err`: SessionError)

    companion object
}
