/*
 * Holds one label's fields as a mutable data class, with unsigned ids and nullable rid, parentId
 * and path.
 */
package uniffi.proton_mail_common

import uniffi.proton_api_mail.LabelType

data class LocalLabel(
    var id: ULong, 
    var rid: String?, 
    var parentId: ULong?, 
    var name: String, 
    var path: String?, 
    var color: String, 
    var labelType: LabelType, 
    var order: UInt, 
    var notify: Boolean, 
    var expanded: Boolean, 
    var sticky: Boolean
) {
    /**
     * The empty companion lets extension members be declared on LocalLabel.Companion.
     */
    companion object
}
