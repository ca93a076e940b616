package uniffi.proton_mail_uniffi

/**
 * Told each time the data behind a live query has changed.
 */
public interface MailboxLiveQueryUpdatedCallback {
    /**
     * Takes no arguments, so a listener must query again to learn what changed.
     */
    fun `onUpdated`()

    companion object
}
