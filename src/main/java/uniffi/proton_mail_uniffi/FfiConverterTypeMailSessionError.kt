/*
 * Converts MailSessionException values to and from a ByteBuffer that starts with a 4-byte variant
 * tag. On reading, a string payload follows the tag. read maps tags 1 to 13 onto thirteen
 * subclasses, and each subclass is built from the string that follows. write emits only the tag,
 * and allocationSize reports the 4 bytes that tag takes. The numbering is shared by read and
 * write, so a variant added or reordered in one branch must get the same number in the other.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeMailSessionError : FfiConverterRustBuffer<MailSessionException> {
    /**
     * getInt takes the tag and moves the buffer position forward by 4, then
     * FfiConverterString.read takes the message. For example, a tag of 7 followed by a string
     * gives MailSessionException.Http holding that string.
     */
    override fun read(buf: ByteBuffer): MailSessionException {
        

        // Any tag outside 1..13, such as 0, a negative number or 14, reaches the else branch and
        // throws RuntimeException instead of returning an exception value.
        return when(buf.getInt()) {
            1 -> MailSessionException.Db(
                FfiConverterString.read(buf)
                )
            2 -> MailSessionException.Crypto(
                FfiConverterString.read(buf)
                )
            3 -> MailSessionException.KeyChain(
                FfiConverterString.read(buf)
                )
            4 -> MailSessionException.Io(
                FfiConverterString.read(buf)
                )
            5 -> MailSessionException.DbMigration(
                FfiConverterString.read(buf)
                )
            6 -> MailSessionException.KeyChainHasNoKey(
                FfiConverterString.read(buf)
                )
            7 -> MailSessionException.Http(
                FfiConverterString.read(buf)
                )
            8 -> MailSessionException.EventLoop(
                FfiConverterString.read(buf)
                )
            9 -> MailSessionException.ActionQueue(
                FfiConverterString.read(buf)
                )
            10 -> MailSessionException.PgpKeyAccess(
                FfiConverterString.read(buf)
                )
            11 -> MailSessionException.InvalidImageMode(
                FfiConverterString.read(buf)
                )
            12 -> MailSessionException.AddressDomainLogoException(
                FfiConverterString.read(buf)
                )
            13 -> MailSessionException.Other(
                FfiConverterString.read(buf)
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * The size is the same for every variant because write puts exactly one Int into the buffer,
     * whichever subclass it gets.
     */
    override fun allocationSize(value: MailSessionException): ULong {
        // Add 4 bytes for the `Int` that specifies which variant was written.
        return 4UL
    }

    /**
     * Each branch writes the same number that read turns back into that subclass. The message held
     * by the exception is not put into the buffer.
     */
    override fun write(value: MailSessionException, buf: ByteBuffer) {
        when(value) {
            is MailSessionException.Db -> {
                buf.putInt(1)
                Unit
            }
            is MailSessionException.Crypto -> {
                buf.putInt(2)
                Unit
            }
            is MailSessionException.KeyChain -> {
                buf.putInt(3)
                Unit
            }
            is MailSessionException.Io -> {
                buf.putInt(4)
                Unit
            }
            is MailSessionException.DbMigration -> {
                buf.putInt(5)
                Unit
            }
            is MailSessionException.KeyChainHasNoKey -> {
                buf.putInt(6)
                Unit
            }
            is MailSessionException.Http -> {
                buf.putInt(7)
                Unit
            }
            is MailSessionException.EventLoop -> {
                buf.putInt(8)
                Unit
            }
            is MailSessionException.ActionQueue -> {
                buf.putInt(9)
                Unit
            }
            is MailSessionException.PgpKeyAccess -> {
                buf.putInt(10)
                Unit
            }
            is MailSessionException.InvalidImageMode -> {
                buf.putInt(11)
                Unit
            }
            is MailSessionException.AddressDomainLogoException -> {
                buf.putInt(12)
                Unit
            }
            is MailSessionException.Other -> {
                buf.putInt(13)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
