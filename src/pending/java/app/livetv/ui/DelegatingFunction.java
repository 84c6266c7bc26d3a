/*
 * Stands in for five one-argument member references, chosen by kind. The constructor passes
 * FunctionRef the receiver plus the owner class, member name and JVM signature for that kind.
 * invoke then casts the receiver to match. Kind 0 starts date selection on a
 * ChannelDetailsViewModel. Kind 1 fills programme details on a ChannelDetailsFragment. Kinds 2 and
 * 3 set or clear the menu frame's foreground on a CategoryFragment. Any other kind builds an HTTP
 * client for a ClientRegistry. A receiver of the wrong type for its kind fails with
 * ClassCastException inside invoke.
 */
package app.livetv.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdanex.androidtv.R;
import com.obdanex.androidtv.presentation.stateholder.ChannelDetailsViewModel;

import j$.time.LocalDate;

import java.util.concurrent.TimeUnit;

public final class DelegatingFunction extends reflection.FunctionRef implements functions.OneArgFunction {
    /**
     * Drives both the reflection metadata given to the superclass and the branch taken in invoke.
     */
    public final int kind;

    public DelegatingFunction(Object receiver, int kind) {
        super(1, receiver, kindClass(kind), kindName(kind), kindSignature(kind));
        this.kind = kind;
    }

    // Owner of the member referenced by the given kind.
    private static Class<?> kindClass(int kind) {
        if (kind != 1) {
            if (kind == 2 || kind == 3) {
                return CategoryFragment.class;
            }
            if (kind == 4) {
                return app.http.ClientRegistry.class;
            }
            return ChannelDetailsViewModel.class;
        }
        return ChannelDetailsFragment.class;
    }

    private static String kindName(int kind) {
        if (kind != 1) {
            if (kind == 2 || kind == 3) {
                return "handleMenuFocusChange";
            }
            if (kind == 4) {
                return "createOkHttpClient";
            }
            return "onDateSelected";
        }
        return "bindProgramInfo";
    }

    /**
     * These are JVM method descriptors: Z means boolean, V means void, and L...; names a class.
     */
    private static String kindSignature(int kind) {
        if (kind != 1) {
            if (kind == 2 || kind == 3) {
                return "handleMenuFocusChange(Z)V";
            }
            if (kind == 4) {
                return "createOkHttpClient(Lio/ktor/client/plugins/HttpTimeout$HttpTimeoutCapabilityConfiguration;)Lokhttp3/OkHttpClient;";
            }
            return "onDateSelected(Ljava/time/LocalDate;)V";
        }
        return "bindProgramInfo(Lcom/obdanex/androidtv/domain/model/ChannelEpg;)V";
    }

    @Override
    public final Object invoke(Object obj) {
        core.UnitValue unit = core.UnitValue.INSTANCE;
        Drawable drawable = null;
        // Starts at 0 (View.VISIBLE) and changes only when the thumbnail URL is empty.
        int visibility = 0;
        int currentKind = this.kind;
        Object target = this.receiver;
        switch (currentKind) {
            case 0:
                LocalDate date = (LocalDate) obj;
                internal.Checks.requireParameter(date, "p0");
                ChannelDetailsViewModel channelDetailsViewModel = (ChannelDetailsViewModel) target;
                // getClass() throws NullPointerException if the receiver is null, before any work
                // is started.
                channelDetailsViewModel.getClass();
                // A new DateSelectionJob is built with the view model and the chosen date and
                // handed to d_2.L along with DispatcherSet.Default.
                com.bumptech.glide.d_2.L(androidx.lifecycle.x0_2.f(channelDetailsViewModel), coroutineapi.DispatcherSet.Default, 0, new viewmodels.DateSelectionJob(channelDetailsViewModel, date, null), 2);
                return unit;
            case 1:
                media.stream.ChannelEpg channelEpg = (media.stream.ChannelEpg) obj;
                internal.Checks.requireParameter(channelEpg, "p0");
                ChannelDetailsFragment channelDetailsFragment = (ChannelDetailsFragment) target;
                shared.DefaultsHolder defaultsHolder = ChannelDetailsFragment.Companion;
                databinding.FragmentChannelDetailsBinding binding = channelDetailsFragment.getBinding();
                View cardView = binding.cardviewEpgThumbnail;
                internal.Checks.requireValue(cardView, "cardviewEpgThumbnail");
                String thumbnailUrl = channelEpg.thumbnailUrl;
                int length = thumbnailUrl.length();
                // An empty URL gives length 0, so visibility becomes 8 (View.GONE) and the card is
                // hidden. Any other URL leaves it at 0. The image load below still runs with the
                // empty URL.
                if (length <= 0) {
                    visibility = 8;
                }
                cardView.setVisibility(visibility);
                ImageView imageView = binding.imgEpgThumbnail;
                internal.Checks.requireValue(imageView, "imgEpgThumbnail");
                ext.ImageExtensions.loadImage(imageView, thumbnailUrl);
                binding.txtProgramTitle.setText(channelEpg.title);
                TextView textView = binding.txtProgramDescription;
                textView.setText(channelEpg.description);
                binding.txtProgramTime.setText(com.bumptech.glide.c_2.n(channelEpg));
                TextView textView2 = binding.txtProgramDescription;
                // Posting to the description view runs the TargetRunnable on a later main-loop
                // pass, after the new text has been set.
                textView.post(new tasks.TargetRunnable(textView2, 22));
                return unit;
            case 2:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // Both inner branches do the same work, so kinds 2 and 3 behave alike.
                switch (currentKind) {
                    case 2:
                        CategoryFragment categoryFragment = (CategoryFragment) target;
                        stubs.CompanionStub companion = CategoryFragment.Companion;
                        FrameLayout frameLayout = categoryFragment.getBinding().menuFrame;
                        // true sets the orange divider as the foreground. false leaves drawable
                        // null, which clears the foreground.
                        if (booleanValue) {
                            Resources resources = categoryFragment.p();
                            ThreadLocal threadLocal = drawables.ResourceCache.TEMP_VALUE;
                            drawable = drawables.DrawableLoader.getDrawable(resources, R.drawable.orange_divider_foreground, null);
                        }
                        frameLayout.setForeground(drawable);
                        break;
                    default:
                        CategoryFragment categoryFragment2 = (CategoryFragment) target;
                        stubs.CompanionStub companion2 = CategoryFragment.Companion;
                        FrameLayout frameLayout2 = categoryFragment2.getBinding().menuFrame;
                        if (booleanValue) {
                            Resources resources2 = categoryFragment2.p();
                            ThreadLocal threadLocal2 = drawables.ResourceCache.TEMP_VALUE;
                            drawable = drawables.DrawableLoader.getDrawable(resources2, R.drawable.orange_divider_foreground, null);
                        }
                        frameLayout2.setForeground(drawable);
                        break;
                }
                return unit;
            case 3:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                switch (currentKind) {
                    case 2:
                        CategoryFragment categoryFragment3 = (CategoryFragment) target;
                        stubs.CompanionStub companion3 = CategoryFragment.Companion;
                        FrameLayout frameLayout3 = categoryFragment3.getBinding().menuFrame;
                        if (booleanValue2) {
                            Resources resources3 = categoryFragment3.p();
                            ThreadLocal threadLocal3 = drawables.ResourceCache.TEMP_VALUE;
                            drawable = drawables.DrawableLoader.getDrawable(resources3, R.drawable.orange_divider_foreground, null);
                        }
                        frameLayout3.setForeground(drawable);
                        break;
                    default:
                        CategoryFragment categoryFragment4 = (CategoryFragment) target;
                        stubs.CompanionStub companion4 = CategoryFragment.Companion;
                        FrameLayout frameLayout4 = categoryFragment4.getBinding().menuFrame;
                        if (booleanValue2) {
                            Resources resources4 = categoryFragment4.p();
                            ThreadLocal threadLocal4 = drawables.ResourceCache.TEMP_VALUE;
                            drawable = drawables.DrawableLoader.getDrawable(resources4, R.drawable.orange_divider_foreground, null);
                        }
                        frameLayout4.setForeground(drawable);
                        break;
                }
                return unit;
            default:
                timeouts.TimeoutConfig timeoutConfig = (timeouts.TimeoutConfig) obj;
                network.EngineConfig engineConfig = ((app.http.ClientRegistry) target).engineConfig;
                engineConfig.getClass();
                // Each client starts from the shared prototype's builder, so the prototype's
                // settings carry over, and it gets its own RequestDispatcher.
                http.HttpClientBuilder builder = ((http.HttpClient) app.http.ClientRegistry.clientPrototype.getValue()).newBuilder();
                builder.dispatcher = new dispatch.RequestDispatcher();
                ((functions.OneArgFunction) engineConfig.configBlock).invoke(builder);
                // A null config, or a null value inside it, leaves the builder's existing timeout
                // for that field unchanged.
                if (timeoutConfig != null) {
                    Number number = timeoutConfig.connectTimeoutMillis;
                    if (number != null) {
                        long longValue = number.longValue();
                        logging.LogSink logSink = timeouts.TimeoutSupport.LOGGER;
                        // An infinite timeout is passed on as 0.
                        if (longValue == Long.MAX_VALUE) {
                            longValue = 0;
                        }
                        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                        internal.Checks.requireParameter(timeUnit, "unit");
                        builder.connectTimeout = httputil.Durations.checkedMillis(longValue, timeUnit);
                    }
                    Number number2 = timeoutConfig.socketTimeoutMillis;
                    if (number2 != null) {
                        long longValue2 = number2.longValue();
                        logging.LogSink logSink2 = timeouts.TimeoutSupport.LOGGER;
                        if (longValue2 == Long.MAX_VALUE) {
                            longValue2 = 0;
                        }
                        TimeUnit timeUnit2 = TimeUnit.MILLISECONDS;
                        internal.Checks.requireParameter(timeUnit2, "unit");
                        builder.readTimeout = httputil.Durations.checkedMillis(longValue2, timeUnit2);
                        // The write timeout also comes from socketTimeoutMillis. For example,
                        // 15000 sets both read and write to 15000 ms, and Long.MAX_VALUE sets both
                        // to 0. The connect timeout depends only on connectTimeoutMillis.
                        long writeTimeout = number2.longValue() != Long.MAX_VALUE ? number2.longValue() : 0L;
                        builder.writeTimeout = httputil.Durations.checkedMillis(writeTimeout, timeUnit2);
                    }
                }
                return new http.HttpClient(builder);
        }
    }
}
