/*
 * StoredSession registers its native free action here and calls clean() once its call counter
 * drops to zero.
 */
package uniffi.proton_mail_uniffi

interface UniffiCleaner {
    interface Cleanable {
        fun clean()
    }

    fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable

    companion object
}
