package app.continuation

import app.cache.FilterCache
import app.cache.memory.ListCache
import app.config.ServerSetting
import app.model.filter.FilterDto
import app.mapping.toChannel
import app.model.getpages.Item
import app.remote.ContentApi
import app.security.CacheDataSource
import client.JsonPlugin
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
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
    private val api = ContentApi(HttpClient(OkHttp) {
        expectSuccess = true
        defaultRequest { url(ServerSetting.baseUrl("https://api.example/")) }
        install(ContentNegotiation) { JsonPlugin.PLUGIN_INSTALLER.invoke(this) }
    })

    @After
    fun stop() {
        System.clearProperty("app.server")
        server.stop()
    }

    @Test
    fun pagesAreFetchedOnceThenServedFromMemory() = runBlocking {
        val fetcher = CacheFetcher(api, CacheDataSource())
        val pages = fetcher.fetchCached("en").data
        val packages = pages[0].innerPages[0].let { (it as app.model.getpages.InnerPage).innerPages }
        assertEquals(2, packages.size)
        server.stop()
        assertTrue(fetcher.fetchCached("en") is ApiSuccess)
    }

    @Test
    fun categoryListAndItsFilterPagesDecode() = runBlocking {
        val lists = ListRepository(api, ListCache()).fetchList("en", 201).data
        val filter = lists[0].item!!.filters!![0]
        assertEquals(true, filter.enabled)
        val body = filter.params!!.dropLast(1) + ",\"include\":[\"customField\"],\"pageNumber\":3}"
        val repository = FilterRepository(api, FilterCache())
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
        val repository = FilterRepository(api, FilterCache())
        val channel = repository.fetchItem("tr", 101).data as Item
        assertEquals(101, channel.id)
        val live = channel.toChannel()
        assertEquals("1", live.number)
        assertTrue(live.stream.streamUrl.endsWith(".m3u8"))
        assertTrue(live.logoUrl.startsWith(server.origin()))
        assertEquals(false, live.requiresTicket)
        assertEquals(true, repository.fetchItem("tr", 102).data.toChannel().requiresTicket)
        val missing = repository.fetchItem("tr", 999)
        assertTrue(missing is ApiError)
        assertEquals("404", missing.code)
    }
}
