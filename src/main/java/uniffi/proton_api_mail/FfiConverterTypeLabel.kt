/*
 * Converts a Label to and from its byte form in a ByteBuffer by passing each field to a converter
 * for that field's type. All three methods walk the same eleven fields in the same order.
 * allocationSize adds up their encoded sizes, write appends them, and read consumes them back to
 * rebuild a Label. Reader and writer stay in step only while that order is identical on both
 * sides.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer
import uniffi.proton_mail_uniffi.FfiConverterBoolean
import uniffi.proton_mail_uniffi.FfiConverterOptionalString
import uniffi.proton_mail_common.FfiConverterOptionalTypeLabelId
import uniffi.proton_mail_uniffi.FfiConverterRustBuffer
import uniffi.proton_mail_common.FfiConverterString
import uniffi.proton_mail_uniffi.FfiConverterUInt

public object FfiConverterTypeLabel: FfiConverterRustBuffer<Label> {
    /**
     * Values are passed by position, so the read order must match both write and the order of
     * Label's constructor parameters; each read moves buf's position past the field it consumed.
     */
    override fun read(buf: ByteBuffer): Label {
        return Label(
            FfiConverterString.read(buf),
            FfiConverterOptionalTypeLabelId.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterTypeLabelType.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterUInt.read(buf),
        )
    }

    /**
     * The sum must equal the number of bytes write emits for the same value, so it has to cover
     * exactly the same eleven fields.
     */
    override fun allocationSize(value: Label): ULong {
        return (
            FfiConverterString.allocationSize(value.id) +
            FfiConverterOptionalTypeLabelId.allocationSize(value.parentId) +
            FfiConverterString.allocationSize(value.name) +
            FfiConverterOptionalString.allocationSize(value.path) +
            FfiConverterString.allocationSize(value.color) +
            FfiConverterTypeLabelType.allocationSize(value.labelType) +
            FfiConverterBoolean.allocationSize(value.notify) +
            FfiConverterBoolean.allocationSize(value.display) +
            FfiConverterBoolean.allocationSize(value.sticky) +
            FfiConverterBoolean.allocationSize(value.expanded) +
            FfiConverterUInt.allocationSize(value.order)
        )
    }

    override fun write(value: Label, buf: ByteBuffer) {
            FfiConverterString.write(value.id, buf)
            FfiConverterOptionalTypeLabelId.write(value.parentId, buf)
            FfiConverterString.write(value.name, buf)
            FfiConverterOptionalString.write(value.path, buf)
            FfiConverterString.write(value.color, buf)
            FfiConverterTypeLabelType.write(value.labelType, buf)
            FfiConverterBoolean.write(value.notify, buf)
            FfiConverterBoolean.write(value.display, buf)
            FfiConverterBoolean.write(value.sticky, buf)
            FfiConverterBoolean.write(value.expanded, buf)
            FfiConverterUInt.write(value.order, buf)
    }
}
