/*
 * JNA structure holding a Long handle and an optional free callback; uniffiSetValue copies both
 * fields from another instance.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Structure

/**
 * JNA lays out the fields in this listed order, so the order must match the native struct.
 */
@Structure.FieldOrder("handle", "free")
public open class UniffiForeignFuture(
    @JvmField internal var `handle`: Long = 0.toLong(),
    @JvmField internal var `free`: UniffiForeignFutureFree? = null,
) : Structure() {
    internal fun uniffiSetValue(other: UniffiForeignFuture) {
        `handle` = other.`handle`
        `free` = other.`free`
    }

    /**
     * The Structure.ByValue marker makes JNA pass this struct by value.
     */
    public class UniffiByValue(
        `handle`: Long = 0.toLong(),
        `free`: UniffiForeignFutureFree? = null,
    ): UniffiForeignFuture(`handle`,`free`,), Structure.ByValue
}
