/*
 * Mutable value record for one label, in which only parentId and path may be null.
 */
package uniffi.proton_api_mail

data class Label (
    var `id`: String, 
    var `parentId`: String?, 
    var `name`: String, 
    var `path`: String?, 
    var `color`: String, 
    var `labelType`: LabelType, 
    var `notify`: Boolean, 
    var `display`: Boolean, 
    var `sticky`: Boolean, 
    var `expanded`: Boolean, 
    var `order`: UInt
) {
    companion object
}
