/*
 * Single Function1 whose caseId picks one of many small callbacks over one captured argument. The
 * callbacks are completion clean-ups (DataStore file release, closing HTTP engines, responses,
 * calls and channels, semaphore release), Ktor client setup (default request URLs, plugin
 * installation, OkHttp interceptors, response validation), text helpers (percent-encoding a byte,
 * rendering a type projection, substrings, collection elements) and kotlinx.serialization
 * descriptor builders. invoke runs some cases inline and routes the rest to handleError,
 * configureRequest, describeElement or buildDescriptor, which switch on the same caseId, so a case
 * number must match in invoke and in the helper it calls.
 */
package app.store;

import kotlin.NoWhenBranchMatchedException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.TripleSerializer;
import android.view.View;
import app.modules.QoeServiceModule;
import app.modules.SecondaryClient;
import app.modules.TertiaryClient;
import app.modules.TicketServiceModule;
import app.config.ServerSetting;
import androidx.datastore.core.DataStoreImpl;
import androidx.datastore.core.DataStoreInMemoryCache;
import androidx.datastore.core.FileStorage;
import androidx.datastore.core.Final;
import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.DefaultRequest;
import io.ktor.client.plugins.HttpCallValidator;
import io.ktor.client.plugins.HttpClientPlugin;
import io.ktor.client.plugins.HttpClientPluginKt;
import io.ktor.util.AttributeKey;
import io.ktor.util.Attributes;
import io.ktor.util.AttributesJvmKt;
import java.io.File;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeReference;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.KVariance;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.KSerializer;
import client.ApiClient;
import app.config2.DeviceConfigClient;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class ConfigHandler extends Lambda implements Function1 {
    /**
     * invoke lists 0 to 19, 21, 22 and 24 to 28; every other value, 20 and 23 among them, takes
     * the default branch that returns arg as a KSerializer.
     */
    public final int caseId;
    /**
     * Each branch casts arg to the type its caseId expects, so a mismatched pair fails with
     * ClassCastException.
     */
    public final Object arg;

    public ConfigHandler(Object obj, int i) {
        super(1);
        this.caseId = i;
        this.arg = obj;
    }

    /**
     * Formats element index of the descriptor in arg as the element name, a colon, a space and the
     * element's serial name; an element id whose descriptor is kotlin.Int gives "id: kotlin.Int".
     * Both branches do the same.
     */
    public final String describeElement(int index) {
        int caseId = this.caseId;
        Object arg = this.arg;
        switch (caseId) {
            case 25:
                {
                    SerialDescriptor descriptorData = (SerialDescriptor) arg;
                    return descriptorData.getElementName(index) + ": " + descriptorData.getElementDescriptor(index).getSerialName();
                }
            default:
                {
                    SerialDescriptor descriptor = (SerialDescriptor) arg;
                    return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName();
                }
        }
    }

    /**
     * th may be null; cases 0, 8 and 17 test it, case 16 passes it on and the other cases ignore
     * it.
     */
    public final void handleError(Throwable th) {
        try {
            switch (caseId) {
                case 0:
                    {
                        // On failure the cached state moves to Final carrying the cause, before
                        // the file is released.
                        if (th != null) {
                            ((DataStoreInMemoryCache) PrivateMembers.field(arg, "inMemoryCache")).tryUpdate(new Final(th));
                        }
                        // The file's absolute path leaves the shared active-files set under that
                        // set's lock, whether or not there was a failure.
                        Object lock = FileStorage.Companion.getActiveFilesLock$datastore_core_release();
                        DataStoreImpl store = (DataStoreImpl) arg;
                        synchronized (lock) {
                            FileStorage.Companion.getActiveFiles$datastore_core_release().remove(((File) ((Function0) PrivateMembers.field(PrivateMembers.field(store, "storage"), "produceFile")).invoke()).getAbsolutePath());
                        }
                        return;
                    }
                case 8:
                    // Only a failure cancels the engine; a null cause leaves it running.
                    if (th != null) {
                        kotlinx.coroutines.CoroutineScopeKt.cancel(((HttpClient) arg).getEngine(), null);
                    }
                    return;
                case 10:
                    ((io.ktor.client.engine.HttpClientEngine) arg).close();
                    return;
                case 12:
                    {
                        // A null response is skipped.
                        okhttp3.Response response = (okhttp3.Response) arg;
                        if (response != null) {
                            response.close();
                        }
                        return;
                    }
                case 13:
                    ((okhttp3.Call) arg).cancel();
                    return;
                case 16:
                    {
                        ((io.ktor.utils.io.ByteWriteChannel) arg).close(th);
                        return;
                    }
                case 17:
                    // Only a failure resumes the continuation in arg's end field, with a failed
                    // Result carrying the cause.
                    if (th != null) {
                        ((kotlin.coroutines.Continuation) PrivateMembers.field(arg, "end")).resumeWith(ResultKt.createFailure(th));
                    }
                    return;
                case 22:
                    ((kotlinx.coroutines.sync.Semaphore) arg).release();
                    return;
                default:
                    java.util.Objects.requireNonNull(arg);
                    throw null;
            }
        } catch (Throwable thrown) {
            // Checked exceptions are rethrown unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int caseId = this.caseId;
        // Stays null unless case 19 finds a TypeReference.
        TypeReference typeReference = null;
        Object arg = this.arg;
        switch (caseId) {
            case 0:
                handleError((Throwable) obj);
                return unit;
            case 1:
                {
                    // Returns true when the View's transition name is one of the names held in
                    // arg.
                    Map.Entry entry = (Map.Entry) obj;
                    Intrinsics.checkNotNullParameter(entry, "entry");
                    Iterable names = (Iterable) (Collection) arg;
                    View view = (View) entry.getValue();
                    return kotlin.collections.CollectionsKt.contains(names, androidx.core.view.ViewCompat.getTransitionName(view));
                }
            case 2:
                // Cases 2 to 7 only set the default request URL, each from a different client
                // type; see configureRequest.
                configureRequest((DefaultRequest.DefaultRequestBuilder) obj);
                return unit;
            case 3:
                configureRequest((DefaultRequest.DefaultRequestBuilder) obj);
                return unit;
            case 4:
                configureRequest((DefaultRequest.DefaultRequestBuilder) obj);
                return unit;
            case 5:
                configureRequest((DefaultRequest.DefaultRequestBuilder) obj);
                return unit;
            case 6:
                configureRequest((DefaultRequest.DefaultRequestBuilder) obj);
                return unit;
            case 7:
                configureRequest((DefaultRequest.DefaultRequestBuilder) obj);
                return unit;
            case 8:
                handleError((Throwable) obj);
                return unit;
            case 9:
                {
                    // Installs the plugin in arg: its configuration block is found under its key,
                    // an instance is prepared from it and installed, and the instance is recorded
                    // in the client's installed-plugins attributes, which are created on first
                    // use.
                    HttpClient client = (HttpClient) obj;
                    Intrinsics.checkNotNullParameter(client, "scope");
                    AttributeKey pluginsKey = HttpClientPluginKt.getPLUGIN_INSTALLED_LIST();
                    Function0 attributesFactory = () -> AttributesJvmKt.Attributes(true);
                    Attributes plugins = (Attributes) client.getAttributes().computeIfAbsent(pluginsKey, attributesFactory);
                    Map configs = (Map) PrivateMembers.field(client.getConfig$ktor_client_core(), "pluginConfigurations");
                    HttpClientPlugin plugin = (HttpClientPlugin) arg;
                    Object config = configs.get(plugin.getKey());
                    // A plugin with no stored configuration fails here with NullPointerException
                    // and is not installed.
                    Intrinsics.checkNotNull(config);
                    Object instance = plugin.prepare((Function1) config);
                    plugin.install(instance, client);
                    // The instance is recorded only after install returns, so a throwing install
                    // leaves no entry.
                    plugins.put(plugin.getKey(), instance);
                    return unit;
                }
            case 10:
                handleError((Throwable) obj);
                return unit;
            case 11:
                {
                    // Appends the interceptor in arg after any application interceptors already on
                    // the builder.
                    okhttp3.OkHttpClient.Builder builder = (okhttp3.OkHttpClient.Builder) obj;
                    Intrinsics.checkNotNullParameter(builder, "$this$config");
                    okhttp3.Interceptor interceptor = (okhttp3.Interceptor) arg;
                    Intrinsics.checkNotNullParameter(interceptor, "interceptor");
                    builder.interceptors().add(interceptor);
                    return unit;
                }
            case 12:
                handleError((Throwable) obj);
                return unit;
            case 13:
                handleError((Throwable) obj);
                return unit;
            case 14:
                {
                    HttpCallValidator.Config validator = (HttpCallValidator.Config) obj;
                    Intrinsics.checkNotNullParameter(validator, "$this$HttpResponseValidator");
                    // Copies the config's expectSuccess flag, then adds Ktor's default response
                    // validation, built from its class name by PrivateMembers.create.
                    validator.setExpectSuccess(((HttpClientConfig) arg).getExpectSuccess());
                    Function2 handler = (Function2) PrivateMembers.create("io.ktor.client.plugins.DefaultResponseValidationKt$addDefaultResponseValidation$1$1", (Object) null);
                    validator.validateResponse(handler);
                    return unit;
                }
            case 15:
                {
                    // Appends one byte as % and two uppercase hex digits: 32 gives %20, and -1
                    // gives %FF, because %X prints a negative byte as its unsigned value.
                    byte byteValue = ((Number) obj).byteValue();
                    ((StringBuilder) arg).append(String.format("%%%02X", byteValue));
                    return unit;
                }
            case 16:
                handleError((Throwable) obj);
                return unit;
            case 17:
                handleError((Throwable) obj);
                return unit;
            case 18:
                // An element that is the collection itself, compared by identity, prints as (this
                // Collection) instead of recursing.
                return obj == (kotlin.collections.AbstractCollection) arg ? "(this Collection)" : String.valueOf(obj);
            case 19:
                {
                    // Renders one type argument: a null variance gives "*", and otherwise the
                    // type's text gets "in " or "out " in front for IN or OUT, with no prefix for
                    // INVARIANT (ordinal 0); an OUT projection of kotlin.String gives "out
                    // kotlin.String".
                    KTypeProjection projection = (KTypeProjection) obj;
                    Intrinsics.checkNotNullParameter(projection, "it");
                    ((TypeReference) arg).getClass();
                    KVariance variance = projection.getVariance();
                    String text;
                    if (variance == null) {
                        text = "*";
                    } else {
                        KType type = projection.getType();
                        if (type instanceof TypeReference) {
                            typeReference = (TypeReference) type;
                        }
                        // A TypeReference is rendered by its asString through PrivateMembers.call;
                        // other types, or a null result, fall back to String.valueOf.
                        if (typeReference == null || (text = (String) PrivateMembers.call(typeReference, "asString", true)) == null) {
                            text = String.valueOf(type);
                        }
                        int ordinal = variance.ordinal();
                        if (ordinal != 0) {
                            String prefix;
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    // Any ordinal above 2 throws.
                                    throw new NoWhenBranchMatchedException();
                                }
                                prefix = "out ";
                            } else {
                                prefix = "in ";
                            }
                            text = prefix.concat(text);
                        }
                    }
                    return text;
                }
            case 21:
                {
                    kotlin.ranges.IntRange range = (kotlin.ranges.IntRange) obj;
                    Intrinsics.checkNotNullParameter(range, "it");
                    // Returns the characters of arg in the range, both ends included; "example"
                    // with 1..3 gives "xam".
                    return kotlin.text.StringsKt.substring((CharSequence) arg, range);
                }
            case 22:
                handleError((Throwable) obj);
                return unit;
            case 24:
                // Cases 24, 26 and 28 fill a descriptor builder; see buildDescriptor.
                buildDescriptor((ClassSerialDescriptorBuilder) obj);
                return unit;
            case 25:
                return describeElement(((Number) obj).intValue());
            case 26:
                buildDescriptor((ClassSerialDescriptorBuilder) obj);
                return unit;
            case 27:
                return describeElement(((Number) obj).intValue());
            case 28:
                buildDescriptor((ClassSerialDescriptorBuilder) obj);
                return unit;
            default:
                // The list argument is only null-checked; the result is always the serializer
                // captured in arg.
                Intrinsics.checkNotNullParameter((List) obj, "it");
                return (KSerializer) arg;
        }
    }

    /**
     * Sets the builder's URL from the baseUrl of the client object in arg, passed through
     * ServerSetting.baseUrl; case 7 and any other number cast arg to TicketServiceModule.
     */
    public final void configureRequest(DefaultRequest.DefaultRequestBuilder builder) {
        int caseId = this.caseId;
        Object arg = this.arg;
        switch (caseId) {
            case 2:
                Intrinsics.checkNotNullParameter(builder, "$this$defaultRequest");
                builder.url(ServerSetting.baseUrl(((ApiClient) arg).baseUrl));
                return;
            case 3:
                Intrinsics.checkNotNullParameter(builder, "$this$defaultRequest");
                builder.url(ServerSetting.baseUrl(((SecondaryClient) arg).baseUrl));
                return;
            case 4:
                Intrinsics.checkNotNullParameter(builder, "$this$defaultRequest");
                builder.url(ServerSetting.baseUrl(((TertiaryClient) arg).baseUrl));
                return;
            case 5:
                Intrinsics.checkNotNullParameter(builder, "$this$defaultRequest");
                builder.url(ServerSetting.baseUrl(((DeviceConfigClient) arg).baseUrl));
                return;
            case 6:
                Intrinsics.checkNotNullParameter(builder, "$this$defaultRequest");
                builder.url(ServerSetting.baseUrl(((QoeServiceModule) arg).baseUrl));
                return;
            default:
                Intrinsics.checkNotNullParameter(builder, "$this$defaultRequest");
                builder.url(ServerSetting.baseUrl(((TicketServiceModule) arg).baseUrl));
                return;
        }
    }

    public final void buildDescriptor(ClassSerialDescriptorBuilder builder) {
        int caseId = this.caseId;
        Object arg = this.arg;
        switch (caseId) {
            case 24:
                {
                    Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                    // Case 24 describes a polymorphic value as a string "type" and a contextual
                    // "value" whose serial name embeds the base class's simple name, for example
                    // kotlinx.serialization.Polymorphic<Shape> for a base class Shape. Neither
                    // element is optional, and neither carries element annotations.
                    builder.element("type", StringSerializer.INSTANCE.getDescriptor(), kotlin.collections.CollectionsKt.emptyList(), false);
                    PolymorphicSerializer serializer = (PolymorphicSerializer) arg;
                    builder.element("value",
                            SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + serializer.getBaseClass().getSimpleName() + ">",
                            SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], b -> Unit.INSTANCE), kotlin.collections.CollectionsKt.emptyList(), false);
                    // These annotations apply to the whole descriptor, not to one element.
                    List annotations = (List) PrivateMembers.field(serializer, "_annotations");
                    Intrinsics.checkNotNullParameter(annotations, "<set-?>");
                    builder.setAnnotations(annotations);
                    return;
                }
            case 26:
                {
                    Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                    // Case 26 only copies the annotations and adds no elements.
                    List annotations = (List) PrivateMembers.field(arg, "_annotations");
                    Intrinsics.checkNotNullParameter(annotations, "<set-?>");
                    builder.setAnnotations(annotations);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(builder, "$this$buildClassSerialDescriptor");
                    TripleSerializer tripleSerializer = (TripleSerializer) arg;
                    // Reached from invoke for case 28, this lists the triple's three components in
                    // order, using the descriptors of the serializers held in aSerializer,
                    // bSerializer and cSerializer.
                    builder.element("first", ((KSerializer) PrivateMembers.field(tripleSerializer, "aSerializer")).getDescriptor(), kotlin.collections.CollectionsKt.emptyList(), false);
                    builder.element("second", ((KSerializer) PrivateMembers.field(tripleSerializer, "bSerializer")).getDescriptor(), kotlin.collections.CollectionsKt.emptyList(), false);
                    builder.element("third", ((KSerializer) PrivateMembers.field(tripleSerializer, "cSerializer")).getDescriptor(), kotlin.collections.CollectionsKt.emptyList(), false);
                    return;
                }
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates unchecked.
        throw (T) thrown;
    }
}
