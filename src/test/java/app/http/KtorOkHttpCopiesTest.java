/*
 * Tests the OkHttp engine helpers, the Ktor client setup, the JSON serialization step and the
 * request builder against a MockWebServer bound to 127.0.0.1. Suspending calls are made from Java
 * by passing lambdas as Kotlin Function2 values to runBlocking, with the continuation as the last
 * argument. Each test enqueues its response before sending the request, because the server answers
 * in queue order, and reads the recorded request afterwards with takeRequest.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import app.io.TextDecodingCollector;
import app.plugin.config.ComposedInstaller;
import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientKt;
import io.ktor.client.engine.okhttp.OkHttp;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.HttpRequestKt;
import io.ktor.client.statement.HttpResponse;
import io.ktor.client.statement.HttpStatement;
import io.ktor.http.ContentType;
import io.ktor.http.Headers;
import io.ktor.http.HttpMethod;
import io.ktor.http.URLParserKt;
import io.ktor.http.content.ChannelWriterContent;
import io.ktor.http.content.OutgoingContent;
import io.ktor.serialization.Configuration;
import io.ktor.serialization.kotlinx.json.JsonSupportKt;
import io.ktor.serialization.kotlinx.json.KotlinxSerializationJsonExtensionProvider;
import io.ktor.util.AttributeKey;
import io.ktor.util.reflect.TypeInfo;
import io.ktor.util.reflect.TypeInfoJvmKt;
import io.ktor.utils.io.ByteChannel;
import io.ktor.utils.io.ByteChannelKt;
import io.ktor.utils.io.ByteReadChannel;
import io.ktor.utils.io.ByteChannelCtorKt;
import io.ktor.utils.io.CoroutinesKt;
import io.ktor.utils.io.jvm.javaio.BlockingKt;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import net.torranor.RequestBuilder;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import response.DelegatingHttpCall;
import response.HttpCallImpl;

/** The Ktor client and OkHttp engine copies, against a server on 127.0.0.1. */
public class KtorOkHttpCopiesTest {
    private final MockWebServer server = new MockWebServer();

    /**
     * Port 0 picks a free port. Each test gets a fresh server, started here and shut down after
     * the test.
     */
    @Before public void start() throws Exception { server.start(InetAddress.getByName("127.0.0.1"), 0); }

    @After public void stop() throws Exception { server.shutdown(); }

    /**
     * Runs one suspending call to completion on the calling thread. The lambda returns either the
     * result or the suspension marker, which runBlocking waits on.
     */
    private static Object await(Function2<CoroutineScope, Continuation<? super Object>, Object> call) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    }

    /**
     * Reads through a blocking InputStream until the channel ends, so the channel must be finite
     * or closed. The bytes are decoded as UTF-8.
     */
    private static String text(ByteReadChannel channel) throws Exception {
        return new String(BlockingKt.toInputStream(channel, null).readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test public void engineStreamsBodyAndAdaptsHeaders() throws Exception {
        // Starts from the default client's builder and lets CONFIGURE_HEADERS adjust it before the
        // client is built.
        OkHttpClient.Builder builder = ((OkHttpClient) DefaultClientFactory.DEFAULT.invoke()).newBuilder();
        RequestConfigurator.CONFIGURE_HEADERS.invoke(builder);
        // A 302 with a Location header, plus one header sent twice with names differing only in
        // case. The asserted 302 shows the response is returned as is rather than followed.
        server.enqueue(new MockResponse().setResponseCode(302).setHeader("Location", "/elsewhere")
                .addHeader("X-Multi", "a").addHeader("x-multi", "b"));
        byte[] hello = "hello".getBytes(StandardCharsets.UTF_8);
        // The writer puts the five bytes of hello into whichever channel it is given.
        ChannelWriterContent content = new ChannelWriterContent((ch, c) -> ch.writeFully(hello, 0, 5, c),
                ContentType.Text.INSTANCE.getPlain(), null, null);
        // BodyWriter gets length 5 and a supplier of a channel that a writer coroutine fills by
        // running ChannelCopyCoroutine on the content.
        BodyWriter body = new BodyWriter(5L, () -> CoroutinesKt.writer(GlobalScope.INSTANCE,
                EmptyCoroutineContext.INSTANCE, false, (scope, c) -> new ChannelCopyCoroutine(content).invoke(scope, c))
                .getChannel());

        Response response = builder.build().newCall(new Request.Builder().url(server.url("/up")).post(body).build()).execute();

        assertEquals(302, response.code());
        // The server must have received the five streamed bytes.
        assertEquals("hello", server.takeRequest().getBody().readUtf8());
        // Lookups on the adapted headers ignore case, so X-MULTI finds both values. An absent name
        // gives null, not an empty list.
        Headers headers = new HeadersAdapter(response.headers());
        assertEquals(List.of("a", "b"), headers.getAll("X-MULTI"));
        assertEquals("/elsewhere", headers.get("location"));
        assertNull(headers.getAll("absent"));
        // entries() must list the name as x-multi with both values, though it was first sent as
        // X-Multi.
        Map.Entry<String, List<String>> multi = headers.entries().stream()
                .filter(e -> e.getKey().equals("x-multi")).findFirst().get();
        assertEquals(List.of("a", "b"), multi.getValue());
        // A body supplier that throws must make writeTo throw NetworkException. A null length is
        // accepted at construction.
        BodyWriter failing = new BodyWriter(null, () -> { throw new IllegalStateException("no body"); });
        assertThrows(NetworkException.class, () -> failing.writeTo(new Buffer()));
    }

    @Test public void composedConfigInstallsPluginsAndDelegatingCallHandsOnReplacedBody() throws Exception {
        // The client gets an OkHttp interceptor and JSON content negotiation through
        // ComposedInstaller, all set before the first request.
        HttpClient client = HttpClientKt.HttpClient(OkHttp.INSTANCE, config -> {
            config.engine(engine -> {
                InterceptorChain interceptors = new InterceptorChain();
                // Adds X-Added: 1 to every outgoing request, and the server must see it.
                interceptors.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("X-Added", "1").build()));
                engine.config((Function1) interceptors.pending);
                return Unit.INSTANCE;
            });
            // ComposedInstaller is given a null first argument and a block that registers the
            // default Json for application/json. The block casts its argument to Configuration.
            config.install(ContentNegotiation.Plugin, new ComposedInstaller(null, c -> {
                JsonSupportKt.json((Configuration) c, JsonSupportKt.getDefaultJson(), ContentType.Application.INSTANCE.getJson());
                return Unit.INSTANCE;
            }, 1));
            return Unit.INSTANCE;
        });
        // JSON body with a JSON content type, so content negotiation can decode it.
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody("[1,2,3]"));

        HttpRequestBuilder json = new HttpRequestBuilder();
        HttpRequestKt.url(json, server.url("/b").toString());
        // The response is kept because the delegating call below takes its status and headers from
        // it.
        HttpResponse origin = (HttpResponse) await((s, c) -> new HttpStatement(json, client).execute(c));
        // Java cannot use the reified typeInfo helper, so the TypeInfo for JsonArray is built by
        // hand and passed to body.
        TypeInfo arrayType = TypeInfoJvmKt.typeInfoImpl(JsonArray.class, Reflection.getOrCreateKotlinClass(JsonArray.class),
                Reflection.typeOf(JsonArray.class));
        assertEquals("[1,2,3]", await((s, c) -> origin.getCall().body(arrayType, c)).toString());
        assertEquals("1", server.takeRequest().getHeader("X-Added"));

        // The delegating call wraps a new call on the same client and the replacement bytes. It
        // must serve those bytes while keeping the status and headers of origin.
        DelegatingHttpCall delegating = new DelegatingHttpCall(new HttpCallImpl(client),
                ByteChannelCtorKt.ByteReadChannel("replaced".getBytes(StandardCharsets.UTF_8)), origin);
        assertEquals("replaced", text(delegating.getContent()));
        assertEquals(origin.getStatus(), delegating.getStatus());
        assertEquals("application/json", delegating.getHeaders().get("Content-Type"));
        client.close();
    }

    @Test public void jsonStepSerializesFlowsOnlyForUtf8() throws Exception {
        // The kotlinx JSON serialization extension for the default Json, which the step below uses
        // to serialize.
        io.ktor.serialization.kotlinx.KotlinxSerializationExtension extension = new KotlinxSerializationJsonExtensionProvider().extension(Json.Default);
        // TypeInfo for Flow<Int>, with Int as an invariant argument.
        TypeInfo flowOfInt = TypeInfoJvmKt.typeInfoImpl(Flow.class, Reflection.getOrCreateKotlinClass(Flow.class),
                Reflection.typeOf(Flow.class, KTypeProjection.Companion.invariant(Reflection.typeOf(Integer.class))));
        List<Object> emitted = new ArrayList<>();
        FlowCollector<Object> upstream = (value, c) -> { emitted.add(value); return Unit.INSTANCE; };
        // The step runs once with UTF-8 and once with ISO-8859-1. Each run emits one value
        // upstream, so emitted holds two entries in charset order.
        for (java.nio.charset.Charset charset : List.of(StandardCharsets.UTF_8, StandardCharsets.ISO_8859_1)) {
            TextDecodingCollector step = new TextDecodingCollector(upstream, ContentType.Application.INSTANCE.getJson(),
                    charset, flowOfInt, FlowKt.flowOf(new Object[] {1, 2}));
            await((s, c) -> step.emit(extension, c));
        }
        // The UTF-8 result is written into a channel that is then closed, so text can read to the
        // end. The flow of 1 and 2 must come out as the JSON array [1,2].
        ByteChannel channel = ByteChannelKt.ByteChannel(false);
        await((s, c) -> ((OutgoingContent.WriteChannelContent) emitted.get(0)).writeTo(channel, c));
        channel.close(null);
        assertEquals("[1,2]", text(channel));
        // For ISO-8859-1 the step emits null instead of content.
        assertNull(emitted.get(1));
    }

    @Test public void requestBuilderTakesFromAnother() {
        RequestBuilder source = new RequestBuilder();
        // Parses the string into the source's URL builder.
        URLParserKt.takeFrom(source.getUrl(), "http://127.0.0.1/a/b?q=1");
        source.setSettings(HttpMethod.Companion.getPost());
        source.setBody("payload");
        source.getHeaders().append("Token", "t");
        TypeInfo stringType = TypeInfoJvmKt.typeInfoImpl(String.class, Reflection.getOrCreateKotlinClass(String.class),
                Reflection.typeOf(String.class));
        source.setBodyType(stringType);

        RequestBuilder copy = new RequestBuilder();
        // takeFrom must carry over the URL, method, body, headers and body type.
        copy.takeFrom(source);

        assertEquals("http://127.0.0.1/a/b?q=1", copy.getUrl().buildString());
        assertEquals(HttpMethod.Companion.getPost(), copy.getSettings());
        assertEquals("payload", copy.getBody());
        assertEquals("t", copy.getHeaders().get("Token"));
        // assertSame: the execution context is shared by reference, not copied.
        assertSame(source.getExecutionContext(), copy.getExecutionContext());
        // A freshly built key with the name BodyTypeAttributeKey must find the body type set on
        // the source.
        assertEquals(stringType, copy.getAttributes().getOrNull(new AttributeKey<TypeInfo>("BodyTypeAttributeKey")));
    }
}
