/*
 * Callback whose onBackgroundResult receives a nullable MailboxException, so null is allowed.
 */
package uniffi.proton_mail_uniffi

public interface MailboxBackgroundResult {
    
    fun `onBackgroundResult`(`error`: MailboxException?)
    
    companion object
}
