/*
 * Converts LoginFlowException to and from a byte buffer using a 4-byte integer code from 1 to 11,
 * one per variant. read consumes the code and then a length-prefixed UTF-8 message through
 * FfiConverterString. write emits only the code, and allocationSize matches that with a fixed 4
 * bytes.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

internal object FfiConverterTypeLoginFlowError: FfiConverterRustBuffer<LoginFlowException> {
    override fun read(buf: ByteBuffer): LoginFlowException {
        
            // The code is read before any branch runs, so each branch's string starts right after
            // it; for example, code 11 followed by length 0 yields WrongMailboxPassword with an
            // empty message. Codes outside 1 to 11, including 0 or negative values, throw
            // RuntimeException without reading further.
            return when(buf.getInt()) {
                1 -> LoginFlowException.Request(
                    FfiConverterString.read(buf),
                )
                2 -> LoginFlowException.ServerProof(
                    FfiConverterString.read(buf),
                )
                3 -> LoginFlowException.Unsupported2Fa(
                    FfiConverterString.read(buf),
                )
                4 -> LoginFlowException.HumanVerificationRequired(
                    FfiConverterString.read(buf),
                )
                5 -> LoginFlowException.SrpProof(
                    FfiConverterString.read(buf),
                )
                6 -> LoginFlowException.InvalidState(
                    FfiConverterString.read(buf),
                )
                7 -> LoginFlowException.KeySecretDerivation(
                    FfiConverterString.read(buf),
                )
                8 -> LoginFlowException.KeySecretSaltFetch(
                    FfiConverterString.read(buf),
                )
                9 -> LoginFlowException.KeySecretAuthUpdate(
                    FfiConverterString.read(buf),
                )
                10 -> LoginFlowException.KeySecretDecryption(
                    FfiConverterString.read(buf),
                )
                11 -> LoginFlowException.WrongMailboxPassword(
                    FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
        
    }

    /**
     * Only the code is written, so this size never depends on the message text.
     */
    override fun allocationSize(value: LoginFlowException): ULong = 4UL

    override fun write(value: LoginFlowException, buf: ByteBuffer) {
        // Each number written here must equal the one read maps back to the same variant; for
        // example, WrongMailboxPassword is 11 in both places.
        when(value) {
            is LoginFlowException.Request -> {
                buf.putInt(1)
                Unit
            }
            is LoginFlowException.ServerProof -> {
                buf.putInt(2)
                Unit
            }
            is LoginFlowException.Unsupported2Fa -> {
                buf.putInt(3)
                Unit
            }
            is LoginFlowException.HumanVerificationRequired -> {
                buf.putInt(4)
                Unit
            }
            is LoginFlowException.SrpProof -> {
                buf.putInt(5)
                Unit
            }
            is LoginFlowException.InvalidState -> {
                buf.putInt(6)
                Unit
            }
            is LoginFlowException.KeySecretDerivation -> {
                buf.putInt(7)
                Unit
            }
            is LoginFlowException.KeySecretSaltFetch -> {
                buf.putInt(8)
                Unit
            }
            is LoginFlowException.KeySecretAuthUpdate -> {
                buf.putInt(9)
                Unit
            }
            is LoginFlowException.KeySecretDecryption -> {
                buf.putInt(10)
                Unit
            }
            is LoginFlowException.WrongMailboxPassword -> {
                buf.putInt(11)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }


}
