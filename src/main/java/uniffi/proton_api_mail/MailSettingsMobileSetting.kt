/*
 * Record that pairs a custom flag with an ordered list of action strings.
 */
package uniffi.proton_api_mail

data class MailSettingsMobileSetting (
    var `isCustom`: Boolean, 
    var `actions`: List<String>
) {
    companion object
}
