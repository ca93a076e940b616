/*
 * Converts LocateBlockquoteResult as two consecutive length-prefixed UTF-8 strings, with before
 * followed by after in both read and write.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

internal object FfiConverterTypeLocateBlockquoteResult : FfiConverterRustBuffer<LocateBlockquoteResult> {
    override fun read(buf: ByteBuffer): LocateBlockquoteResult {
        return LocateBlockquoteResult(
            before = FfiConverterString.read(buf),
            after = FfiConverterString.read(buf),
        )
    }

    /**
     * Sums each string's upper bound of 4 plus 3 bytes per UTF-16 unit; for example "ab" and ""
     * give 10 + 4 = 14.
     */
    override fun allocationSize(value: LocateBlockquoteResult): ULong = (
            FfiConverterString.allocationSize(value.`before`) +
                    FfiConverterString.allocationSize(value.`after`)
            )

    override fun write(value: LocateBlockquoteResult, buf: ByteBuffer) {
        FfiConverterString.write(value.`before`, buf)
        FfiConverterString.write(value.`after`, buf)
    }
}
