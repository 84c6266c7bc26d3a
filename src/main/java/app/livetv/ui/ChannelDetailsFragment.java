/*
 * Shows a channel's programme guide: a strip of dates, a grid of programmes and a panel describing
 * one programme. The constructor sets up a view-binding property and a lazily built
 * ChannelDetailsViewModel whose store, extras and factory all come from this fragment. The two
 * adapters are not created here; ComponentFragment, with kind 0, injects them during attach,
 * before onViewCreated reads them. onViewCreated sends date selections to the view model and
 * programme callbacks to bindProgramInfo, lays out the grid, and then starts
 * ChannelDetailsLoadCoroutine in the view lifecycle scope.
 */
package app.livetv.ui;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import media.stream.Channel;
import media.stream.ChannelEpg;
import kotlin.Unit;
import java.time.LocalDate;
import app.util.GuideViews;

import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.ViewModelLazy;

import com.obdanex.androidtv.R;
import com.obdanex.androidtv.presentation.stateholder.ChannelDetailsViewModel;

import databinding.EpgFragmentBinding;
import app.guide.DateAdapter;
import app.guide.EpgListAdapter;

public final class ChannelDetailsFragment extends ComponentFragment {

    /**
     * Single property descriptor passed to the binding delegate in getBinding; properties[0] is
     * its only entry.
     */
    public static final KProperty[] properties = new KProperty[]{
            new PropertyReference1Impl(
                    ChannelDetailsFragment.class, "binding", "getBinding()Ldatabinding/EpgFragmentBinding;", 0
            )
    };
    public static final shared.DefaultsHolder Companion = new shared.DefaultsHolder(19, 0);
    /**
     * Created with EpgViewBinder(5) as the binder and EpgViewBinder.CLEAR_ADAPTERS as the callback
     * handed to the delegate.
     */
    public final ViewBindingProperty binding;
    private final ViewModelLazy viewModelLazy;
    /**
     * Null until ComponentFragment.injectMembers fills it during onAttach; onViewCreated checks it
     * and throws UninitializedPropertyAccessException rather than continuing with null.
     */
    public EpgListAdapter epgAdapter;
    public DateAdapter guideDateAdapter;

    public ChannelDetailsFragment() {
        // Kind 0 makes ComponentFragment inject epgAdapter and guideDateAdapter as fields of this
        // class.
        super(R.layout.fragment_channel_details, 0);
        this.binding = FragmentViewBindings.viewBindingFragmentWithCallbacks(this, new EpgViewBinder(5), EpgViewBinder.CLEAR_ADAPTERS);

        // The owner is this fragment, so the view model lives in the fragment's own store, not the
        // activity's.
        Function0<Fragment> ownerProducer = () -> this;

        // LazyThreadSafetyMode.NONE does no locking around the producer; it runs once on the first
        // getValue and its result is reused.
        Lazy lazyOwner =
                LazyKt.lazy(
                        LazyThreadSafetyMode.NONE,
                        ownerProducer
                );

        KClass mClass = Reflection.getOrCreateKotlinClass(ChannelDetailsViewModel.class);

        // Store, extras and factory are all resolved lazily from the same owner.
        ViewModelStoreSupplier mProducer = new ViewModelStoreSupplier(lazyOwner, 0);
        CreationExtrasSupplier mEprod = new CreationExtrasSupplier(lazyOwner, 0);
        DefaultFactorySupplier mFprod = new DefaultFactorySupplier(this, lazyOwner, 0);
        // ViewModelLazy builds or fetches the view model on its first getValue; mFprod prefers the
        // owner's default factory, which here is the Hilt fragment factory returned by
        // ComponentFragment.
        this.viewModelLazy = new ViewModelLazy(mClass, mProducer, mFprod, mEprod);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each selected date is forwarded to the view model; the lambda returns Unit because the
        // listener is a Kotlin function type.
        getGuideDateAdapter().listener = date -> { getViewModel().onDateSelected((LocalDate) date); return Unit.INSTANCE; };
        EpgListAdapter listenerAdapter = this.epgAdapter;
        // Reading epgAdapter before injection has run throws here instead of leaving a null
        // listener target.
        if (listenerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("epgAdapter");
            throw null;
        }
        listenerAdapter.listener
                = program -> { bindProgramInfo((ChannelEpg) program); return Unit.INSTANCE; };

        VerticalGridView epgGrid = this.getBinding().epgGrid;
        EpgListAdapter gridAdapter = this.epgAdapter;
        if (gridAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("epgAdapter");
            throw null;
        }
        epgGrid.setAdapter(gridAdapter);

        // The same 16 px is added to focusOffset below, so the offset matches the gap between
        // rows.
        epgGrid.setVerticalSpacing(16);
        // Keeps the focused row one item height plus spacing below the top edge.
        int focusOffset =
                epgGrid.getResources().getDimensionPixelSize(R.dimen.tv_guide_item_height) + 16;
        // With both percent offsets at zero, the item and the window are aligned at their top
        // edges, so the absolute offset alone places the focused row.
        epgGrid.setItemAlignmentOffsetPercent(0.0f);
        epgGrid.setWindowAlignmentOffsetPercent(0.0f);
        epgGrid.setWindowAlignmentOffset(focusOffset);

        this.getBinding().dateGrid.setAdapter(this.getGuideDateAdapter());

        // Because it runs in the view lifecycle scope, the load is cancelled when the view is
        // destroyed, and a new one starts when the view is created again.
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new ChannelDetailsLoadCoroutine(this, null)
        );
    }

    public final EpgFragmentBinding getBinding() {
        // The delegate needs the property descriptor as well as the owner to return the current
        // binding.
        return (EpgFragmentBinding) this.binding.getValue(this, properties[0]);
    }

    public final DateAdapter getGuideDateAdapter() {
        // Same check as for epgAdapter: this throws if called before injection, for example before
        // onAttach.
        DateAdapter dateAdapter = this.guideDateAdapter;
        if (dateAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("guideDateAdapter");
            throw null;
        }
        return dateAdapter;
    }

    public final ChannelDetailsViewModel getViewModel() {
        // The first call creates or fetches the view model from this fragment's store; later calls
        // return the same instance.
        return (ChannelDetailsViewModel) this.viewModelLazy.getValue();
    }

    /** The details screen of [channel]; its view model reads the channel from argument "arg_channel". */
    public static ChannelDetailsFragment newInstance(Channel channel) {
        ChannelDetailsFragment fragment = new ChannelDetailsFragment();
        // bundleOf accepts only types a Bundle can hold, such as Parcelable or Serializable
        // values, and throws IllegalArgumentException for anything else.
        fragment.setArguments(BundleKt.bundleOf(new Pair<>("arg_channel", channel)));
        return fragment;
    }

    /** Shows the focused programme in the panel: picture (hidden when it has none), title, time and description. */
    public final void bindProgramInfo(ChannelEpg program) {
        EpgFragmentBinding binding = getBinding();
        // An empty imageUrl hides the whole card, so a picture from an earlier programme is not
        // left on screen.
        binding.cardviewEpgThumbnail.setVisibility(program.imageUrl.isEmpty() ? View.GONE : View.VISIBLE);
        if (!program.imageUrl.isEmpty()) {
            GuideViews.loadImage(binding.imgEpgThumbnail, program.imageUrl);
        }
        binding.txtProgramTitle.setText(program.programName);
        binding.txtProgramDescription.setText(program.summary);
        // The time text is derived from the whole programme object by GuideViews.formatDuration,
        // not from a single field.
        binding.txtProgramTime.setText(GuideViews.formatDuration(program));
    }
}
