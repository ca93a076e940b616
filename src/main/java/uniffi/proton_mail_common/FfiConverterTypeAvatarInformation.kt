/*
 * Encodes AvatarInformation as its text string followed by its color string, each in
 * FfiConverterString's length-prefixed UTF-8 form; read consumes them in that same order.
 */
package uniffi.proton_mail_common

import java.nio.ByteBuffer
import uniffi.proton_mail_uniffi.FfiConverterRustBuffer

public object FfiConverterTypeAvatarInformation: FfiConverterRustBuffer<AvatarInformation> {
    override fun read(buf: ByteBuffer): AvatarInformation {
        return AvatarInformation(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    /**
     * This is an upper bound, because each string is sized at 3 bytes per UTF-16 code unit.
     */
    override fun allocationSize(value: AvatarInformation): ULong = (
            FfiConverterString.allocationSize(value.`text`) +
            FfiConverterString.allocationSize(value.`color`)
    )

    override fun write(value: AvatarInformation, buf: ByteBuffer) {
        FfiConverterString.write(value.`text`, buf)
        FfiConverterString.write(value.`color`, buf)
    }
}
