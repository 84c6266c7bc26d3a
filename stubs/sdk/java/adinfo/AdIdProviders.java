package adinfo;

import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import java.util.Collections;
import java.util.List;

/** Stand-in for the ad-insertion SDK's lookup of advertising-id provider services (androidx.ads, which no registry serves here: there are none) (the SDK is served by no registry): only the members the app's code uses. */
public final class AdIdProviders {
    public static List<ServiceInfo> providerServices(PackageManager packageManager) {
        return Collections.emptyList();
    }
}
