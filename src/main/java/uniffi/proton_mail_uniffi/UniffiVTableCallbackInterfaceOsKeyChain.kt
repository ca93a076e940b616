/*
 * Defines the JNA structure for the native function table of an OS key-chain callback, with store,
 * delete and get entries plus a free entry. uniffiSetValue copies all four references from another
 * table.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Structure

/**
 * The layout order is store, delete, get, then uniffiFree. A slot left null becomes a null
 * function pointer in native memory.
 */
@Structure.FieldOrder("store", "delete", "get", "uniffiFree")
internal open class UniffiVTableCallbackInterfaceOsKeyChain(
    @JvmField internal var store: UniffiCallbackInterfaceOsKeyChainMethod0? = null,
    @JvmField internal var delete: UniffiCallbackInterfaceOsKeyChainMethod1? = null,
    @JvmField internal var get: UniffiCallbackInterfaceOsKeyChainMethod2? = null,
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
) : Structure() {
    internal class UniffiByValue(
        store: UniffiCallbackInterfaceOsKeyChainMethod0? = null,
        delete: UniffiCallbackInterfaceOsKeyChainMethod1? = null,
        get: UniffiCallbackInterfaceOsKeyChainMethod2? = null,
        uniffiFree: UniffiCallbackInterfaceFree? = null,
    ): UniffiVTableCallbackInterfaceOsKeyChain(store, delete, get, uniffiFree,), Structure.ByValue

   internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceOsKeyChain) {
        store = other.store
        delete = other.delete
        get = other.get
        uniffiFree = other.uniffiFree
    }

}
