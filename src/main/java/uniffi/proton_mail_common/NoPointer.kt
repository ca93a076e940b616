package uniffi.proton_mail_common

/**
 * Marker object standing in for a missing native pointer.
 */
object NoPointer
