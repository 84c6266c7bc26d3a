package app.di.factory;

import androidx.lifecycle.u0_2;

/**
 * Owns one supplier per view model. Each supplier is bound to this component and to the given
 * lifecycleOwner.
 */
public final class ViewModelComponent implements ie.d_2, le.a_2 {
    public final ViewModelSupplier channelDetailsSupplier;
    public final ViewModelSupplier channelListSupplier;
    public final ViewModelSupplier contentInfoSupplier;
    public final ViewModelSupplier dvrSupplier;
    public final ViewModelSupplier livePlayerSupplier;
    public final u0_2 lifecycleOwner;
    public final ViewModelSupplier playbackActivitySupplier;
    public final ViewModelSupplier splashSupplier;

    public ViewModelComponent(GeneratedComponent component, GeneratedFragmentComponent fragmentComponent, u0_2 lifecycleOwner) {
        // Assigned first, because suppliers 0, 2 and 3 read owner.lifecycleOwner when they build
        // their view model.
        this.lifecycleOwner = lifecycleOwner;
        // Ids 0 to 6 must match the branches in ViewModelSupplier.get; reordering either side
        // hands out the wrong view model.
        this.channelDetailsSupplier = new ViewModelSupplier(component, this, 0);
        this.channelListSupplier = new ViewModelSupplier(component, this, 1);
        this.contentInfoSupplier = new ViewModelSupplier(component, this, 2);
        this.dvrSupplier = new ViewModelSupplier(component, this, 3);
        this.livePlayerSupplier = new ViewModelSupplier(component, this, 4);
        this.playbackActivitySupplier = new ViewModelSupplier(component, this, 5);
        this.splashSupplier = new ViewModelSupplier(component, this, 6);
    }
}
