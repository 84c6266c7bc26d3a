package app.store;

import a2.u0_2;
import ah.i1_2;
import ah.u1_2;
import ah.v1_2;
import android.view.View;
import app.modules.QoeServiceModule;
import app.modules.SecondaryClient;
import app.modules.TertiaryClient;
import app.modules.TicketServiceModule;
import client.ApiClient;
import app.config2.DeviceConfigClient;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import q0.p0_2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * One lambda class for many unrelated callbacks; caseId selects the behaviour and arg holds the
 * single captured value, cast per case. Ids not listed fall to default.
 */
public final class ConfigHandler extends Lambda implements Function1 {
    public final int caseId;
    public final Object arg;

    public ConfigHandler(Object obj, int i) {
        super(1);
        this.caseId = i;
        this.arg = obj;
    }

    /**
     * Gives the element's name, then ": ", then its descriptor's text. For example, index 0 named
     * "id" yields "id: " followed by that text. index must be within the arrays.
     */
    public final String describeElement(int index) {
        int caseId = this.caseId;
        Object arg = this.arg;
        switch (caseId) {
            case 25:
                {
                    yg.h_2 descriptorData = (yg.h_2) arg;
                    return descriptorData.f[index] + ": " + descriptorData.g[index].b();
                }
            default:
                {
                    i1_2 descriptor = (i1_2) arg;
                    return descriptor.e[index] + ": " + descriptor.k(index).b();
                }
        }
    }

    public final void handleError(Throwable th) {
        try {
            switch (caseId) {
                case 0:
                    {
                        // With a null cause no FinalFailure is sent, but the path is released
                        // either way.
                        if (th != null) {
                            ((FileDataStore) arg).actor.send(new FinalFailure(th));
                        }
                        Object lock = FileDataStore.lock;
                        FileDataStore store = (FileDataStore) arg;
                        // The map of open paths is guarded by FileDataStore.lock; removing the
                        // absolute path lets it be opened again.
                        synchronized (lock) {
                            FileDataStore.openFiles.remove(store.file().getAbsolutePath());
                        }
                        return;
                    }
                case 8:
                    // Only a non-null cause triggers the call.
                    if (th != null) {
                        o9.a_2.q(((ne.e_2) arg).y, null);
                    }
                    return;
                case 10:
                    ((qe.d_2) arg).close();
                    return;
                case 12:
                    {
                        eh.f0_2 response = (eh.f0_2) arg;
                        // The response may be null, and then there is nothing to close.
                        if (response != null) {
                            response.close();
                        }
                        return;
                    }
                case 13:
                    ((ih.h_2) (eh.d_2) arg).d();
                    return;
                case 16:
                    {
                        ((io.ktor.utils.io.m_2) (io.ktor.utils.io.n_2) arg).i(th);
                        return;
                    }
                case 17:
                    // A null cause is ignored; otherwise the failure is passed on wrapped as a
                    // failed Result.
                    if (th != null) {
                        ((io.ktor.utils.io.jvm.javaio.c_2) arg).b.k(ResultKt.createFailure(th));
                    }
                    return;
                case 22:
                    ((vg.h_2) arg).b();
                    return;
                default:
                    a0.c_2.y(arg);
                    throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int caseId = this.caseId;
        eg.w_2 typeReference = null;
        Object arg = this.arg;
        // Cases that take a cause go to handleError, request cases to configureRequest, descriptor
        // cases to buildDescriptor and describeElement; the rest run inline.
        switch (caseId) {
            case 0:
                handleError((Throwable) obj);
                return unit;
            case 1:
                {
                    Map.Entry entry = (Map.Entry) obj;
                    Intrinsics.checkNotNullParameter(entry, "entry");
                    Iterable names = (Iterable) (Collection) arg;
                    // Only the entry's value is used; its key is ignored.
                    View view = (View) entry.getValue();
                    WeakHashMap viewMap = p0_2.a;
                    return sf.m_2.h0(names, q0.e0_2.k(view));
                }
            case 2:
                configureRequest((te.e_2) obj);
                return unit;
            case 3:
                configureRequest((te.e_2) obj);
                return unit;
            case 4:
                configureRequest((te.e_2) obj);
                return unit;
            case 5:
                configureRequest((te.e_2) obj);
                return unit;
            case 6:
                configureRequest((te.e_2) obj);
                return unit;
            case 7:
                configureRequest((te.e_2) obj);
                return unit;
            case 8:
                handleError((Throwable) obj);
                return unit;
            case 9:
                {
                    ne.e_2 client = (ne.e_2) obj;
                    // The plugin's config must already be registered, otherwise checkNotNull
                    // throws.
                    Intrinsics.checkNotNullParameter(client, "scope");
                    ff.a_2 pluginsKey = te.z_2.a;
                    ne.g_2 attributesFactory = ne.g_2.z;
                    ff.b_2 plugins = (ff.b_2) client.G.e(pluginsKey, attributesFactory);
                    LinkedHashMap configs = client.I.b;
                    te.y_2 plugin = (te.y_2) arg;
                    Object config = configs.get(plugin.getKey());
                    Intrinsics.checkNotNull(config);
                    Object instance = plugin.b((Function1) config);
                    // Setup with the client runs before registration, so a failing setup leaves
                    // the plugin unregistered.
                    plugin.a(instance, client);
                    plugins.d(plugin.getKey(), instance);
                    return unit;
                }
            case 10:
                handleError((Throwable) obj);
                return unit;
            case 11:
                {
                    eh.v_2 builder = (eh.v_2) obj;
                    Intrinsics.checkNotNullParameter(builder, "$this$config");
                    eh.t_2 interceptor = (eh.t_2) arg;
                    Intrinsics.checkNotNullParameter(interceptor, "interceptor");
                    // Interceptors are appended, so they keep the order in which these lambdas
                    // run.
                    builder.c.add(interceptor);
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
                    te.s_2 validator = (te.s_2) obj;
                    Intrinsics.checkNotNullParameter(validator, "$this$HttpResponseValidator");
                    validator.c = ((ne.h_2) arg).g;
                    te.j_2 handler = new te.j_2(2, null);
                    // Every run adds one new handler, so running it twice adds two.
                    validator.a.add(handler);
                    return unit;
                }
            case 15:
                {
                    byte byteValue = ((Number) obj).byteValue();
                    ((StringBuilder) arg).append(af.c_2.a(byteValue));
                    return unit;
                }
            case 16:
                handleError((Throwable) obj);
                return unit;
            case 17:
                handleError((Throwable) obj);
                return unit;
            case 18:
                // Identity check: the collection itself prints as "(this Collection)", which
                // avoids endless recursion when a collection contains itself.
                return obj == (sf.a_2) arg ? "(this Collection)" : String.valueOf(obj);
            case 19:
                {
                    kg.k_2 projection = (kg.k_2) obj;
                    Intrinsics.checkNotNullParameter(projection, "it");
                    ((eg.w_2) arg).getClass();
                    kg.l_2 variance = projection.a;
                    String text;
                    // A null variance prints as the star "*". Otherwise ordinal 0 adds no prefix,
                    // 1 adds "in " and 2 adds "out ", so ordinal 2 over X gives "out X". Any other
                    // ordinal throws.
                    if (variance == null) {
                        text = "*";
                    } else {
                        kg.i_2 type = projection.b;
                        if (type instanceof eg.w_2) {
                            typeReference = (eg.w_2) type;
                        }
                        // Falls back to String.valueOf when the type is not an eg.w_2 or its text
                        // is null.
                        if (typeReference == null || (text = typeReference.d(true)) == null) {
                            text = String.valueOf(type);
                        }
                        int ordinal = variance.ordinal();
                        if (ordinal != 0) {
                            String prefix;
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    throw new u0_2(0, 0);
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
                    jg.f_2 range = (jg.f_2) obj;
                    Intrinsics.checkNotNullParameter(range, "it");
                    return mg.j_2.u0((CharSequence) arg, range);
                }
            case 22:
                handleError((Throwable) obj);
                return unit;
            case 24:
                buildDescriptor((yg.a_2) obj);
                return unit;
            case 25:
                return describeElement(((Number) obj).intValue());
            case 26:
                buildDescriptor((yg.a_2) obj);
                return unit;
            case 27:
                return describeElement(((Number) obj).intValue());
            case 28:
                buildDescriptor((yg.a_2) obj);
                return unit;
            default:
                // The list's contents are ignored; it only has to be non-null, and the captured
                // value is always returned.
                Intrinsics.checkNotNullParameter((List) obj, "it");
                return (xg.b_2) arg;
        }
    }

    /**
     * Each case sets the default request base from its client's baseUrl; caseId 7 and any unlisted
     * id use TicketServiceModule.
     */
    public final void configureRequest(te.e_2 builder) {
        int caseId = this.caseId;
        Object arg = this.arg;
        switch (caseId) {
            case 2:
                Intrinsics.checkNotNullParameter(builder, "$this$defaultRequest");
                builder.b(((ApiClient) arg).baseUrl);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(builder, "$this$defaultRequest");
                builder.b(((SecondaryClient) arg).baseUrl);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(builder, "$this$defaultRequest");
                builder.b(((TertiaryClient) arg).baseUrl);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(builder, "$this$defaultRequest");
                builder.b(((DeviceConfigClient) arg).baseUrl);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(builder, "$this$defaultRequest");
                builder.b(((QoeServiceModule) arg).baseUrl);
                return;
            default:
                Intrinsics.checkNotNullParameter(builder, "$this$defaultRequest");
                builder.b(((TicketServiceModule) arg).baseUrl);
                return;
        }
    }

    public final void buildDescriptor(yg.a_2 builder) {
        int caseId = this.caseId;
        Object arg = this.arg;
        switch (caseId) {
            case 24:
                {
                    Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                    // Elements are named "type" and then "value". The value's name wraps the text
                    // from serializer.a, giving "kotlinx.serialization.Polymorphic<X>".
                    yg.a_2.a(builder, "type", u1_2.b);
                    xg.e_2 serializer = (xg.e_2) arg;
                    yg.a_2.a(builder, "value",
                            com.bumptech.glide.d_2.i("kotlinx.serialization.Polymorphic<" + ((eg.d_2) serializer.a).b() + ">",
                            yg.l_2.a, new yg.g_2[0], yg.k_2.z));
                    // Annotations come from the serializer and replace any already on the builder.
                    sf.o_2 annotations = serializer.b;
                    Intrinsics.checkNotNullParameter(annotations, "<set-?>");
                    builder.b = annotations;
                    return;
                }
            case 26:
                {
                    Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                    sf.o_2 annotations = ((ah.c0_2) arg).d;
                    Intrinsics.checkNotNullParameter(annotations, "<set-?>");
                    builder.b = annotations;
                    return;
                }
            default:
                {
                    // Element names follow the triple's component order: first, second, third.
                    Intrinsics.checkNotNullParameter(builder, "$this$buildClassSerialDescriptor");
                    v1_2 tripleSerializer = (v1_2) arg;
                    yg.a_2.a(builder, "first", tripleSerializer.a.getDescriptor());
                    yg.a_2.a(builder, "second", tripleSerializer.b.getDescriptor());
                    yg.a_2.a(builder, "third", tripleSerializer.c.getDescriptor());
                    return;
                }
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
