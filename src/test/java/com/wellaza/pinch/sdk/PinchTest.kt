/*
 * Checks the Pinch SDK after its init provider starts it. One test covers granting and revoking
 * consent through the SDK's asynchronous callbacks. The other covers custom events and metadata,
 * which wait in the SDK's database until a configuration names their upload URL. await turns a
 * callback into a return value by polling while idling the main looper, and pendingEvents reads
 * the stored failed uploads on a separate thread. The @After hook clears WorkManager so the next
 * test's provider can initialise it again.
 */
package com.wellaza.pinch.sdk

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import com.sun.net.httpserver.HttpServer
import com.wellaza.pinch.core.api.ApiClient
import com.wellaza.pinch.core.api.PinchInitProvider
import com.wellaza.pinch.core.api.StartupBroadcastReceiver
import com.wellaza.pinch.core.service.RemoteConfig
import com.wellaza.pinch.sdk.Pinch.Consent
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The SDK starts as the platform starts it, through its manifest provider. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PinchTest {
    /** The provider initializes WorkManager once a process; each test stands for a new process. */
    @After
    fun forgetWorkManager() = WorkManagerImpl.setDelegate(null)

    /** Waits for a callback of the SDK's background queue, delivering the main thread's messages. */
    private fun <T : Any> await(call: ((T) -> Unit) -> Unit): T {
        var result: T? = null
        call { result = it }
        val end = System.currentTimeMillis() + 5000
        while (result == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            // Idling after each sleep runs any callback that the background queue posted to the
            // main looper.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // If no callback arrives within 5 s, result is still null and !! throws a
        // NullPointerException, which fails the test.
        return result!!
    }

    private fun pendingEvents() = Executors.newSingleThreadExecutor().submit<List<String>> {
        // Each stored upload becomes "METHOD type", for example "POST purchase", built from its
        // HTTP method and the type field of its JSON body. At most 100 rows are read.
        ApiClient.instance.database.eventDao().getFailedCustomEventUploads(100).map { it.httpMethod + " " + JSONObject(it.jsonString).getString("type") }
    }.get()

    @Test
    fun collectionStateAndConsents() {
        Robolectric.setupContentProvider(PinchInitProvider::class.java)
        Pinch.start()
        assertTrue(Pinch.started)
        assertTrue(await { Pinch.grant(arrayOf(Consent.ANALYTICS, Consent.ADS), it) })
        assertTrue(await { Pinch.revoke(arrayOf(Consent.ADS), it) })
        assertEquals(listOf(Consent.ANALYTICS), Pinch.grantedConsents)
        Pinch.stop()
        assertFalse(Pinch.started)
    }

    @Test
    fun eventsWaitInTheDatabaseUntilTheConfigurationGivesTheirUrl() {
        val received = LinkedBlockingQueue<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/events") { exchange ->
            received.add(exchange.requestMethod + " " + JSONObject(exchange.requestBody.reader().readText()).getString("type"))
            // A length of -1 sends a 200 with no response body.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        try {
            Robolectric.setupContentProvider(PinchInitProvider::class.java)
            Pinch.addCustomEvent("purchase", "{\"id\":7}")
            Pinch.setMetadata("profile", "{\"tier\":2}")
            // Per the assertion below, deleting collected data also drops the event and metadata
            // queued just before, so nothing is pending.
            await<Boolean> { Pinch.deleteCollectedData(it) }
            assertEquals(emptyList<String>(), pendingEvents())

            Pinch.addCustomEvent("purchase", "{\"id\":8}")
            Pinch.setMetadata("profile", "{\"tier\":3}")
            // An empty grant still completes. Per the assertion, both new items are then stored as
            // pending uploads, the event as POST and the metadata as PUT.
            await<Boolean> { Pinch.grant(arrayOf(), it) }
            assertEquals(listOf("POST purchase", "PUT profile"), pendingEvents())

            val url = "http://127.0.0.1:${server.address.port}/events"
            // commit writes synchronously, so the refresh below already reads the config with the
            // local server's URL.
            RuntimeEnvironment.getApplication().getSharedPreferences("com.wellaza.pinch.config", 0).edit()
                .putString("CONFIG", "{\"customEvent\":{\"url\":\"$url\"}}").commit()
            RemoteConfig.instance.refresh()
            // The boot broadcast is delivered by hand. Per the next assertions, it uploads the
            // stored items in the order they were added.
            StartupBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(), Intent(Intent.ACTION_BOOT_COMPLETED))
            // poll waits up to 5 s and returns null on timeout, which fails the equality.
            assertEquals("POST purchase", received.poll(5, TimeUnit.SECONDS))
            assertEquals("PUT profile", received.poll(5, TimeUnit.SECONDS))
            // A further grant round-trip lets the SDK's queue finish, after which no pending
            // uploads remain.
            await<Boolean> { Pinch.grant(arrayOf(), it) }
            assertEquals(emptyList<String>(), pendingEvents())
        } finally {
            server.stop(0)
        }
    }
}
