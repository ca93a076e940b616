/*
 * Reads and writes a nullable NetworkStatusChanged with a leading presence byte. read,
 * allocationSize and write must agree on that layout so the space reserved matches the bytes
 * written.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeNetworkStatusChanged: FfiConverterRustBuffer<NetworkStatusChanged?> {
    override fun read(buf: ByteBuffer): NetworkStatusChanged? {
        // Only a zero byte means null; any other value falls through to read the status.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeNetworkStatusChanged.read(buf)
    }

    override fun allocationSize(value: NetworkStatusChanged?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeNetworkStatusChanged.allocationSize(value)
        }
    }

    override fun write(value: NetworkStatusChanged?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeNetworkStatusChanged.write(value, buf)
        }
    }
}
