package measurement;

import android.view.View;
import runtime.FriendlyObstruction;
import runtime.FriendlyObstructionList;

/** Stand-in for the Open Measurement SDK's AdSession (its friendly obstructions) (the OM SDK is served by no registry): only the members the app's code uses. */
public class ObstructionTracker {
    public boolean closed;
    public final FriendlyObstructionList friendlyObstructions = new FriendlyObstructionList();

    public void addObstruction(View view, ObstructionPurpose purpose) {
        if (closed) {
            return;
        }
        for (Object o : friendlyObstructions.obstructions) {
            if (((FriendlyObstruction) o).view.get() == view) {
                return;
            }
        }
        friendlyObstructions.obstructions.add(new FriendlyObstruction(view, purpose));
    }
}
