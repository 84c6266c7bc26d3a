/*
 * Sends the user to an update's link and then ends the process, as a Kotlin Function0 built from a
 * splash activity and an update payload. invoke casts the payload to UpdateAvailableEvent, reads
 * info.url, starts an ACTION_VIEW intent for the parsed URI and calls System.exit(0). A call
 * therefore either throws or stops the process; it never returns a value.
 */
package app.livetv.ui;

import android.content.Intent;
import android.net.Uri;

import com.obdanex.androidtv.presentation.screen.SplashActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import update.UpdatePayload;
import events.UpdateAvailableEvent;

public final class UpdateLinkOpener extends Lambda implements Function0 {
    public final SplashActivity activity;
    public final UpdatePayload data;
    public final int index;

    /**
     * super(0) declares zero arity; the activity and payload are held until invoke, which reads
     * the URL only then.
     */
    public UpdateLinkOpener(SplashActivity splashActivity, UpdatePayload updatePayload, int i) {
        super(0);
        this.index = i;
        this.activity = splashActivity;
        this.data = updatePayload;
    }

    @Override
    public final Object invoke() {
        // The outer switch and both inner switches test the same index, and all four paths run
        // identical code, so the index does not change the result.
        switch (this.index) {
            case 0:
                int i = this.index;
                SplashActivity splashActivity = this.activity;
                UpdatePayload updatePayload = this.data;
                switch (i) {
                    case 0:
                        // Any other UpdatePayload type throws ClassCastException here, before
                        // anything is launched.
                        String url = ((UpdateAvailableEvent) updatePayload).info.url;
                        int i2 = SplashActivity.INITIAL_STATE;
                        // getClass() dereferences the activity, so a null activity throws
                        // NullPointerException before startActivity.
                        splashActivity.getClass();
                        // If no installed activity handles ACTION_VIEW for this URI, startActivity
                        // throws ActivityNotFoundException and the exit below is skipped, leaving
                        // the process running.
                        splashActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        System.exit(0);
                        // Only reachable if System.exit returned; it gives the branch a
                        // terminating statement.
                        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                    default:
                        String url2 = ((UpdateAvailableEvent) updatePayload).info.url;
                        int i3 = SplashActivity.INITIAL_STATE;
                        splashActivity.getClass();
                        splashActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url2)));
                        System.exit(0);
                        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                }
            default:
                int i4 = this.index;
                SplashActivity splashActivity2 = this.activity;
                UpdatePayload updatePayload2 = this.data;
                switch (i4) {
                    case 0:
                        String url3 = ((UpdateAvailableEvent) updatePayload2).info.url;
                        int i5 = SplashActivity.INITIAL_STATE;
                        splashActivity2.getClass();
                        splashActivity2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url3)));
                        System.exit(0);
                        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                    default:
                        String url4 = ((UpdateAvailableEvent) updatePayload2).info.url;
                        int i6 = SplashActivity.INITIAL_STATE;
                        splashActivity2.getClass();
                        splashActivity2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url4)));
                        System.exit(0);
                        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                }
        }
    }
}
