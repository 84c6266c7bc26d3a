package ads.mediation;

import android.os.IInterface;

/**
 * Binder interface without methods of its own.
 */
public interface AdServiceInterface extends IInterface {
}
