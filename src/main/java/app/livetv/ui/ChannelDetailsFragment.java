package app.livetv.ui;

import android.view.View;

import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.ViewModelLazy;

import com.obdanex.androidtv.R;
import com.obdanex.androidtv.presentation.stateholder.ChannelDetailsViewModel;

import app.databinding.EpgFragmentBinding;
import app.guide.DateAdapter;
import app.guide.EpgListAdapter;

public final class ChannelDetailsFragment extends ComponentFragment {

    /**
     * getBinding passes properties[0] to the binding delegate, so this array must keep that entry
     * first.
     */
    public static final kg.h_2[] properties = new kg.h_2[]{
            new eg.n_2(
                    ChannelDetailsFragment.class, "getBinding()Lcom/obdanex/androidtv/databinding/FragmentChannelDetailsBinding;"
            )
    };
    public static final u4.n_2 companion = new u4.n_2(19, 0);
    public final h5.g_2 binding;
    public final ViewModelLazy viewModel;
    public EpgListAdapter epgAdapter;
    public DateAdapter guideDateAdapter;

    public ChannelDetailsFragment() {
        // Kind 0 makes ComponentFragment inject epgAdapter and guideDateAdapter into this
        // fragment.
        super(R.layout.fragment_channel_details, 0);
        ClassInitializer initializer = ClassInitializer.DEFAULT;
        this.binding = ab.l1_2.d0(this, new ClassInitializer(5), initializer);

        i1.l1_2 ownerProducer = new i1.l1_2(1, this);

        rf.e_2 lazyOwner =
                com.bumptech.glide.d_2.M(
                        rf.f_2.NONE,
                        new c1.e_2(ownerProducer, 1)
                );

        eg.d_2 mClass = eg.u_2.a(ChannelDetailsViewModel.class);

        // Store, extras and factory are all resolved lazily from the same owner.
        ViewModelStoreSupplier mProducer = new ViewModelStoreSupplier(lazyOwner, 0);
        CreationExtrasSupplier mEprod = new CreationExtrasSupplier(lazyOwner, 0);
        DefaultFactorySupplier mFprod = new DefaultFactorySupplier(this, lazyOwner, 0);
        // The owner, store, extras and factory are all resolved the first time the view model is
        // read, not here.
        this.viewModel = new ViewModelLazy(mClass, mProducer, mFprod, mEprod);
    }

    @Override
    public final void M(View view) {
        mf.h_2.h(view, "view");
        // Reading the view model here creates it if it does not exist yet, so this must run after
        // the fragment has an owner.
        getGuideDateAdapter().listener = new ItemListener(((ChannelDetailsViewModel) this.viewModel.getValue()), 0);
        EpgListAdapter listenerAdapter = this.epgAdapter;
        // The adapters stay null until injection has run. Q reports the field name, and the throw
        // raises NullPointerException if Q returns.
        if (listenerAdapter == null) {
            mf.h_2.Q("epgAdapter");
            throw null;
        }
        listenerAdapter.listener
                = new ItemListener(this, 1);

        VerticalGridView epgGrid = this.getBinding().epgGrid;
        EpgListAdapter gridAdapter = this.epgAdapter;
        if (gridAdapter == null) {
            mf.h_2.Q("epgAdapter");
            throw null;
        }
        epgGrid.setAdapter(gridAdapter);

        epgGrid.setVerticalSpacing(16);
        // Keeps the focused row one item height plus spacing below the top edge.
        int focusOffset =
                epgGrid.getResources().getDimensionPixelSize(R.dimen.tv_guide_item_height) + 16;
        // With both percentages at 0, the focused row sits exactly focusOffset pixels from the
        // top. For example, a 120 px item height gives 120 + 16 = 136 px.
        epgGrid.setItemAlignmentOffsetPercent(0.0f);
        epgGrid.setWindowAlignmentOffsetPercent(0.0f);
        epgGrid.setWindowAlignmentOffset(focusOffset);

        this.getBinding().dateGrid.setAdapter(this.getGuideDateAdapter());

        // The load coroutine is launched in the scope taken from q(), so it runs only after the
        // grids and adapters above are set up.
        com.bumptech.glide.d_2.L(
                com.bumptech.glide.d_2.y(this.q()),
                null,
                0,
                new ChannelDetailsLoadCoroutine(this, null),
                3
        );
    }

    public final EpgFragmentBinding getBinding() {
        kg.h_2 mProp = properties[0];
        return (EpgFragmentBinding) this.binding.a(this, mProp);
    }

    public final DateAdapter getGuideDateAdapter() {
        DateAdapter dateAdapter = this.guideDateAdapter;
        if (dateAdapter == null) {
            mf.h_2.Q("guideDateAdapter");
            throw null;
        }
        return dateAdapter;
    }
}
