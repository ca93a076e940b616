/*
 * Declares a mail user session's operations: initialization that reports stages, running pending
 * actions, sender images, settings and label lists, live label queries, event polling and logout.
 * Suspending members can only be called from a coroutine or another suspend function.
 */
package uniffi.proton_mail_uniffi

import uniffi.proton_api_mail.MailSettings
import uniffi.proton_api_mail.MessageAddress
import uniffi.proton_mail_common.LocalLabel

public interface MailUserSessionInterface {
    
    fun `applicableLabels`(): List<LocalLabel>
    
    /**
     * Execute the next pending action if there is any.
     */
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    suspend fun `executePendingAction`()
    
    /**
     * Execute the pending actions.
     */
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    suspend fun `executePendingActions`()
    
    /**
     * Returns the image as raw bytes; size, mode and format are nullable, so callers may pass null
     * for any of them.
     */
    suspend fun `imageForSender`(`sender`: MessageAddress, `size`: kotlin.UInt?, `mode`: kotlin.String?, `format`: kotlin.String?): kotlin.ByteArray
    
    /**
     * Takes a list of senders but returns one ByteArray.
     */
    suspend fun `imageForSenders`(`senders`: List<MessageAddress>, `size`: kotlin.UInt?, `mode`: kotlin.String?, `format`: kotlin.String?): kotlin.ByteArray
    
    /**
     * Progress values of MailUserSessionInitializationStage are delivered through cb.onStage.
     */
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    suspend fun `initialize`(`cb`: MailUserSessionInitializationCallback)
    
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    suspend fun `logout`()
    
    fun `mailSettings`(): MailSettings
    
    fun `movableFolders`(): List<LocalLabel>
    
    /**
     * Create a live query for the system labels; [cb] is notified when they change.
     */
    fun `newSystemLabelsObservedQuery`(`cb`: MailboxLiveQueryUpdatedCallback): MailLabelsLiveQuery
    
    /**
     * Takes the same callback type and returns the same query type as the system-labels query.
     */
    fun `newFolderLabelsObservedQuery`(`cb`: MailboxLiveQueryUpdatedCallback): MailLabelsLiveQuery
    
    fun `newLabelLabelsObservedQuery`(`cb`: MailboxLiveQueryUpdatedCallback): MailLabelsLiveQuery
    
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    suspend fun `pollEvents`()
    
    
    companion object
}
