/*
 * Calls the API client's page, list, filter and item services against a StubServer and checks what
 * they decode, including the in-memory cache: once the server is stopped, a repeated call must
 * still succeed or return equal data. The server origin goes into the app.server property before
 * the client is built, and it is cleared after each test.
 */
package app.continuation

import app.model.filter.FilterDto
import app.mapping.toChannel
import app.model.getpages.Item
import client.ApiClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import result.ApiError
import result.ApiSuccess
import stubs.StubServer

class ContentApiTest {
    private val server = StubServer.start().also { System.setProperty("app.server", it.origin()) }
    private val client = ApiClient("test-agent")

    @After
    fun stop() {
        System.clearProperty("app.server")
        server.stop()
    }

    @Test
    fun pagesAreFetchedOnceThenServedFromMemory() = runBlocking {
        val fetcher = client.userService
        // The first call must reach the server carrying the user agent given to ApiClient.
        val pages = fetcher.fetchCached("en").data
        assertEquals("test-agent", server.userAgent)
        // The first inner page of the first page is cast to InnerPage to reach its packages, and
        // there must be two.
        val packages = pages[0].innerPages[0].let { (it as app.model.getpages.InnerPage).innerPages }
        assertEquals(2, packages.size)
        // With the server stopped, the second call can only succeed if the first result was kept
        // in memory.
        server.stop()
        assertTrue(fetcher.fetchCached("en") is ApiSuccess)
    }

    @Test
    fun categoryListAndItsFilterPagesDecode() = runBlocking {
        val lists = client.listRepository.fetchList("en", 201).data
        val filter = lists[0].item!!.filters!![0]
        assertEquals(true, filter.enabled)
        // The params string is a JSON object. Dropping its last character, the closing brace, lets
        // two more keys be appended: {"a":1} becomes
        // {"a":1,"include":["customField"],"pageNumber":3}.
        val body = filter.params!!.dropLast(1) + ",\"include\":[\"customField\"],\"pageNumber\":3}"
        val repository = client.mediaService
        val page = repository.fetchFilter("en", body).data as FilterDto
        assertEquals(3, page.page)
        assertEquals(7, page.total)
        assertEquals(1, page.items!!.size)
        server.stop()
        // The same language and request come from the cache.
        assertEquals(page, repository.fetchFilter("en", body).data)
    }

    @Test
    fun itemById_andAnUnknownIdIsAnError() = runBlocking {
        val repository = client.mediaService
        val channel = repository.fetchItem("tr", 101).data as Item
        assertEquals(101, channel.id)
        // toChannel maps item 101 to channel number 1 with an m3u8 stream, a logo URL on the
        // server origin, and no ticket. Item 102 must need a ticket.
        val live = channel.toChannel()
        assertEquals("1", live.number)
        assertTrue(live.stream.streamUrl.endsWith(".m3u8"))
        assertTrue(live.logoUrl.startsWith(server.origin()))
        assertEquals(false, live.requiresTicket)
        assertEquals(true, repository.fetchItem("tr", 102).data.toChannel().requiresTicket)
        // An unknown id gives an ApiError carrying code 404 rather than an exception.
        val missing = repository.fetchItem("tr", 999)
        assertTrue(missing is ApiError)
        assertEquals("404", missing.code)
    }
}
