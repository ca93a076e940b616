/*
 * Wraps the SessionCallback converter so a missing callback can cross the buffer: null becomes the
 * single byte 0, and a present callback becomes 1 plus the callback's own encoding.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeSessionCallback: FfiConverterRustBuffer<SessionCallback?> {
    override fun read(buf: ByteBuffer): SessionCallback? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeSessionCallback.read(buf)
    }

    override fun allocationSize(value: SessionCallback?): ULong {
        if (value == null) {
            // A null callback costs exactly the one tag byte.
            return 1UL
        } else {
            return 1UL + FfiConverterTypeSessionCallback.allocationSize(value)
        }
    }

    override fun write(value: SessionCallback?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeSessionCallback.write(value, buf)
        }
    }
}
