package dralalio.launcher

import app.launcher.AnyconAlias
import app.launcher.AnyconVote
import app.launcher.AnyconVotingRepository
import app.launcher.VotingRepository
import com.sun.net.httpserver.HttpServer
import dralalio.launcher.icon.anycon_voting.AppVoteRecord
import dralalio.launcher.util.exception.HttpException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress

/** J29: anycon votes need a signed-in account; sign-in is refused here, so a vote is answered 400 and nothing is sent. */
@RunWith(RobolectricTestRunner::class)
class J29AnyconVotingTest {
    private val requests = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            requests += ex.requestURI.toString()
            ex.sendResponseHeaders(200, -1)
            ex.close()
        }
    }
    private val votes = listOf(AnyconVote(AnyconAlias("com.example.mail"), 3))

    @Before
    fun start() {
        server.start()
        System.setProperty("launcher.api.url", "http://127.0.0.1:${server.address.port}/")
        Host.startProviders(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty("launcher.api.url")
    }

    @Test
    fun aVoteWithoutAnAccountIsRefusedBeforeAnyRequest() {
        val voting = GlobalContext.get().get<AnyconVotingRepository>(AnyconVotingRepository::class)
        val error = assertThrows(HttpException::class.java) { runBlocking { voting.submitVotes(votes) } }
        assertEquals(400, error.statusCode)
        // (the app's start may ask the same server for other things)
        assertTrue(requests.none { it.startsWith("/voting/") })
    }

    @Test
    fun votesMarkedAsCastAreKeptOnTheDevice() {
        val voting = GlobalContext.get().get<VotingRepository>(VotingRepository::class)
        assertTrue(voting.loadVotes().isEmpty())
        voting.markVoted(votes)
        assertEquals(listOf(AppVoteRecord("com.example.mail", 3)), voting.loadVotes())
    }
}
