package uniffi.proton_api_core

/**
 * This component exports no API function of its own, so there is no checksum to compare.
 */
@Suppress("UNUSED_PARAMETER")
internal fun uniffiCheckApiChecksums(lib: UniffiLib) {
}
