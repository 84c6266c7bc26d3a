package ads.client;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Google Mobile Ads SDK's flag registry, which the registry does not serve: the lists that flag definitions add themselves to. */
public final class FlagRegistry {
    public final List<Object> allFlags = new ArrayList<>();

    public final List<Object> experimentFlags = new ArrayList<>();
}
