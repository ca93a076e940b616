package uniffi.proton_mail_common

import uniffi.proton_api_mail.LabelType

/**
 * Label data together with its total and unread message counts.
 */
data class LocalLabelWithCount(
    var id: ULong, 
    var rid: String?, 
    var parentId: ULong?, 
    var name: String, 
    var path: String?, 
    var color: String, 
    var labelType: LabelType, 
    var order: UInt, 
    var notified: Boolean, 
    var expanded: Boolean, 
    var sticky: Boolean, 
    var totalCount: ULong, 
    var unreadCount: ULong
) {
    /**
     * Empty companion object lets other files attach static-style extension functions to this
     * type, such as converters or factories.
     */
    companion object
}
