package app.livetv.ui;

import android.view.View;

import com.obdanex.androidtv.presentation.stateholder.ContentInfoViewModel;

/**
 * Fragment built on fragment_content_info. It wires btnPrimary's click and follows
 * ContentInfoViewModel's uiState.
 */
public final class ContentInfoFragment extends ComponentFragment {

    public static final shared.DefaultsHolder Companion;
    public static final ext.PropertyHandle[] delegatedProperties;
    public final delegates.BindingDelegate binding;
    public final androidx.lifecycle.e1_2 viewModel;

    static {
        reflection.PropertyRef propertyRef = new reflection.PropertyRef(ContentInfoFragment.class, "getBinding()Lcom/obdanex/androidtv/databinding/FragmentContentInfoBinding;");
        reflection.ReflectionBridge.FACTORY.getClass();
        // Index 0 is the binding property, and onViewCreated reads the binding through this
        // handle, so the order here must stay.
        delegatedProperties = new ext.PropertyHandle[]{propertyRef};
        Companion = new shared.DefaultsHolder(20, 0);
    }

    public ContentInfoFragment() {
        super(com.obdanex.androidtv.R.layout.fragment_content_info, 2);
        producers.OwnerProducer ownerProducer = new producers.OwnerProducer(5, this);
        core.LazyValue lazyOwner = com.bumptech.glide.d_2.M(core.LazyMode.NONE, new lazyfactories.ProducerWrapper(ownerProducer, 3));
        reflection.ClassRef viewModelClass = reflection.ReflectionBridge.classOf(ContentInfoViewModel.class);
        // The store, the creation extras and the default factory all come from the same lazy
        // owner.
        ViewModelStoreSupplier storeSupplier = new ViewModelStoreSupplier(lazyOwner, 2);
        CreationExtrasSupplier extrasSupplier = new CreationExtrasSupplier(lazyOwner, 2);
        DefaultFactorySupplier factorySupplier = new DefaultFactorySupplier(this, lazyOwner, 2);
        this.viewModel = new androidx.lifecycle.e1_2(viewModelClass, storeSupplier, factorySupplier, extrasSupplier);
        // The binding is made through a delegate, so it is only reachable via
        // delegatedProperties[0].
        this.binding = helpers.UiHelpers.viewBinding(this, new ClassInitializer(7), bindingcallbacks.EmptyCallback.INSTANCE);
    }

    @Override
    public final void onViewCreated(View view) {
        internal.Checks.requireParameter(view, "view");
        ext.PropertyHandle property = delegatedProperties[0];
        ((databinding.FragmentContentInfoBinding) this.binding.getValue(this, property)).btnPrimary.setOnClickListener(new listeners.FragmentClickListener(this, 2));
        ContentInfoViewModel contentInfoViewModel = (ContentInfoViewModel) this.viewModel.getValue();
        ContentInfoStateCollector stateCollector = new ContentInfoStateCollector(this, null);
        // Each uiState value passes through ContentInfoStateCollector. A new collector is attached
        // on every onViewCreated call.
        flowops.FlowLaunch.launchIn(new flows.TransformedFlow(contentInfoViewModel.uiState, stateCollector, 1), com.bumptech.glide.d_2.y(this));
    }
}
