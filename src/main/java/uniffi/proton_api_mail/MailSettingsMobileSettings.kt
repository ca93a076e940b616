/*
 * Groups three toolbar settings of the same shape: one each for message, conversation and list.
 */
package uniffi.proton_api_mail

data class MailSettingsMobileSettings (
    var `messageToolbar`: MailSettingsMobileSetting, 
    var `conversationToolbar`: MailSettingsMobileSetting, 
    var `listToolbar`: MailSettingsMobileSetting
) {
    companion object
}
