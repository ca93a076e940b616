package uniffi.proton_mail_uniffi

import com.sun.jna.Structure
import uniffi.proton_api_core.UniffiRustCallStatus

/**
 * The result of a foreign future returning Double, with the status of the call that made it.
 */
@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureStructF64(
    @JvmField internal var `returnValue`: Double = 0.0,
    @JvmField internal var `callStatus`: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    /**
     * Structure.ByValue makes JNA pass the struct itself, not a pointer. The defaults hold 0.0 and
     * a new status until they are filled.
     */
    internal class UniffiByValue(
        `returnValue`: Double = 0.0,
        `callStatus`: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ): UniffiForeignFutureStructF64(`returnValue`,`callStatus`,), Structure.ByValue
}
