/*
 * Checks that the buffer converters for mail settings, labels and message metadata write and read
 * back equal values, and that unknown enum or error tags are rejected with their fixed messages.
 * Every round trip goes through one helper that sizes the buffer from allocationSize, writes,
 * flips and reads, then demands the read consumed every byte written.
 */
package uniffi

import java.nio.ByteBuffer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import uniffi.proton_api_mail.FfiConverterTypeLabelType
import uniffi.proton_api_mail.FfiConverterTypeMailSettings
import uniffi.proton_api_mail.LabelType
import uniffi.proton_api_mail.MailSettings
import uniffi.proton_api_mail.MailSettingsAlmostAllMail
import uniffi.proton_api_mail.MailSettingsComposerDirection
import uniffi.proton_api_mail.MailSettingsComposerMode
import uniffi.proton_api_mail.MailSettingsMessageButtons
import uniffi.proton_api_mail.MailSettingsMobileSetting
import uniffi.proton_api_mail.MailSettingsMobileSettings
import uniffi.proton_api_mail.MailSettingsNextMessageOnMove
import uniffi.proton_api_mail.MailSettingsPgpScheme
import uniffi.proton_api_mail.MailSettingsPmSignature
import uniffi.proton_api_mail.MailSettingsShowImages
import uniffi.proton_api_mail.MailSettingsShowMoved
import uniffi.proton_api_mail.MailSettingsSpamAction
import uniffi.proton_api_mail.MailSettingsSwipeAction
import uniffi.proton_api_mail.MailSettingsViewLayout
import uniffi.proton_api_mail.MailSettingsViewMode
import uniffi.proton_api_mail.MessageAddress
import uniffi.proton_mail_common.AvatarInformation
import uniffi.proton_mail_common.FfiConverterTypeLocalLabel
import uniffi.proton_mail_common.FfiConverterTypeLocalMessageMetadata
import uniffi.proton_mail_common.LocalInlineLabelInfo
import uniffi.proton_mail_common.LocalLabel
import uniffi.proton_mail_common.LocalMessageMetadata
import uniffi.proton_mail_uniffi.FfiConverterRustBuffer
import uniffi.proton_mail_uniffi.FfiConverterTypeMailSessionError

class ConvertersTest {
    /**
     * If allocationSize were too small, write would overflow the exactly sized buffer; the final
     * assertion catches a read that stops short of what write wrote.
     */
    private fun <T> roundTrip(converter: FfiConverterRustBuffer<T>, value: T): T {
        val buf = ByteBuffer.allocate(converter.allocationSize(value).toInt())
        converter.write(value, buf)
        // flip sets the limit to the bytes written, so remaining afterwards counts only written
        // bytes the read left unread.
        buf.flip()
        return converter.read(buf).also { assertEquals(0, buf.remaining()) }
    }

    /**
     * Positional arguments with nulls in several optional slots, so this value covers the
     * absent-value path; full below fills the optional fields it names.
     */
    private val settings = MailSettings(
        "Alice", "-- Alice", "dark", true, MailSettingsComposerMode.MAXIMIZED,
        MailSettingsMessageButtons.UNREAD_FIRST, MailSettingsShowImages.BOTH, MailSettingsShowMoved.SENT, null,
        MailSettingsAlmostAllMail.ALMOST_ALL_MAIL, null, MailSettingsViewMode.MESSAGES, MailSettingsViewLayout.ROW,
        MailSettingsSwipeAction.ARCHIVE, MailSettingsSwipeAction.STAR, false, MailSettingsPmSignature.LOCKED, true,
        2u, 50u, "text/html", "text/plain", "text/html", true, false, true,
        MailSettingsComposerDirection.RIGHT_TO_LEFT, false, true, MailSettingsPgpScheme.MIME, true, false, true,
        10u, null, null, null, null, true, false,
    )

    @Test
    fun `mail settings read back equal with optional fields null and set`() {
        assertEquals(settings, roundTrip(FfiConverterTypeMailSettings, settings))
        val toolbar = MailSettingsMobileSetting(true, listOf("archive", "trash"))
        // The copy gives values to optional fields, so this round trip covers the present-value
        // path; mobileSettings reuses one toolbar and a variant with isCustom false.
        val full = settings.copy(
            autoDeleteSpamAndTrashDays = 30u, nextMessageOnMove = MailSettingsNextMessageOnMove.ENABLED_EXPLICIT,
            fontFace = "serif", spamAction = MailSettingsSpamAction.SPAM_AND_UNSUBSCRIBE,
            blockSenderConfirmation = false,
            mobileSettings = MailSettingsMobileSettings(toolbar, toolbar.copy(isCustom = false), toolbar),
        )
        assertEquals(full, roundTrip(FfiConverterTypeMailSettings, full))
    }

    @Test
    fun `local label reads back equal`() {
        // Unsigned numbers, strings, the enum LabelType.FOLDER and three booleans in one record.
        val label = LocalLabel(7u, "r7", 3u, "Work", "Projects/Work", "#ff0000", LabelType.FOLDER, 2u, true, false, true)
        assertEquals(label, roundTrip(FfiConverterTypeLocalLabel, label))
    }

    @Test
    fun `local message metadata reads back equal`() {
        val bob = MessageAddress("bob@example.com", "Bob")
        // Mixes a non-ASCII string, a repeated address, empty lists, nulls, a nested inline label
        // and an avatar, all of which must survive one round trip.
        val message = LocalMessageMetadata(
            1u, "m1", 2u, "address-1", 3u, "Hello é", true, bob, listOf(bob), emptyList(), emptyList(),
            4u, 5u, 6u, 7u, false, true, false, null, 0u, 8u, true, null,
            listOf(LocalInlineLabelInfo(9u, "Inbox", "#000")), AvatarInformation("B", "#123456"),
        )
        assertEquals(message, roundTrip(FfiConverterTypeLocalMessageMetadata, message))
    }

    @Test
    fun `unknown enum and error tags fail to read`() {
        val enumError = assertThrows(RuntimeException::class.java) {
            // Four bytes holding the big-endian Int 5, flipped for reading, give a tag that
            // LabelType's converter rejects.
            FfiConverterTypeLabelType.read(ByteBuffer.allocate(4).putInt(5).flip())
        }
        assertEquals("invalid enum value, something is very wrong!!", enumError.message)
        val errorError = assertThrows(RuntimeException::class.java) {
            // Same check for the error converter, with tag 14.
            FfiConverterTypeMailSessionError.read(ByteBuffer.allocate(4).putInt(14).flip())
        }
        // The two messages differ, so the test also tells which converter rejected the tag.
        assertEquals("invalid error enum value, something is very wrong!!", errorError.message)
    }
}
