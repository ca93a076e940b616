/*
 * Mutable record of one attachment's metadata, in which rid is the only nullable field.
 */
package uniffi.proton_mail_common

import uniffi.proton_api_mail.Disposition

public data class LocalAttachmentMetadata(
    public var `id`: ULong,
    public var `rid`: String?,
    public var `name`: String,
    public var `size`: ULong,
    public var `mimeType`: String,
    public var `disposition`: Disposition
) {
    public companion object
}
