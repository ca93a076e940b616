/*
 * Builds a throwaway folder holding one tab-separated stored-session line, four tab-separated
 * label lines and one settings line. It then runs a MailSession over that folder: it lists the
 * stored sessions, opens that user and runs initialization with a stage printer. It then reads
 * folders and settings, opens the inbox and logs out. `use` closes the user first, then the
 * session, before the folder is deleted.
 */
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import uniffi.proton_mail_uniffi.MailSession
import uniffi.proton_mail_uniffi.MailUserSessionInitializationCallback
import uniffi.proton_mail_uniffi.MailUserSessionInitializationStage
import uniffi.proton_mail_uniffi.Mailbox
import uniffi.proton_mail_uniffi.OsKeyChain

/**
 * Drives the core as an app does, in a temporary session folder holding one stored session, a
 * small labels file and the user's settings.
 */
fun main() = runBlocking {
    val dir = Files.createTempDirectory("mail-example").toFile()
    dir.resolve("sessions").writeText("s1\tu1\talice@example.com\tAlice\n")
    val userDir = dir.resolve("users/u1").apply { mkdirs() }
    userDir.resolve("labels").writeText(
        "1\tr1\t\tInbox\t#000000\tsystem\t0\n2\tr2\t\tWork\t#00aa00\tfolder\t2\n" +
            "3\tr3\t2\tReports\t#0000aa\tfolder\t3\n4\tr4\t\tArchive\t#777777\tsystem\t1\n"
    )
    userDir.resolve("settings").writeText("displayName=Alice Example\n")

    // Holds the key only in memory: `get` returns null until `store` runs, and `delete` clears it.
    val keyChain = object : OsKeyChain {
        var key: String? = null
        override fun store(key: String) { this.key = key }
        override fun delete() { key = null }
        override fun get(): String? = key
    }
    MailSession.create(dir.path, dir.resolve("users").path, dir.path, false, keyChain, null, null).use { session ->
        val stored = session.storedSessions()
        stored.forEach { println("stored session: ${it.email()} (${it.name()})") }
        // `single` throws unless exactly one session is stored, which the one-line sessions file
        // gives.
        session.userContextFromSession(stored.single(), null).use { user ->
            user.initialize(object : MailUserSessionInitializationCallback {
                override fun onStage(stage: MailUserSessionInitializationStage) = println("stage: $stage")
            })
            println("movable folders: ${user.movableFolders().joinToString { it.path ?: it.name }}")
            println("display name: ${user.mailSettings().displayName}")
            Mailbox.inbox(user).use { println("inbox opened") }
            user.logout()
        }
        println("stored sessions after logout: ${session.storedSessions().size}")
    }
    dir.deleteRecursively()
    // Makes the runBlocking block, and so main, return Unit rather than the Boolean from
    // deleteRecursively.
    Unit
}
