package uniffi.proton_api_core

/**
 * Every component is served by the one native library; the system property
 * `uniffi.component.<name>.libraryOverride` may name another for a single component.
 */
internal fun findLibraryName(componentName: String): String {
    // Read on every call, so the property must be set before the library loads.
    val libOverride = System.getProperty("uniffi.component.$componentName.libraryOverride")
    if (libOverride != null) {
        return libOverride
    }
    return "proton_mail_uniffi"
}
