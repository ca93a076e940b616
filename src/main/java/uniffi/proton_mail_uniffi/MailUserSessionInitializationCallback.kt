/*
 * Callback interface whose onStage receives MailUserSessionInitializationStage values; initialize
 * takes one.
 */
package uniffi.proton_mail_uniffi

public interface MailUserSessionInitializationCallback {
    
    fun onStage(`stage`: MailUserSessionInitializationStage)
    
    companion object
}
