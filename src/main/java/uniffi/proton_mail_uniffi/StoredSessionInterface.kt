/*
 * Kotlin-side contract for StoredSession's four string accessors, of which only name may return
 * null.
 */
package uniffi.proton_mail_uniffi

interface StoredSessionInterface {
    fun `email`(): String
    fun `name`(): String?
    fun `sessionId`(): String
    fun `userId`(): String
    companion object
}
