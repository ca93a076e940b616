package uniffi.proton_api_core

/**
 * The API environment a session talks to, given by its base URL.
 */
data class ApiEnvConfig (
    var `baseUrl`: String
) {
    /**
     * Empty, so other code can attach extension functions to the type.
     */
    companion object
}
