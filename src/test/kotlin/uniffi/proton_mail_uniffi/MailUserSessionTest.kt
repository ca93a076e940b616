/*
 * Tests a user session against files laid out in a fresh temporary directory. A sessions file
 * lists the stored sessions, and each user's directory holds the labels, settings and actions
 * files that a test writes before calling the session. Setup builds a MailSession over that
 * directory and opens the single stored session's user context, passing a callback that records
 * every event. Teardown closes the user before the session. The tests cover label lists, live
 * query updates, settings defaults, sender images, the action queue, offline failures, logout and
 * opening mailboxes.
 */
package uniffi.proton_mail_uniffi

import java.io.File
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import uniffi.proton_api_mail.LabelType
import uniffi.proton_api_mail.MessageAddress

class MailUserSessionTest {
    /**
     * JUnit injects a new directory for each test, so files written by one test never reach
     * another.
     */
    @TempDir
    lateinit var dir: Path

    /**
     * The logout test reads this key chain's delete count to see when the key is removed.
     */
    private val keyChain = MailSessionTest.MemoryKeyChain()
    private val events = SessionEvents()
    private lateinit var session: MailSession
    private lateinit var user: MailUserSession
    private lateinit var userDir: File

    /**
     * Each callback is recorded as a string in arrival order, and tests compare the whole list, so
     * any unexpected callback makes the equality fail.
     */
    class SessionEvents : SessionCallback {
        val seen = mutableListOf<String>()
        override fun onSessionRefresh() { seen.add("refresh") }
        override fun onSessionDeleted() { seen.add("deleted") }
        override fun onRefreshFailed(e: SessionError) { seen.add("refresh failed $e") }
        override fun onError(err: SessionError) { seen.add("error $err") }
    }

    class Updates : MailboxLiveQueryUpdatedCallback {
        var count = 0
        override fun onUpdated() { count++ }
    }

    /**
     * Each call replaces the labels file with one tab-separated record per argument. As the
     * assertions read them, the columns are id, remote id, parent id, name, colour, type and
     * order.
     */
    private fun labels(vararg lines: String) = File(userDir, "labels").writeText(lines.joinToString("") { "$it\n" })

    @BeforeEach
    fun open() {
        // Setup calls single() on the stored sessions, so this file must hold exactly one record;
        // its user id u1 names the user directory below.
        dir.resolve("sessions").toFile().writeText("s1\tu1\talice@example.com\tAlice\n")
        // The user directory is created up front so that tests can write their files into it.
        userDir = dir.resolve("users/u1").toFile().apply { mkdirs() }
        session = MailSession.create(dir.toString(), dir.resolve("users").toString(), dir.toString(), false, keyChain, null, null)
        // The recording callback is attached here, so every test can inspect what the session
        // reported.
        user = session.userContextFromSession(session.storedSessions().single(), events)
    }

    @AfterEach
    fun close() {
        // The user context is closed before the session that created it.
        user.close()
        session.close()
    }

    @Test
    fun `initialize reports every stage in order`() = runBlocking {
        val stages = mutableListOf<MailUserSessionInitializationStage>()
        user.initialize(object : MailUserSessionInitializationCallback {
            override fun onStage(stage: MailUserSessionInitializationStage) { stages.add(stage) }
        })
        // Comparing against values() requires every stage exactly once, in declaration order.
        assertEquals(MailUserSessionInitializationStage.values().toList(), stages)
    }

    @Test
    fun `labels split by type, sorted by order, with a nested folder's path`() {
        labels("1\tr1\t\tInbox\t#000\tsystem\t0", "2\tr2\t\tWork\t#111\tfolder\t2", "3\tr3\t2\tReports\t#222\tfolder\t1",
            "4\t\t\tUrgent\t#333\tlabel\t5", "5\tr5\t\tLater\t#444\tlabel\t3")
        // System and folder records are both movable and are sorted by the last column: Inbox 0,
        // Reports 1, Work 2.
        val folders = user.movableFolders()
        assertEquals(listOf("Inbox", "Reports", "Work"), folders.map { it.name })
        val reports = folders[1]
        // The path joins the parent's name and the child's: Reports has parent 2, which is Work,
        // giving "Work/Reports".
        assertEquals(listOf(3UL, "r3", 2UL, "Work/Reports", LabelType.FOLDER),
            listOf(reports.id, reports.rid, reports.parentId, reports.path, reports.labelType))
        val applicable = user.applicableLabels()
        // Only label-type records appear, ordered Later 3, then Urgent 5.
        assertEquals(listOf("Later", "Urgent"), applicable.map { it.name })
        // Urgent's remote id column is empty, which yields null.
        assertEquals(null, applicable[1].rid)
    }

    @Test
    fun `a live query is told at initialize and at events only when the labels changed`() = runBlocking {
        labels("1\tr1\t\tInbox\t#000\tsystem\t0")
        val updates = Updates()
        // use() closes the query when the block ends.
        user.newSystemLabelsObservedQuery(updates).use {
            user.initialize(object : MailUserSessionInitializationCallback {
                override fun onStage(stage: MailUserSessionInitializationStage) {}
            })
            assertEquals(1, updates.count)
            // Polling while the labels file is unchanged must not notify the query again.
            user.pollEvents()
            assertEquals(1, updates.count)
            labels("1\tr1\t\tInbox\t#000\tsystem\t0", "2\tr2\t\tSpam\t#000\tsystem\t1")
            // Adding the Spam record changes the labels, so this poll notifies a second time.
            user.pollEvents()
            assertEquals(2, updates.count)
        }
    }

    @Test
    fun `mail settings come from the file, with defaults without it`() {
        // With no settings file, both strings are empty.
        assertEquals(listOf("", ""), user.mailSettings().let { listOf(it.displayName, it.signature) })
        File(userDir, "settings").writeText("displayName=Alice A.\nsignature=Sent from my desk\n")
        val settings = user.mailSettings()
        assertEquals(listOf("Alice A.", "Sent from my desk"), listOf(settings.displayName, settings.signature))
        // The settings file holds no page size, so 50 is a default.
        assertEquals(50u, settings.numMessagePerPage)
    }

    @Test
    fun `sender images show the address's first letter, one or several at once`() = runBlocking {
        // With size, mode and format all null, the image is an SVG 32 wide.
        val one = String(user.imageForSender(MessageAddress("bob@example.com", "Bob"), null, null, null))
        assertTrue(one.startsWith("<svg") && one.contains("width=\"32\"") && one.contains(">B</text>"), one)
        // Neither sender has a display name, so the letters C and D can only come from the
        // addresses.
        val two = String(user.imageForSenders(
            listOf(MessageAddress("carol@example.com", ""), MessageAddress("dave@example.com", "")), 48u, "dark", "svg"))
        // One SVG is produced per sender, in list order.
        assertEquals(2, Regex("<svg").findAll(two).count())
        assertTrue(two.indexOf(">C<") < two.indexOf(">D<") && two.contains("width=\"48\""), two)
    }

    @Test
    fun `an unknown image mode or format fails`() {
        val bob = MessageAddress("bob@example.com", "Bob")
        // The unknown mode "sepia" raises its own exception type, while the unknown format "png"
        // falls under Other.
        assertThrows(MailSessionException.InvalidImageMode::class.java) { runBlocking { user.imageForSender(bob, null, "sepia", null) } }
        assertThrows(MailSessionException.Other::class.java) { runBlocking { user.imageForSender(bob, null, null, "png") } }
    }

    @Test
    fun `pending actions run one, then all`() = runBlocking {
        // Each line of the actions file is one queued action; running one removes the first line,
        // "move".
        val actions = File(userDir, "actions").apply { writeText("move\nstar\nlabel\n") }
        user.executePendingAction()
        assertEquals("star\nlabel\n", actions.readText())
        user.executePendingActions()
        // Running all of them empties the file without deleting it.
        assertEquals("", actions.readText())
    }

    @Test
    fun `offline, pending actions fail and leave the queue as it was`() {
        val actions = File(userDir, "actions").apply { writeText("move\n") }
        // Disconnecting the parent session also affects this user context.
        session.setNetworkConnected(false)
        assertThrows(MailSessionException.ActionQueue::class.java) { runBlocking { user.executePendingAction() } }
        assertThrows(MailSessionException.ActionQueue::class.java) { runBlocking { user.executePendingActions() } }
        // Both failed calls leave the queue file byte for byte as it was.
        assertEquals("move\n", actions.readText())
    }

    @Test
    fun `offline, events fail and the session callback hears of the lost network`() {
        session.setNetworkConnected(false)
        assertThrows(EventLoopException.Provider::class.java) { runBlocking { user.pollEvents() } }
        // The failure reaches the callback exactly once, as a NETWORK error and with no refresh
        // event.
        assertEquals(listOf("error NETWORK"), events.seen)
    }

    @Test
    fun `logout removes the session, tells the callback and deletes the key with the last session`() = runBlocking {
        // A second session for user u2 means the first logout is not the last one.
        dir.resolve("sessions").toFile().appendText("s2\tu2\tbob@example.com\t\n")
        user.logout()
        val left = session.storedSessions().single()
        assertEquals("s2", left.sessionId())
        assertEquals(listOf("deleted"), events.seen)
        // The key is kept while the s2 session still exists.
        assertEquals(0, keyChain.deletes)
        // A null callback is accepted, and use() closes the context after logging out.
        session.userContextFromSession(left, null).use { it.logout() }
        assertEquals(emptyList<StoredSession>(), session.storedSessions())
        // Removing the last session deletes the key exactly once.
        assertEquals(1, keyChain.deletes)
    }

    @Test
    fun `a mailbox opens as the inbox, by local id and by remote id`() = runBlocking {
        labels("1\tr1\t\tInbox\t#000\tsystem\t0", "2\tr2\t\tWork\t#111\tfolder\t1")
        Mailbox.inbox(user).close()
        Mailbox.withLocalId(user, 2UL).close()
        Mailbox.withRemoteId(user, "r2").close()
    }

    @Test
    fun `a mailbox for an unknown label fails`() {
        // No Inbox record is present, and label 3 has a blank remote id.
        labels("2\tr2\t\tWork\t#111\tfolder\t1", "3\t\t\tLocal\t#222\tlabel\t2")
        assertThrows(MailboxException.LabelNotFound::class.java) { runBlocking { Mailbox.inbox(user) } }
        assertThrows(MailboxException.LabelNotFound::class.java) { runBlocking { Mailbox.withLocalId(user, 9UL) } }
        assertThrows(MailboxException.RemoteLabelNotFound::class.java) { runBlocking { Mailbox.withRemoteId(user, "r9") } }
        // An empty remote id does not match label 3's blank remote id column.
        assertThrows(MailboxException.RemoteLabelNotFound::class.java) { runBlocking { Mailbox.withRemoteId(user, "") } }
    }
}
