/*
 * Serializes ApiEnvConfig as nothing but its baseUrl string, so read, allocationSize and write all
 * delegate to the string converter. Any field added to the class must be handled in the same
 * position in all three.
 */
package uniffi.proton_api_core

import java.nio.ByteBuffer
import uniffi.proton_mail_uniffi.FfiConverterRustBuffer

public object FfiConverterTypeAPIEnvConfig: FfiConverterRustBuffer<ApiEnvConfig> {
    override fun read(buf: ByteBuffer): ApiEnvConfig {
        return ApiEnvConfig(
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: ApiEnvConfig) = (
            FfiConverterString.allocationSize(value.`baseUrl`)
    )

    override fun write(value: ApiEnvConfig, buf: ByteBuffer) {
        FfiConverterString.write(value.`baseUrl`, buf)
    }
}
