/*
 * Wraps one possibly null AppTextsDto as a value object whose equality, hash and string form all
 * delegate to that item.
 */
package app.ui.text;

import com.obdanex.androidtv.data.model.lang.AppTextsDto;

import kotlin.jvm.internal.Intrinsics;

public final class SplashScreen {
    public final AppTextsDto item;

    /**
     * No null check here, so item may be null.
     */
    public SplashScreen(AppTextsDto appTextsDto) {
        this.item = appTextsDto;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SplashScreen)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.item, ((SplashScreen) obj).item)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A null item hashes to 0, matching equals, where Intrinsics.areEqual makes two null-item
        // screens equal.
        AppTextsDto appTextsDto = this.item;
        if (appTextsDto == null) {
            return 0;
        }
        return appTextsDto.hashCode();
    }

    public final String toString() {
        return "SplashScreen(item=" + this.item + ")";
    }
}
