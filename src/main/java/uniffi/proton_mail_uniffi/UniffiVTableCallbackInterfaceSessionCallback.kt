/*
 * Defines the JNA structure for the native function table of a session callback, with four event
 * entries and a free entry. The UniffiByValue subclass lets the table be passed by value, and
 * uniffiSetValue overwrites every slot from another table.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Structure

/**
 * These names set the native layout, and reordering them changes which entry native code reaches
 * through each slot.
 */
@Structure.FieldOrder(
    "onSessionRefresh",
    "onSessionDeleted",
    "onRefreshFailed",
    "onError",
    "uniffiFree",
)
internal open class UniffiVTableCallbackInterfaceSessionCallback(
    @JvmField internal var onSessionRefresh: UniffiCallbackInterfaceSessionCallbackMethod0? = null,
    @JvmField internal var onSessionDeleted: UniffiCallbackInterfaceSessionCallbackMethod1? = null,
    @JvmField internal var onRefreshFailed: UniffiCallbackInterfaceSessionCallbackMethod2? = null,
    @JvmField internal var onError: UniffiCallbackInterfaceSessionCallbackMethod3? = null,
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
) : Structure() {
    internal class UniffiByValue(
        onSessionRefresh: UniffiCallbackInterfaceSessionCallbackMethod0? = null,
        onSessionDeleted: UniffiCallbackInterfaceSessionCallbackMethod1? = null,
        onRefreshFailed: UniffiCallbackInterfaceSessionCallbackMethod2? = null,
        onError: UniffiCallbackInterfaceSessionCallbackMethod3? = null,
        uniffiFree: UniffiCallbackInterfaceFree? = null,
    ): UniffiVTableCallbackInterfaceSessionCallback(onSessionRefresh, onSessionDeleted, onRefreshFailed, onError, uniffiFree,), Structure.ByValue

   /**
    * All five slots are copied, including uniffiFree, so no slot keeps a reference from before the
    * copy.
    */
   internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceSessionCallback) {
        onSessionRefresh = other.onSessionRefresh
        onSessionDeleted = other.onSessionDeleted
        onRefreshFailed = other.onRefreshFailed
        onError = other.onError
        uniffiFree = other.uniffiFree
    }

}
