/*
 * Loads a video url into an ExoPlayer through a lazily built SdkClient that turns the request into
 * a UriProvider, then starts playback and counts seconds of content play. prepareMedia drops
 * errored media, returns early when the url is already loaded, and builds the SDK client on the
 * first call only. It then suspends until a provider is delivered, sets the media source,
 * re-registers the listener and restarts a one-second heartbeat. The listener added in init keeps
 * elapsedMs in step with the timeline, and readyTicks and watchJob are replaced on each new url.
 */
package app.player

import adinfo.AdIdResolver
import android.content.Context
import android.os.Build
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.ui.PlayerView
import app.ads.id.AdvertisingIdTask
import app.ads.id.ExecutorProvider
import app.ads.id.StaticUri
import app.ads.id.UriProvider
import logging.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sdkconfig.SdkBuilder
import sdkcore.SdkClient
import logging.Logger2 as SdkLogger
import sdkmeta.SdkMetadata
import sdkoptions.SdkOptions
import appinfo.AppInfo as Partner
import sdkrequest.UriRequest
import sdkstate.SdkCallback
import sessions.SessionManager as SdkState
import adview.AdViewHolder
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PlayerController(
    @JvmField val player : ExoPlayer,
    val context: Context
) {

    /**
     * Removed and re-added before each prepare, so it stays registered once however often
     * prepareMedia runs.
     */
    val listener = PlayerListener(player)

    /**
     * Null until the first prepareMedia call; after that the same client, built with that call's
     * player and playerView, is reused.
     */
    var sdk: SdkClient? = null

    var watchJob: Job? = null
    /**
     * Counts heartbeat ticks in which content, not an ad, was playing in the ready state; for
     * example 90 s of uninterrupted content play gives about 90. It is reset only when a new url
     * is loaded.
     */
    var readyTicks = 0
    /** The wall-clock time (epoch ms) of position 0 of the current window (HLS: EXT-X-PROGRAM-DATE-TIME). */
    @JvmField var elapsedMs = 0L

    init {
        player.addListener(object : Player.Listener {
            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                // The empty check is needed because getWindow on an empty timeline has no window
                // at the current index; each non-empty change re-reads the start time, so a moving
                // live window keeps elapsedMs current.
                if (!timeline.isEmpty) elapsedMs = timeline.getWindow(player.currentMediaItemIndex, Timeline.Window()).windowStartTimeMs
            }
        })
    }

    suspend fun prepareMedia(videoUrl:String, isAd:Boolean, playerView: PlayerView) {
        val playTimeCounter = 1000L


        // A player stopped by an error lets its stream go, so a retry loads the same url again.
        if (player.playerError != null) player.clearMediaItems()

        // With no current item, the null uri becomes the string "null", so any real url counts as
        // new.
        val localItem = player.currentMediaItem?.localConfiguration?.uri.toString()

        // One user agent string serves both the HTTP data source and the SDK config.
        val customUA = "com.streamco.androidtv/1.1.7 (Android/" +
                Build.VERSION.RELEASE.toString() +
                "; " +
                Locale.getDefault() +
                "; brand/" +
                Build.MANUFACTURER +
                "; model/" +
                Build.MODEL +
                "; build/" +
                Build.ID + ")"

        // Reloading the url already playing would restart it, so it returns early and keeps its
        // playback and tick count.
        if (videoUrl == localItem) return

        readyTicks = 0

        val dataConfig = DefaultHttpDataSource.Factory().setUserAgent(customUA)
        val f = DefaultExtractorsFactory()
        val factory = DefaultMediaSourceFactory(dataConfig, f)

        // Built only once per controller; later calls skip this whole block.
        if(sdk == null) {
            var partner = Partner(1, "com.streamco.androidtv", "1.1.7")
            val daionSdkConfig = SdkBuilder()
            daionSdkConfig.player = player
            daionSdkConfig.playerView = playerView
            daionSdkConfig.analyticsEnabled = false
            daionSdkConfig.metadata = SdkMetadata().apply {
                siteUrl = "https://www.streamco.example/"
                playerName = "Media3-Exoplayer"
                version = "1.2.1"
            }
            daionSdkConfig.partner = partner
            daionSdkConfig.userAgent = customUA
            daionSdkConfig.logger = SdkLogger()
            daionSdkConfig.options = SdkOptions(SdkOptions(false))

            sdk = SdkClient(daionSdkConfig, 0)
        }

        val urlRequest = UriRequest(videoUrl, isAd, 1)
        // Suspends prepareMedia until the continuation in resultHolder is resumed: the non-ad
        // branch resumes it at once, while the ad branch gives resultHolder to SdkCallback, so
        // resuming depends on that callback.
        val provider = suspendCoroutine<UriProvider> { continuation ->
            val resultHolder = ResultHolder(continuation)
            val client = sdk!!
            // Content requests notify the segment listeners and then resume with a StaticUri built
            // from the request's baseUrl.
            if (!isAd) {
                // Tell the registered segment listeners about the requested url
                val segmentCallbacks = (client.state as SdkState).segmentCallbacks
                if (segmentCallbacks != null) {
                    val callbacks = segmentCallbacks.callbacks
                    if (callbacks != null && !isAd) {
                        for (callback in callbacks) {
                            callback.onSourceRequested(videoUrl)
                        }
                    }
                }
                // Both branches resume with the same StaticUri; they differ only in the extra
                // partner call in the else branch.
                val cachedId = client.cachedId as String?
                val source = if (cachedId != null && cachedId.isNotEmpty()) {
                    StaticUri(urlRequest.baseUrl)
                } else {
                    val clientPartner = client.partner
                    partner.Partner(0, clientPartner.appName, clientPartner.appVersion)
                    StaticUri(urlRequest.baseUrl)
                }
                resultHolder.continuation.resume(source)
            } else {
                (SdkState.logger as Logger2).info("Daion: init starting - v:1.1.6")
                (SdkState.logger as Logger2).info("Daion: NATIVE get daion source")
                val viewHolder = client.viewHolder as AdViewHolder
                val viewContext = (viewHolder.view as View).context
                if (adinfo.AdIdProviders.providerServices(viewContext.packageManager).isNotEmpty()) {
                    val adContext = (viewHolder.view as View).context
                    val callback = SdkCallback(client, urlRequest, resultHolder, 0)
                    if (adinfo.AdIdProviders.providerServices(adContext.packageManager).isNotEmpty()) {
                        val applicationContext = adContext.applicationContext
                        // Hands the AdIdResolver future's result to AdIdFutureCallback, which
                        // wraps the SdkCallback, on ExecutorProvider.executor.
                        com.google.common.util.concurrent.Futures.addCallback(
                            androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(AdIdResolver(applicationContext, 0, 0)),
                            sdkstate.AdIdFutureCallback(callback),
                            ExecutorProvider.executor
                        )
                    } else {
                        // No id provider available: report an all-zero id
                        callback.onAdId("00000000-0000-0000-0000-000000000000", true)
                    }
                } else {
                    // Without id provider services the ad id comes from AdvertisingIdTask, which
                    // reports to the SdkCallback built with mode 1.
                    val adContext = (viewHolder.view as View).context
                    val callback = SdkCallback(client, urlRequest, resultHolder, 1)
                    AdvertisingIdTask(adContext, callback).execute()
                }
            }
        }

        // The played uri comes from the provider and may differ from videoUrl.
        val mediaItem = MediaItem.Builder().setUri(provider.buildUri()).build()

        val mediaSource = factory.createMediaSource(mediaItem)

        player.apply {
            setMediaSource(mediaSource)
            removeListener(listener)
            addListener(listener)
            prepare()
        }

        // Called after prepare, so playback starts as soon as the player becomes ready.
        player.play()

        // ---- Start 1s heartbeat that counts READY/PLAYING ticks ----
        watchJob?.cancel()
        // Runs on the main dispatcher, so the player's state getters are read on the main thread.
        watchJob = CoroutineScope(Dispatchers.Main).launch {
            // Loops until cancelled; in this class only the next prepareMedia call cancels it.
            while (true) {
                delay(playTimeCounter)
                // 3 is Player.STATE_READY, so buffering, pauses and ad breaks add no ticks; 10 s
                // of play that includes a 2 s ad adds about 8.
                if (player.isPlaying && !player.isPlayingAd && player.playbackState == 3) {
                    readyTicks++
                }
            }
        }


    }
}
