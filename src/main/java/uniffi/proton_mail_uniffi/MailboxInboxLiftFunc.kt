package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer

/**
 * Turns the returned pointer into a Mailbox through FfiConverterTypeMailbox.
 */
internal object MailboxInboxLiftFunc: Function1<Pointer, Mailbox> {
    override fun invoke(value: Pointer): Mailbox {
        return FfiConverterTypeMailbox.lift(value)
    }
}
