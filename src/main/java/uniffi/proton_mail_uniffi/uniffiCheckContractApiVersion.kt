package uniffi.proton_mail_uniffi

/**
 * Fails loading when the native library was built for another contract version than these
 * bindings, since every signature would then be suspect.
 */
internal fun uniffiCheckContractApiVersion(lib: UniffiLib) {
    // Must move together with the native library's contract version, because any mismatch throws
    // while loading.
    val bindingsContractVersion = 26
    val scaffoldingContractVersion = lib.ffi_proton_mail_uniffi_uniffi_contract_version()
    if (bindingsContractVersion != scaffoldingContractVersion) {
        throw RuntimeException("native contract version $scaffoldingContractVersion, but these bindings expect $bindingsContractVersion")
    }
}
