/*
 * Defines the JNA structure for the native function table of a live-query update callback. It
 * pairs the update entry with the free entry that releases the callback's handle.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Structure

@Structure.FieldOrder("onUpdated", "uniffiFree")
internal open class UniffiVTableCallbackInterfaceMailboxLiveQueryUpdatedCallback(
    @JvmField internal var onUpdated: UniffiCallbackInterfaceMailboxLiveQueryUpdatedCallbackMethod0? = null,
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
) : Structure() {
    internal class UniffiByValue(
        onUpdated: UniffiCallbackInterfaceMailboxLiveQueryUpdatedCallbackMethod0? = null,
        uniffiFree: UniffiCallbackInterfaceFree? = null,
    ): UniffiVTableCallbackInterfaceMailboxLiveQueryUpdatedCallback(onUpdated, uniffiFree,), Structure.ByValue

   /**
    * Copies both function references from another table, so this instance points at the same
    * callbacks.
    */
   internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceMailboxLiveQueryUpdatedCallback) {
        onUpdated = other.onUpdated
        uniffiFree = other.uniffiFree
    }

}
