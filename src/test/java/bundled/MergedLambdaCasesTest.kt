/*
 * Invokes ConfigHandler and AuthHeaderInstaller, each built from a target object and an int that
 * selects the behaviour, against real Ktor, OkHttp, DataStore, coroutines and serialization
 * objects. Each check builds one handler and calls invoke with a single argument. It then asserts
 * either the effect on the target or the value returned.
 */
package bundled

import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.store.ConfigHandler
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import client.AuthHeaderInstaller
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.plugin
import io.ktor.http.HeadersBuilder
import io.ktor.utils.io.ByteChannel
import kotlin.reflect.KTypeProjection
import kotlin.reflect.typeOf
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Semaphore
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.builtins.TripleSerializer
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The library cases of the merged lambda classes ConfigHandler and AuthHeaderInstaller (DataStore needs Android's Build). */
@RunWith(RobolectricTestRunner::class)
@OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
class MergedLambdaCasesTest {

    @Test
    fun clientAndChannelLifecycleCases() {
        val failure = IllegalStateException("x")
        val client = HttpClient(OkHttp)
        // Given the client and a failure, the handler closes the client, so its engine is no
        // longer active.
        ConfigHandler(client, 8).invoke(failure)
        assertFalse(client.engine.isActive)
        val builder = OkHttpClient.Builder()
        val interceptor = Interceptor { it.proceed(it.request()) }
        // Given an interceptor, invoke adds it to the OkHttpClient.Builder passed in.
        ConfigHandler(interceptor, 11).invoke(builder)
        assertEquals(listOf(interceptor), builder.interceptors())
        val call = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:9/").build())
        // The call is only created, never executed, and the handler cancels it.
        ConfigHandler(call, 13).invoke(failure)
        assertTrue(call.isCanceled())
        val channel = ByteChannel()
        // Given the channel, the handler closes it for writing.
        ConfigHandler(channel, 16).invoke(failure)
        assertTrue(channel.isClosedForWrite)
        val semaphore = Semaphore(1, 1)
        // Semaphore(1, 1) starts with its one permit already taken. The handler releases it,
        // leaving one permit available.
        ConfigHandler(semaphore, 22).invoke(failure)
        assertEquals(1, semaphore.availablePermits)
    }

    @Test
    fun dataStoreCompletionCaseEndsTheStoreAndFreesItsFile() = runBlocking {
        val file = File.createTempFile("store", ".txt").also { it.delete() }
        val text = object : Serializer<String> {
            override val defaultValue = ""
            override suspend fun readFrom(input: InputStream) = input.readBytes().decodeToString()
            override suspend fun writeTo(t: String, output: OutputStream) = output.write(t.toByteArray())
        }
        // The serializer reads and writes the whole file as text. The file was deleted beforehand,
        // so the store starts from its empty default.
        val store = DataStoreFactory.create(text) { file }
        store.updateData { "a" }
        // Invoking with a failure ends this store.
        ConfigHandler(store, 0).invoke(IllegalStateException("ended"))
        // A final state ends the store's data flow without a value.
        assertTrue(runCatching { store.data.first() }.exceptionOrNull() is NoSuchElementException)
        // A new store on the same file reads a, so the first store had written it and no longer
        // blocks access to the file.
        assertEquals("a", DataStoreFactory.create(text) { file }.data.first())
    }

    @Test
    fun pluginInstallCaseInstallsAnewFromTheClientsConfiguration() {
        val client = HttpClient(OkHttp) { install(UserAgent) { agent = "tv" } }
        val before = client.plugin(UserAgent)
        // Given the client, the handler installs UserAgent again, building a new plugin instance
        // from the client's own settings, so the agent is still tv.
        ConfigHandler(UserAgent, 9).invoke(client)
        assertNotSame(before, client.plugin(UserAgent))
        assertEquals("tv", client.plugin(UserAgent).agent)
    }

    @Test
    fun descriptorCases() {
        val polymorphic = buildSerialDescriptor("p", PolymorphicKind.OPEN) {
            // Adds the polymorphic serializer's type and value elements to the descriptor being
            // built.
            ConfigHandler(PolymorphicSerializer(Number::class), 24).invoke(this)
        }
        assertEquals(listOf("type", "value"), polymorphic.elementNames.toList())
        assertEquals("kotlinx.serialization.Polymorphic<Number>", polymorphic.getElementDescriptor(1).serialName)
        val triple = TripleSerializer(Int.serializer(), String.serializer(), Long.serializer())
        // Adds the triple's first, second and third elements to the class descriptor.
        val descriptor = buildClassSerialDescriptor("t") { ConfigHandler(triple, 28).invoke(this) }
        assertEquals(listOf("first", "second", "third"), descriptor.elementNames.toList())
        // Given the descriptor, invoke formats element 1 as its name, a colon and that element's
        // serial name.
        assertEquals("second: kotlin.String", ConfigHandler(descriptor, 25).invoke(1))
        // This case ignores the list argument and returns the triple serializer itself.
        assertSame(triple, ConfigHandler(triple, 20).invoke(emptyList<Any>()))
    }

    @Test
    fun textCases() {
        val hex = StringBuilder()
        // Appends the byte as a percent sign followed by two uppercase hex digits, so 0x2F becomes
        // %2F.
        ConfigHandler(hex, 15).invoke(0x2F.toByte())
        assertEquals("%2F", hex.toString())
        val outer = typeOf<List<String>>()
        // A covariant projection prints as out plus the Java name of the type, and the star
        // projection prints as *.
        assertEquals("out java.lang.String", ConfigHandler(outer, 19).invoke(KTypeProjection.covariant(typeOf<String>())))
        assertEquals("*", ConfigHandler(outer, 19).invoke(KTypeProjection.STAR))
        // The range 1..2 is inclusive, so it selects indices 1 and 2 of abcd, giving bc.
        assertEquals("bc", ConfigHandler("abcd", 21).invoke(1..2))
        val headers = HeadersBuilder()
        // Sets the Token header to the handler's string.
        AuthHeaderInstaller("t", 4).invoke(headers)
        assertEquals("t", headers["Token"])
        // This case appends the argument to the stored string, so ab plus cd gives abcd.
        assertEquals("abcd", AuthHeaderInstaller("ab", 8).invoke("cd"))
    }
}
