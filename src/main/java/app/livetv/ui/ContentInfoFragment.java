/*
 * Shows a content-info screen backed by a ContentInfoViewModel that is scoped to this fragment and
 * created lazily on first use. The constructor prepares that view model and a view-binding
 * delegate, and onViewCreated wires the view once it exists. The primary button triggers back
 * navigation. Each state the view model emits goes to ContentInfoStateCollector, and collection
 * runs only while the fragment's view lifecycle is alive. getBinding is the single way to reach
 * the views; it passes the reflected property reference to the binding delegate.
 */
package app.livetv.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import databinding.FragmentContentInfoBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.flow.FlowKt;

import com.obdanex.androidtv.presentation.stateholder.ContentInfoViewModel;

public final class ContentInfoFragment extends ComponentFragment {

    public static final shared.DefaultsHolder Companion;
    /**
     * Holds the one property reference passed to the binding delegate in getBinding. Index 0 is
     * the only entry.
     */
    public static final KProperty[] delegatedProperties;
    public final ViewBindingProperty bindingProperty;
    public final ViewModelLazy viewModel;

    static {
        PropertyReference1Impl propertyRef = new PropertyReference1Impl(ContentInfoFragment.class, "binding", "getBinding()Ldatabinding/FragmentContentInfoBinding;", 0);
        delegatedProperties = new KProperty[]{propertyRef};
        Companion = new shared.DefaultsHolder(20, 0);
    }

    public ContentInfoFragment() {
        super(com.obdanex.androidtv.R.layout.fragment_content_info, 2);
        // The owner producer returns the fragment itself, so the view model's store, creation
        // extras and default factory all come from this fragment.
        Function0<Fragment> ownerProducer = () -> this;
        // LazyThreadSafetyMode.NONE adds no locking, so the owner must be resolved from a single
        // thread.
        Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ContentInfoViewModel.class);
        ViewModelStoreSupplier storeSupplier = new ViewModelStoreSupplier(lazyOwner, 2);
        CreationExtrasSupplier extrasSupplier = new CreationExtrasSupplier(lazyOwner, 2);
        DefaultFactorySupplier factorySupplier = new DefaultFactorySupplier(this, lazyOwner, 2);
        // ViewModelLazy builds nothing here. The view model is created, or fetched from the store,
        // on the first getValue() call, which happens in onViewCreated.
        this.viewModel = new ViewModelLazy(viewModelClass, storeSupplier, factorySupplier, extrasSupplier);
        this.bindingProperty = FragmentViewBindings.viewBindingFragmentWithCallbacks(this, new EpgViewBinder(7), UtilsKt.emptyVbCallback());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        getBinding().btnPrimary.setOnClickListener(v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
        ContentInfoViewModel contentInfoViewModel = (ContentInfoViewModel) this.viewModel.getValue();
        ContentInfoStateCollector stateCollector = new ContentInfoStateCollector(this, null);
        // The scope belongs to getViewLifecycleOwner(), not to the fragment, so collection stops
        // when the view is destroyed and a new collection starts with each new view.
        FlowKt.launchIn(FlowKt.onEach(contentInfoViewModel.state, stateCollector), LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()));
    }

    public final FragmentContentInfoBinding getBinding() {
        return (FragmentContentInfoBinding) this.bindingProperty.getValue(this, delegatedProperties[0]);
    }
}
