package uniffi.proton_mail_uniffi

/**
 * An object that holds a native resource and releases it on destroy.
 */
interface Disposable {
    fun destroy()
    /**
     * Empty, so other code can attach extension functions to the interface.
     */
    companion object
}
