/*
 * Lists the initialization stages onStage can receive, declared from USER to FINISHED.
 */
package uniffi.proton_mail_uniffi

public enum class MailUserSessionInitializationStage {
    USER,MAIL_SETTINGS,ADDRESSES,EVENTS,LABELS,COUNTERS,FINISHED;
    companion object
}
