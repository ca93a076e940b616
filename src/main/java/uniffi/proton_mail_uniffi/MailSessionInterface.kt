/*
 * Declares the five session operations that MailSession implements over native calls.
 */
package uniffi.proton_mail_uniffi

interface MailSessionInterface {
    fun `isNetworkConnected`(): kotlin.Boolean
    fun `newLoginFlow`(`cb`: SessionCallback?): LoginFlow
    fun `setNetworkConnected`(`online`: kotlin.Boolean)
    fun `storedSessions`(): List<StoredSession>
    fun `userContextFromSession`(`session`: StoredSession, `cb`: SessionCallback?): MailUserSession
    companion object
}
