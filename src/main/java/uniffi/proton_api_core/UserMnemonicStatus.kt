/*
 * Maps each user mnemonic status to the unsigned byte code it carries.
 */
package uniffi.proton_api_core

enum class UserMnemonicStatus(val value: UByte) {
    	DISABLED(0u),
    	ENABLED_BUT_NOT_SET(1u),
    	ENABLED_NEEDS_RE_ACTIVATION(2u),
    	ENABLED_AND_SET(3u),
    	UNKNOWN(4u);

	companion object
}
