/*
 * Bundles one full set of mail settings into a single mutable record: plain text, flags and
 * unsigned numbers sit beside the MailSettings-prefixed types.
 */
package uniffi.proton_api_mail

/**
 * Every property is a var with no default, so construction needs all forty arguments, including an
 * explicit null for each of the six nullable ones. The generated equals, hashCode, copy and
 * toString cover every field, so changing one after use as a hash key changes its hash.
 */
data class MailSettings (
    var displayName: kotlin.String, 
    var signature: kotlin.String, 
    var theme: kotlin.String, 
    var autoSaveContacts: kotlin.Boolean, 
    var composerMode: MailSettingsComposerMode, 
    var messageButtons: MailSettingsMessageButtons, 
    var showImages: MailSettingsShowImages, 
    var showMoved: MailSettingsShowMoved, 
    var autoDeleteSpamAndTrashDays: kotlin.UInt?, 
    var almostAllMail: MailSettingsAlmostAllMail, 
    var nextMessageOnMove: MailSettingsNextMessageOnMove?, 
    var viewMode: MailSettingsViewMode, 
    var viewLayout: MailSettingsViewLayout, 
    var swipeLeft: MailSettingsSwipeAction, 
    var swipeRight: MailSettingsSwipeAction, 
    var shortcuts: kotlin.Boolean, 
    var pmSignature: MailSettingsPmSignature, 
    var pmSignatureReferralLink: kotlin.Boolean, 
    var imageProxy: kotlin.UInt, 
    var numMessagePerPage: kotlin.UInt, 
    var draftMimeType: kotlin.String, 
    var receiveMimeType: kotlin.String, 
    var showMimeType: kotlin.String, 
    var enableFolderColor: kotlin.Boolean, 
    var inheritParentFolderColor: kotlin.Boolean, 
    var submissionAccess: kotlin.Boolean, 
    var rightToLeft: MailSettingsComposerDirection, 
    var attachPublicKey: kotlin.Boolean, 
    var sign: kotlin.Boolean, 
    var pgpScheme: MailSettingsPgpScheme, 
    var promptPin: kotlin.Boolean, 
    var stickyLabels: kotlin.Boolean, 
    var confirmLink: kotlin.Boolean, 
    var delaySendSeconds: kotlin.UInt, 
    var fontFace: kotlin.String?, 
    var spamAction: MailSettingsSpamAction?, 
    var blockSenderConfirmation: kotlin.Boolean?, 
    var mobileSettings: MailSettingsMobileSettings?, 
    var hideRemoteImages: kotlin.Boolean, 
    var hideSenderImages: kotlin.Boolean
) {
    // The companion is empty; it gives extension functions a MailSettings.Companion receiver, so
    // they can be called as MailSettings.name().
    companion object
}
