package runtime;

import android.view.View;
import java.lang.ref.WeakReference;
import measurement.ObstructionPurpose;

/** Stand-in for the Open Measurement SDK's friendly obstruction (the OM SDK is served by no registry): only the members the app's code uses. */
public final class FriendlyObstruction {
    public final WeakReference view;
    public final ObstructionPurpose purpose;

    public FriendlyObstruction(View view, ObstructionPurpose purpose) {
        this.view = new WeakReference(view);
        this.purpose = purpose;
    }
}
