/*
 * Maps week start choices to byte codes; codes 2 through 5 have no entry.
 */
package uniffi.proton_api_core

enum class WeekStart(val value: UByte) {
    	DEFAULT(0u),
    	MONDAY(1u),
    	SATURDAY(6u),
    	SUNDAY(7u);

	companion object
}
