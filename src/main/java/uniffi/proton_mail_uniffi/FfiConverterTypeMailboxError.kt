/*
 * Converts MailboxException values to and from a ByteBuffer that starts with a 4-byte variant tag.
 * On reading, a string payload follows the tag. read maps tags 1 to 11 onto eleven subclasses,
 * each built from the following string. write emits only the tag, which allocationSize counts as 4
 * bytes. Both branches use the same numbering, so they must change together when variants change.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeMailboxError : FfiConverterRustBuffer<MailboxException> {
    /**
     * getInt takes the tag and moves the position forward by 4, then FfiConverterString.read takes
     * the message. For example, tag 4 followed by a string gives MailboxException.Context holding
     * it.
     */
    override fun read(buf: ByteBuffer): MailboxException {
        

        // Tags outside 1..11, including 0 and 12, reach the else branch and throw
        // RuntimeException.
        return when(buf.getInt()) {
            1 -> MailboxException.LabelNotFound(
                FfiConverterString.read(buf)
                )
            2 -> MailboxException.RemoteLabelNotFound(
                FfiConverterString.read(buf)
                )
            3 -> MailboxException.LabelDoesNotHaveRemoteId(
                FfiConverterString.read(buf)
                )
            4 -> MailboxException.Context(
                FfiConverterString.read(buf)
                )
            5 -> MailboxException.ActionQueue(
                FfiConverterString.read(buf)
                )
            6 -> MailboxException.InvalidAction(
                FfiConverterString.read(buf)
                )
            7 -> MailboxException.ConversationNotFound(
                FfiConverterString.read(buf)
                )
            8 -> MailboxException.ConversationException(
                FfiConverterString.read(buf)
                )
            9 -> MailboxException.ApiException(
                FfiConverterString.read(buf)
                )
            10 -> MailboxException.InvalidViewMode(
                FfiConverterString.read(buf)
                )
            11 -> MailboxException.Other(
                FfiConverterString.read(buf)
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * The size does not depend on the variant, since write puts one Int for every subclass.
     */
    override fun allocationSize(value: MailboxException): ULong {
        // Add 4 bytes for the `Int` that specifies which variant was written.
        return 4UL
    }

    /**
     * Each branch writes the number that read turns back into the same subclass. The exception's
     * message is not written.
     */
    override fun write(value: MailboxException, buf: ByteBuffer) {
        when(value) {
            is MailboxException.LabelNotFound -> {
                buf.putInt(1)
                Unit
            }
            is MailboxException.RemoteLabelNotFound -> {
                buf.putInt(2)
                Unit
            }
            is MailboxException.LabelDoesNotHaveRemoteId -> {
                buf.putInt(3)
                Unit
            }
            is MailboxException.Context -> {
                buf.putInt(4)
                Unit
            }
            is MailboxException.ActionQueue -> {
                buf.putInt(5)
                Unit
            }
            is MailboxException.InvalidAction -> {
                buf.putInt(6)
                Unit
            }
            is MailboxException.ConversationNotFound -> {
                buf.putInt(7)
                Unit
            }
            is MailboxException.ConversationException -> {
                buf.putInt(8)
                Unit
            }
            is MailboxException.ApiException -> {
                buf.putInt(9)
                Unit
            }
            is MailboxException.InvalidViewMode -> {
                buf.putInt(10)
                Unit
            }
            is MailboxException.Other -> {
                buf.putInt(11)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
