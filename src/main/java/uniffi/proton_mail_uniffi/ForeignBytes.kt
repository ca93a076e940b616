package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import com.sun.jna.Structure

/**
 * Length-prefixed byte data passed across the FFI.
 *
 * @suppress
 */
@Structure.FieldOrder("len", "data")
internal open class ForeignBytes : Structure() {
    @JvmField var len: Int = 0
    @JvmField var data: Pointer? = null

    /**
     * JNA passes the ByValue form as the struct itself, not as a pointer.
     */
    class ByValue : ForeignBytes(), Structure.ByValue
}
