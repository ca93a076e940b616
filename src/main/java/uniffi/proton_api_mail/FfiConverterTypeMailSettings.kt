/*
 * Converts MailSettings to and from its byte form in a ByteBuffer by handing each of its forty
 * fields to a converter for that field's type, in one fixed sequence. read consumes the fields in
 * that sequence and passes them by position to the MailSettings constructor. allocationSize adds
 * up the encoded size of every field, and write emits the fields in the same sequence. The three
 * methods must list the same fields in the same order. An insertion, removal or swap in only one
 * of them shifts every later field, and the rest of the buffer is then decoded wrongly.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer
import uniffi.proton_mail_uniffi.FfiConverterBoolean
import uniffi.proton_mail_uniffi.FfiConverterOptionalString
import uniffi.proton_mail_uniffi.FfiConverterOptionalUInt
import uniffi.proton_mail_uniffi.FfiConverterRustBuffer
import uniffi.proton_mail_common.FfiConverterString
import uniffi.proton_mail_uniffi.FfiConverterUInt

public object FfiConverterTypeMailSettings: FfiConverterRustBuffer<MailSettings> {
    /**
     * Reads forty values in write's order and passes them by position to the MailSettings
     * constructor, so the argument order must also match that constructor's parameters. Several
     * neighbouring fields share a type: the three leading Strings, the two swipe actions, and runs
     * of Booleans. A reordering among those would still decode without error but would put values
     * into the wrong properties.
     */
    override fun read(buf: ByteBuffer): MailSettings {
        return MailSettings(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterTypeMailSettingsComposerMode.read(buf),
            FfiConverterTypeMailSettingsMessageButtons.read(buf),
            FfiConverterTypeMailSettingsShowImages.read(buf),
            FfiConverterTypeMailSettingsShowMoved.read(buf),
            FfiConverterOptionalUInt.read(buf),
            FfiConverterTypeMailSettingsAlmostAllMail.read(buf),
            FfiConverterOptionalTypeMailSettingsNextMessageOnMove.read(buf),
            FfiConverterTypeMailSettingsViewMode.read(buf),
            FfiConverterTypeMailSettingsViewLayout.read(buf),
            FfiConverterTypeMailSettingsSwipeAction.read(buf),
            FfiConverterTypeMailSettingsSwipeAction.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterTypeMailSettingsPMSignature.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterTypeMailSettingsComposerDirection.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterTypeMailSettingsPGPScheme.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalTypeMailSettingsSpamAction.read(buf),
            FfiConverterOptionalBoolean.read(buf),
            FfiConverterOptionalTypeMailSettingsMobileSettings.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    /**
     * The result must equal the bytes write produces for the same value. String and optional
     * fields take space that depends on their content, so the total is computed for each value
     * rather than being a constant.
     */
    override fun allocationSize(value: MailSettings): ULong {
        return (
            FfiConverterString.allocationSize(value.displayName) +
            FfiConverterString.allocationSize(value.signature) +
            FfiConverterString.allocationSize(value.theme) +
            FfiConverterBoolean.allocationSize(value.autoSaveContacts) +
            FfiConverterTypeMailSettingsComposerMode.allocationSize(value.composerMode) +
            FfiConverterTypeMailSettingsMessageButtons.allocationSize(value.messageButtons) +
            FfiConverterTypeMailSettingsShowImages.allocationSize(value.showImages) +
            FfiConverterTypeMailSettingsShowMoved.allocationSize(value.showMoved) +
            FfiConverterOptionalUInt.allocationSize(value.autoDeleteSpamAndTrashDays) +
            FfiConverterTypeMailSettingsAlmostAllMail.allocationSize(value.almostAllMail) +
            FfiConverterOptionalTypeMailSettingsNextMessageOnMove.allocationSize(value.nextMessageOnMove) +
            FfiConverterTypeMailSettingsViewMode.allocationSize(value.viewMode) +
            FfiConverterTypeMailSettingsViewLayout.allocationSize(value.viewLayout) +
            FfiConverterTypeMailSettingsSwipeAction.allocationSize(value.swipeLeft) +
            FfiConverterTypeMailSettingsSwipeAction.allocationSize(value.swipeRight) +
            FfiConverterBoolean.allocationSize(value.shortcuts) +
            FfiConverterTypeMailSettingsPMSignature.allocationSize(value.pmSignature) +
            FfiConverterBoolean.allocationSize(value.pmSignatureReferralLink) +
            FfiConverterUInt.allocationSize(value.imageProxy) +
            FfiConverterUInt.allocationSize(value.numMessagePerPage) +
            FfiConverterString.allocationSize(value.draftMimeType) +
            FfiConverterString.allocationSize(value.receiveMimeType) +
            FfiConverterString.allocationSize(value.showMimeType) +
            FfiConverterBoolean.allocationSize(value.enableFolderColor) +
            FfiConverterBoolean.allocationSize(value.inheritParentFolderColor) +
            FfiConverterBoolean.allocationSize(value.submissionAccess) +
            FfiConverterTypeMailSettingsComposerDirection.allocationSize(value.rightToLeft) +
            FfiConverterBoolean.allocationSize(value.attachPublicKey) +
            FfiConverterBoolean.allocationSize(value.sign) +
            FfiConverterTypeMailSettingsPGPScheme.allocationSize(value.pgpScheme) +
            FfiConverterBoolean.allocationSize(value.promptPin) +
            FfiConverterBoolean.allocationSize(value.stickyLabels) +
            FfiConverterBoolean.allocationSize(value.confirmLink) +
            FfiConverterUInt.allocationSize(value.delaySendSeconds) +
            FfiConverterOptionalString.allocationSize(value.fontFace) +
            FfiConverterOptionalTypeMailSettingsSpamAction.allocationSize(value.spamAction) +
            FfiConverterOptionalBoolean.allocationSize(value.blockSenderConfirmation) +
            FfiConverterOptionalTypeMailSettingsMobileSettings.allocationSize(value.mobileSettings) +
            FfiConverterBoolean.allocationSize(value.hideRemoteImages) +
            FfiConverterBoolean.allocationSize(value.hideSenderImages)
        )
    }

    /**
     * Emits the fields in exactly the order read consumes them. The buffer must have at least
     * allocationSize(value) bytes remaining, because a ByteBuffer put past its limit throws
     * BufferOverflowException partway through the record.
     */
    override fun write(value: MailSettings, buf: ByteBuffer) {
            // The three leading Strings (displayName, signature, theme) look alike on the wire;
            // only their position ties each one to its property.
            FfiConverterString.write(value.displayName, buf)
            FfiConverterString.write(value.signature, buf)
            FfiConverterString.write(value.theme, buf)
            FfiConverterBoolean.write(value.autoSaveContacts, buf)
            FfiConverterTypeMailSettingsComposerMode.write(value.composerMode, buf)
            FfiConverterTypeMailSettingsMessageButtons.write(value.messageButtons, buf)
            FfiConverterTypeMailSettingsShowImages.write(value.showImages, buf)
            FfiConverterTypeMailSettingsShowMoved.write(value.showMoved, buf)
            FfiConverterOptionalUInt.write(value.autoDeleteSpamAndTrashDays, buf)
            FfiConverterTypeMailSettingsAlmostAllMail.write(value.almostAllMail, buf)
            FfiConverterOptionalTypeMailSettingsNextMessageOnMove.write(value.nextMessageOnMove, buf)
            FfiConverterTypeMailSettingsViewMode.write(value.viewMode, buf)
            FfiConverterTypeMailSettingsViewLayout.write(value.viewLayout, buf)
            // swipeLeft and swipeRight use the same converter, so swapping these two lines would
            // still decode cleanly but would exchange the two actions.
            FfiConverterTypeMailSettingsSwipeAction.write(value.swipeLeft, buf)
            FfiConverterTypeMailSettingsSwipeAction.write(value.swipeRight, buf)
            FfiConverterBoolean.write(value.shortcuts, buf)
            FfiConverterTypeMailSettingsPMSignature.write(value.pmSignature, buf)
            FfiConverterBoolean.write(value.pmSignatureReferralLink, buf)
            FfiConverterUInt.write(value.imageProxy, buf)
            FfiConverterUInt.write(value.numMessagePerPage, buf)
            // The three MIME type strings follow in draft, receive, show order, the same order in
            // which read assigns them.
            FfiConverterString.write(value.draftMimeType, buf)
            FfiConverterString.write(value.receiveMimeType, buf)
            FfiConverterString.write(value.showMimeType, buf)
            // enableFolderColor, inheritParentFolderColor and submissionAccess are a run of three
            // Booleans, another spot where a swap would go undetected at decode time.
            FfiConverterBoolean.write(value.enableFolderColor, buf)
            FfiConverterBoolean.write(value.inheritParentFolderColor, buf)
            FfiConverterBoolean.write(value.submissionAccess, buf)
            // rightToLeft goes through the ComposerDirection converter, the same type that read
            // uses at this position.
            FfiConverterTypeMailSettingsComposerDirection.write(value.rightToLeft, buf)
            FfiConverterBoolean.write(value.attachPublicKey, buf)
            FfiConverterBoolean.write(value.sign, buf)
            FfiConverterTypeMailSettingsPGPScheme.write(value.pgpScheme, buf)
            FfiConverterBoolean.write(value.promptPin, buf)
            FfiConverterBoolean.write(value.stickyLabels, buf)
            FfiConverterBoolean.write(value.confirmLink, buf)
            FfiConverterUInt.write(value.delaySendSeconds, buf)
            // Four nullable fields in a row (fontFace, spamAction, blockSenderConfirmation,
            // mobileSettings) each go through an optional converter, whose read must consume
            // exactly what its write produced so that the fields after them stay aligned.
            FfiConverterOptionalString.write(value.fontFace, buf)
            FfiConverterOptionalTypeMailSettingsSpamAction.write(value.spamAction, buf)
            FfiConverterOptionalBoolean.write(value.blockSenderConfirmation, buf)
            FfiConverterOptionalTypeMailSettingsMobileSettings.write(value.mobileSettings, buf)
            // The last two Booleans close the record; read consumes them as its final two
            // arguments, in this same order.
            FfiConverterBoolean.write(value.hideRemoteImages, buf)
            FfiConverterBoolean.write(value.hideSenderImages, buf)
    }
}
