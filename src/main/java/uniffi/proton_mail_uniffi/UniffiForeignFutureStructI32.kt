package uniffi.proton_mail_uniffi

import com.sun.jna.Structure
import uniffi.proton_api_core.UniffiRustCallStatus

/**
 * The result of a foreign future returning Int, with the status of the call that made it.
 */
@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureStructI32(
    @JvmField internal var `returnValue`: Int = 0,
    @JvmField internal var `callStatus`: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    /**
     * Structure.ByValue makes JNA pass the struct itself, not a pointer. The defaults hold 0 and a
     * new status until they are filled.
     */
    internal class UniffiByValue(
        `returnValue`: Int = 0,
        `callStatus`: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ): UniffiForeignFutureStructI32(`returnValue`,`callStatus`,), Structure.ByValue
}
