/*
 * Defines the native function table, as a JNA structure, through which Rust calls a Kotlin
 * background-result handler. It holds that callback and the hook that frees the handler's handle.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Structure

/**
 * JNA places the fields in memory in this order, so the order must match the native table.
 */
@Structure.FieldOrder("onBackgroundResult", "uniffiFree")
internal open class UniffiVTableCallbackInterfaceMailboxBackgroundResult(
    @JvmField internal var onBackgroundResult: UniffiCallbackInterfaceMailboxBackgroundResultMethod0? = null,
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
) : Structure() {
    internal class UniffiByValue(
        onBackgroundResult: UniffiCallbackInterfaceMailboxBackgroundResultMethod0? = null,
        uniffiFree: UniffiCallbackInterfaceFree? = null,
    ): UniffiVTableCallbackInterfaceMailboxBackgroundResult(onBackgroundResult, uniffiFree,), Structure.ByValue

   internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceMailboxBackgroundResult) {
        onBackgroundResult = other.onBackgroundResult
        uniffiFree = other.uniffiFree
    }

}
