/*
 * Drives MailSession end to end against a temporary folder, with in-memory test doubles for the
 * keychain and network callback that record what the core calls. Each test builds its session
 * through create, which points the session, users and logs folders into that folder, and seeds
 * stored sessions by writing a tab-separated sessions file first. The tests cover keychain use at
 * creation, creation failures, network status changes, login flows, stored session fields, user
 * sessions and use after close.
 */
package uniffi.proton_mail_uniffi

import java.io.File
import java.nio.file.Path
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class MailSessionTest {
    /**
     * JUnit gives each test a fresh folder, so no sessions file carries over between tests.
     */
    @TempDir
    lateinit var dir: Path

    /** Keeps the key in memory and counts the calls the core makes. */
    class MemoryKeyChain(var key: String? = null, val failure: OsKeyChainException? = null) : OsKeyChain {
        var gets = 0
        var stores = 0
        var deletes = 0

        override fun store(key: String) {
            stores++
            this.key = key
        }

        override fun delete() {
            deletes++
            key = null
        }

        override fun get(): String? {
            // Counted before the failure is thrown, so a failing get still shows in gets.
            gets++
            failure?.let { throw it }
            return key
        }
    }

    class NetworkEvents : NetworkStatusChanged {
        val seen = mutableListOf<Boolean>()
        override fun onNetworkStatusChanged(online: Boolean) {
            seen.add(online)
        }
    }

    /**
     * The session folder defaults to dir itself, where writeSessions puts its file; logDebug is
     * false and apiEnvConfig null.
     */
    private fun create(keyChain: OsKeyChain = MemoryKeyChain(), network: NetworkStatusChanged? = null,
                       sessionDir: File = dir.toFile()) =
        MailSession.create(sessionDir.path, dir.resolve("users").toString(), dir.resolve("logs").toString(),
            false, keyChain, null, network)

    /**
     * Each line gets a newline and holds session id, user id, email and name separated by tabs;
     * passing no lines leaves an empty file.
     */
    private fun writeSessions(vararg lines: String) = dir.resolve("sessions").toFile().writeText(lines.joinToString("") { "$it\n" })

    @Test
    fun `create asks the keychain for its key and stores a new one only when it holds none`() {
        val empty = MemoryKeyChain()
        create(empty).close()
        assertEquals(1, empty.gets)
        assertEquals(1, empty.stores)
        assertNotNull(empty.key)

        val holding = MemoryKeyChain("kept")
        create(holding).close()
        assertEquals(0, holding.stores)
        assertEquals("kept", holding.key)
    }

    @Test
    fun `a missing session folder and a failing keychain fail create`() {
        assertThrows(MailSessionException.Io::class.java) { create(sessionDir = dir.resolve("missing").toFile()) }
        val failing = MemoryKeyChain(failure = OsKeyChainException.Os("locked"))
        // The Os error thrown from get crosses to native code and comes back as the KeyChain case.
        assertThrows(MailSessionException.KeyChain::class.java) { create(failing) }
    }

    @Test
    fun `a network status change reaches the callback once`() {
        val events = NetworkEvents()
        create(network = events).use { session ->
            assertTrue(session.isNetworkConnected())
            session.setNetworkConnected(false)
            // The repeated false changes nothing, so seen holds a single entry.
            session.setNetworkConnected(false)
            assertFalse(session.isNetworkConnected())
            assertEquals(listOf(false), events.seen)
        }
    }

    @Test
    fun `a login flow starts online and fails offline`() {
        create().use { session ->
            session.newLoginFlow(null).close()
            session.setNetworkConnected(false)
            assertThrows(MailSessionException.Http::class.java) { session.newLoginFlow(null) }
        }
    }

    @Test
    fun `stored sessions read back with their fields`() {
        writeSessions("s1\tu1\talice@example.com\tAlice", "s2\tu2\tbob@example.com\t")
        create().use { session ->
            val (alice, bob) = session.storedSessions()
            assertEquals(listOf("s1", "u1", "alice@example.com", "Alice"),
                listOf(alice.sessionId(), alice.userId(), alice.email(), alice.name()))
            assertEquals("bob@example.com", bob.email())
            // The empty last field on the second line reads back as a null name.
            assertNull(bob.name())
        }
    }

    @Test
    fun `a user session opens for a stored session and not for a removed one`() {
        writeSessions("s1\tu1\talice@example.com\tAlice")
        create().use { session ->
            val stored = session.storedSessions().single()
            session.userContextFromSession(stored, null).close()
            // Emptying the file removes the session that the still-held stored object refers to.
            writeSessions()
            assertThrows(MailSessionException.Db::class.java) { session.userContextFromSession(stored, null) }
        }
    }

    @Test
    fun `a closed session refuses calls`() {
        val session = create()
        session.close()
        assertThrows(IllegalStateException::class.java) { session.isNetworkConnected() }
    }
}
