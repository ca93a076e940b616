/*
 * Lays out, for JNA, the native-callable function table behind a
 * MailUserSessionInitializationCallback.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Structure

/**
 * Field order must match the native struct: onStage first, then uniffiFree.
 */
@Structure.FieldOrder("onStage", "uniffiFree")
internal open class UniffiVTableCallbackInterfaceMailUserSessionInitializationCallback(
    @JvmField internal var onStage: UniffiCallbackInterfaceMailUserSessionInitializationCallbackMethod0? = null,
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
) : Structure() {
    /**
     * The by-value form of the same layout.
     */
    internal class UniffiByValue(
        onStage: UniffiCallbackInterfaceMailUserSessionInitializationCallbackMethod0? = null,
        uniffiFree: UniffiCallbackInterfaceFree? = null,
    ): UniffiVTableCallbackInterfaceMailUserSessionInitializationCallback(onStage, uniffiFree,), Structure.ByValue
}
