/*
 * Runs the content use cases against a local StubServer whose origin is stored in the app.server
 * system property. Every client in this class is built after that property is set. Each test
 * builds its loaders, fetchers and repositories from the shared ApiClient, two preference stores
 * in a fresh temporary directory, and an app-texts use case, then checks the decoded results.
 * After each test the property is cleared and the server stopped, so the next test instance starts
 * its own server with a fresh origin.
 */
package app.content

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import org.robolectric.RuntimeEnvironment
import app.cache.CacheStore
import app.result.PackageSelected
import app.state.PageList
import app.texts.AppTextsRepository
import app.texts.DeviceRepository
import app.ticket.di.TicketServiceModule
import client.ApiClient
import com.sun.net.httpserver.HttpServer
import com.obdanex.androidtv.domain.state.LiveChannelsUiState
import data.ContentDataSource
import epg.EpgModule
import java.io.File
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import local.LocalDataSource
import media.stream.CategoryItem
import media.stream.StreamSuccess
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.SuccessResult
import stubs.StubServer

/** The content use cases against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ContentUseCasesTest {
    /**
     * Kotlin runs property initialisers in order, so the app.server property already holds this
     * server's origin when the clients below are constructed.
     */
    private val server = StubServer.start().also { System.setProperty("app.server", it.origin()) }
    private val cms = ApiClient("test")
    /**
     * The nanoTime suffix gives each test instance its own directory, so preference files written
     * by one test are not read by another.
     */
    private val dir = File(System.getProperty("java.io.tmpdir"), "a2-" + System.nanoTime())
    /**
     * The stored package and the favourites live in two separate preference files of that
     * directory.
     */
    private val packages = PageDataSource(PreferenceDataStoreFactory.create { File(dir, "p.preferences_pb") })
    private val favorites = ContentDataSource(PreferenceDataStoreFactory.create { File(dir, "f.preferences_pb") })
    private val texts = GetAppTextsUseCase(AppTextsRepository(app.network.ApiClient("test"), CacheStore(), LocalDataSource(RuntimeEnvironment.getApplication())))

    @After
    fun stop() {
        // Clearing the property as well as stopping the server keeps the next test from seeing
        // this server's origin.
        System.clearProperty("app.server")
        server.stop()
    }

    @Test
    fun pagesAndTheStoredPackage() = runBlocking {
        // The result must be a PageList, otherwise the cast throws, and its page ids must be 1 and
        // 3 in that order.
        assertEquals(listOf(1, 3), (PageListLoader(cms).loadPages() as PageList).pages.map { it.id })
        // Package 12 is stored first, and the selection asserted below expects the stored package
        // at index 1, the second of the two titles.
        PageFetcher(packages).fetchPage(12).getOrThrow()
        val selection = (PackageLoader(cms, packages).loadPackages() as PackageSelected).selection
        assertEquals(listOf("Basic", "Premium") to 1, selection.packages.map { it.title } to selection.packageIndex)
    }

    @Test
    fun categoriesOfThePackage() = runBlocking {
        // Categories of package 11 must come back as a SuccessResult listing the three items in
        // server order.
        val result = CategoryRepository(cms, packages).loadCategories(11) as SuccessResult
        assertEquals(listOf(CategoryItem(201, "All channels"), CategoryItem(202, "News"), CategoryItem(203, "Kids")), result.categories)
    }

    @Test
    fun channelsOfAFilteredCategoryComePageByPage() = runBlocking {
        // Category 201 in package 11 must yield channel numbers 1 to 7 in order, joined from the
        // filter's pages.
        val list = ChannelListLoader(cms).loadChannels(201, 11) as LiveChannelsUiState.Success
        assertEquals((1..7).map { it.toString() }, list.channels.map { it.number })
    }

    @Test
    fun channelPagesThatOmitTheirNumberStillEnd() = runBlocking {
        // A proxy to the stand-in drops "page" from each filter answer; past six it fails, to end a loop.
        var filters = 0
        // Port 0 lets the system pick a free loopback port. The handler forwards every request to
        // the real server and relays its answer.
        val proxy = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        proxy.createContext("/") { ex ->
            val conn = URL(server.origin() + ex.requestURI).openConnection() as HttpURLConnection
            conn.requestMethod = ex.requestMethod
            // Only these two request headers are passed upstream.
            listOf("Accept-Language", "Content-Type").forEach { h -> ex.requestHeaders.getFirst(h)?.let { conn.setRequestProperty(h, it) } }
            // For POST the request body is copied upstream before the answer is read.
            if (ex.requestMethod == "POST") conn.apply { doOutput = true }.outputStream.use { ex.requestBody.copyTo(it) }
            var body = conn.inputStream.readBytes()
            // With page removed from each filter answer, the loader cannot read which page it
            // received, yet it must still stop.
            if (ex.requestURI.path == "/v1/item/filter") body = JSONObject(String(body)).apply { remove("page") }.toString().toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            // The counter rises only on filter requests, so the seventh filter call and every
            // later one get status 500.
            ex.sendResponseHeaders(if (ex.requestURI.path == "/v1/item/filter" && ++filters > 6) 500 else 200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        proxy.start()
        // The new ApiClient on the next line is created after this, so its requests go through the
        // proxy.
        System.setProperty("app.server", "http://127.0.0.1:" + proxy.address.port)
        // The finally block stops the proxy even when loading or the cast throws.
        val list = try { ChannelListLoader(ApiClient("test")).loadChannels(201, 11) as LiveChannelsUiState.Success } finally { proxy.stop(0) }
        assertEquals((1..7).map { it.toString() }, list.channels.map { it.number })
        // Three filter calls means the loader stopped well before the seventh call, where it would
        // get status 500, and it still delivered all seven channels.
        assertEquals(3, filters)
    }

    @Test
    fun programmesOfTwoDaysInTimeOrder() = runBlocking {
        // Two days of programmes for channel 101 starting today. They must be sorted by start and
        // cover exactly today and tomorrow.
        val programs = EpgRepository(EpgModule("test"), texts).loadEpg("101", LocalDate.now(), 2).programs
        assertEquals(programs.sortedBy { it.startDate }, programs)
        assertEquals(setOf(LocalDate.now(), LocalDate.now().plusDays(1)), programs.map { it.startDate.toLocalDate() }.toSet())
    }

    @Test
    fun favouritesToggleAndLoadWithTheirProgrammes() = runBlocking {
        val toggler = FavoriteToggler(favorites)
        // Toggling 105 twice removes it again, so 104 is the only favourite left.
        listOf(104, 105, 105).forEach { toggler.toggleFavorite(it) }
        // The repository is invoked as a function, and only the first emission of its flow is
        // checked. That emission must hold channel 104 with a current programme.
        val channels = ContentRepository(favorites, cms, EpgModule("test"), texts)().first()
        assertEquals(listOf(104), channels.map { it.id })
        assertTrue(channels[0].currentProgram != null)
    }

    @Test
    fun ticketedStreamGetsASignedUrl_andTheHeartbeatIsSent() = runBlocking {
        // The first channel of category 201's neighbour 205, loaded with package 0, is the one
        // whose ticket is requested.
        val channel = ChannelListLoader(cms).loadChannels(205, 0).let { (it as LiveChannelsUiState.Success).channels[0] }
        val stream = TicketInfoLoader(TicketServiceModule("test")).loadTicketInfo(channel).getOrThrow() as StreamSuccess
        // The ticket loader must return a StreamSuccess whose URL carries a ticket query
        // parameter.
        assertTrue(stream.streamUrl.contains("ticket="))
        // The check runs on a copy of the channel that carries the ticketed stream, and the server
        // must record exactly one view-update call.
        StreamAvailabilityChecker("test").checkAvailability(channel.copy(stream = stream), "12", 30).getOrThrow()
        assertEquals(1, server.received("/ues/client/view_update").size)
    }

    @Test
    fun deviceTableIsThere() = runBlocking {
        // Only the success of the device check is asserted.
        assertTrue(DeviceChecker(DeviceRepository("test")).checkDevice().isSuccess)
    }
}
