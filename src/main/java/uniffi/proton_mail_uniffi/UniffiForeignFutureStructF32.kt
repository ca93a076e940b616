package uniffi.proton_mail_uniffi

import com.sun.jna.Structure
import uniffi.proton_api_core.UniffiRustCallStatus

/**
 * The result of a foreign future returning Float, with the status of the call that made it.
 */
@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureStructF32(
    @JvmField internal var `returnValue`: Float = 0.0f,
    @JvmField internal var `callStatus`: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    /**
     * Structure.ByValue makes JNA pass the struct itself, not a pointer. The defaults hold 0.0f
     * and a new status until they are filled.
     */
    internal class UniffiByValue(
        `returnValue`: Float = 0.0f,
        `callStatus`: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ): UniffiForeignFutureStructF32(`returnValue`,`callStatus`,), Structure.ByValue
}
