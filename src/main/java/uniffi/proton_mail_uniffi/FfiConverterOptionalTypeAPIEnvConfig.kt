/*
 * Encodes a nullable ApiEnvConfig as a flag byte: 0 for null, or 1 followed by the form that
 * FfiConverterTypeAPIEnvConfig from proton_api_core writes.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer
import uniffi.proton_api_core.ApiEnvConfig
import uniffi.proton_api_core.FfiConverterTypeAPIEnvConfig

public object FfiConverterOptionalTypeAPIEnvConfig: FfiConverterRustBuffer<ApiEnvConfig?> {
    override fun read(buf: ByteBuffer): ApiEnvConfig? {
        // Any nonzero flag counts as present, and the config is then read from the next byte on.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeAPIEnvConfig.read(buf)
    }

    override fun allocationSize(value: ApiEnvConfig?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeAPIEnvConfig.allocationSize(value)
        }
    }

    override fun write(value: ApiEnvConfig?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeAPIEnvConfig.write(value, buf)
        }
    }
}
