/*
 * Maps each user type to its byte code; the codes start at 1.
 */
package uniffi.proton_api_core

enum class UserType(val value: UByte) {
    	PROTON(1u),
    	MANAGED(2u),
    	EXTERNAL(3u);

	companion object
}
