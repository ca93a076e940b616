/*
 * JNA struct whose FieldOrder fixes the native layout as len, then data; ByValue passes the struct
 * itself rather than a pointer to it.
 */
package uniffi.proton_mail_common

import com.sun.jna.Pointer
import com.sun.jna.Structure

@Structure.FieldOrder("len", "data")
internal open class ForeignBytes : Structure() {
    @JvmField var len: Int = 0
    @JvmField var data: Pointer? = null

    internal class ByValue : ForeignBytes(), Structure.ByValue
}
