/*
 * Runs the app's data clients against a StubServer whose origin the clients read from the
 * app.server system property. Each test builds its repositories, use cases or reporters fresh and
 * calls them inside runBlocking. It then checks either their results or, for the QoE posts, the
 * request bodies the server recorded. The texts test stops the server partway through to show that
 * a LocalDataSource filled by an earlier fetch answers the later calls.
 */
package app.texts

import android.app.Application
import app.cache.CacheStore
import app.qoe.LatencyReportResult
import app.qoe.LatencyReporter
import app.qoe.LogReportingResult
import app.qoe.QoeInfoReporter
import app.security.CacheDataSource
import app.ticket.TicketFetcher
import app.ticket.di.TicketServiceModule
import com.obdanex.androidtv.data.model.qoe.LatencyType
import events.UpToDateEvent
import events.UpdateAvailableEvent
import kotlinx.coroutines.runBlocking
import local.LocalDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.ApiError
import service.QoeServiceModule
import stubs.StubServer
import update.ForceUpdateUseCase

/** The data clients against the server stand-in: texts, device table, force update, tickets, QoE. */
@RunWith(RobolectricTestRunner::class)
class DataClientsTest {
    /**
     * Starts one server per test instance and, as a side effect of the initialiser, publishes its
     * origin under app.server, so the property already exists before any test body runs.
     */
    private val server = StubServer.start().also { System.setProperty("app.server", it.origin()) }
    private val context: Application get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        // The property is cleared before the server stops, so no later code finds an origin for a
        // server that has gone.
        System.clearProperty("app.server")
        server.stop()
    }

    @Test
    fun textsComeFromServerThenFromDataStoreWhenOffline() = runBlocking {
        val local = LocalDataSource(context)
        // The first fetch reaches the server. The LocalDataSource built from the same context is
        // then shared with the later repositories.
        val fetched = AppTextsRepository(app.network.ApiClient("test"), CacheStore(), local).getAppTexts("es")
        assertTrue(fetched.data!!.data!!.isNotEmpty())
        // From here no server answers, so any data returned must come from what the first fetch
        // left in local storage.
        server.stop()
        val offline = AppTextsRepository(app.network.ApiClient("test"), CacheStore(), local).getAppTexts("es")
        assertEquals(fetched.data!!.data, offline.data!!.data)
        // Only es was fetched while the server was up, so tr has nothing stored and the call
        // yields an ApiError instead of data.
        assertTrue(AppTextsRepository(app.network.ApiClient("test"), CacheStore(), local).getAppTexts("tr") is ApiError)
    }

    @Test
    fun deviceTableIsKeyedByModel() = runBlocking {
        // The device table is a map keyed by model, and the entry under robolectric carries the
        // display name Robolectric TV.
        assertEquals("Robolectric TV", DeviceRepository("test").getDevices().data!!["robolectric"]!!.deviceModel)
    }

    @Test
    fun forceUpdateComparesTheAppVersionWithTheRecord() = runBlocking {
        val client = app.config2.DeviceConfigClient("test")
        // With the server's default record, the use case reports that the app is up to date.
        assertTrue(ForceUpdateUseCase(client.client).execute() is UpToDateEvent)
        // Replaces the record the server serves. The minimum version given here is what makes the
        // next check report a forced update.
        server.data("force-update.json", """{"latestVersion":"v1.2.0","minimumVersion":"v1.1.8","url":"u","messageKey":"m","confirmKey":"c","dismissKey":"d"}""")
        // A new client and use case are built after the record changes, and the result is cast, so
        // any event other than UpdateAvailableEvent fails the test.
        val update = ForceUpdateUseCase(app.config2.DeviceConfigClient("test").client).execute() as UpdateAvailableEvent
        assertTrue(update.info.forceUpdate)
        assertEquals("u", update.info.url)
    }

    @Test
    fun ticketSignsTheStreamUrl() = runBlocking {
        val module = TicketServiceModule("test", "key")
        // The fetcher signs the given stream URL. The test checks only that a ticket query
        // parameter and an expiry come back.
        val ticket = TicketFetcher(module.ticketRepository, "http://127.0.0.1/live/one.m3u8", 180).fetch()
        assertTrue(ticket.result!!.url!!.contains("ticket="))
        assertTrue(ticket.result!!.expiresAt != null)
    }

    @Test
    fun qoeReportsCarryTheDeviceIdAndSession() = runBlocking {
        val local = LocalDataSource(context)
        // Both reporters share one LocalDataSource, which is what lets their two posts carry the
        // same userId.
        val latency = LatencyReporter(QoeServiceModule("test"), local, CacheDataSource(), context.packageManager, DeviceRepository("test"))
        assertEquals(LatencyReportResult.Success, latency.reportLatency(LatencyType.startup, 0.5, 1280, 720, 2000, "one"))
        val info = QoeInfoReporter(QoeServiceModule("test"), local, CacheDataSource(), context.packageManager, DeviceRepository("test"))
        assertEquals(LogReportingResult.Success, info.reportDeviceInfo(1280, 720, 2000, "EXOPLAYER_1", "m", "one"))
        // Takes the JSON body of the first request the server recorded on the latency path.
        val posted = server.received("/qoe/v1/latency")[0].getJSONObject("body")
        assertEquals(server.received("/qoe/v1/info")[0].getJSONObject("body").getString("userId"), posted.getString("userId"))
        assertEquals("Robolectric TV", posted.getString("deviceModel"))
        assertTrue(posted.getString("sessionId").isNotEmpty())
    }
}
