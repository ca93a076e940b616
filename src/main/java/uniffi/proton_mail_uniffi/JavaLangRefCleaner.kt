/*
 * Adapts java.lang.ref.Cleaner to UniffiCleaner by wrapping each Cleaner.Cleanable it returns in a
 * UniffiCleaner.Cleanable.
 */
package uniffi.proton_mail_uniffi

import java.lang.ref.Cleaner

/**
 * The cleaner behind UniffiLib.CLEANER, running each task on java.lang.ref.Cleaner's thread.
 */
internal class JavaLangRefCleaner : UniffiCleaner {
    /**
     * One Cleaner, and so one cleaning thread, serves every registration made on this instance.
     */
    private val cleaner = Cleaner.create()

    override fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable =
        JavaLangRefCleanable(cleaner.register(value, cleanUpTask))

    private class JavaLangRefCleanable(private val cleanable: Cleaner.Cleanable) : UniffiCleaner.Cleanable {
        override fun clean() = cleanable.clean()
    }
}
