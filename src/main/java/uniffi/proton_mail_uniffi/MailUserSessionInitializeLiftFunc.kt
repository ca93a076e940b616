package uniffi.proton_mail_uniffi

/**
 * Void calls carry no payload, so lifting simply returns Unit.
 */
internal object MailUserSessionInitializeLiftFunc: (Unit) -> Unit {
    override fun invoke(value: Unit) {
        return
    }
}
