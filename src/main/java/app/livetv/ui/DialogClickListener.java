/*
 * Click handler for two unrelated cases, with kind fixing how payload and context are read. Kind 0
 * treats them as a Dialog and a SplashActivity: it dismisses the dialog and calls finishAffinity
 * on the activity. Any other kind treats them as a CategoryMenuAdapter and a MenuEntry and passes
 * the entry to the adapter's listener.
 */
package app.livetv.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.guide.CategoryMenuAdapter;
import app.guide.MenuViewHolder;
import entries.MenuEntry;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.obdanex.androidtv.presentation.screen.SplashActivity;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Its type depends on kind; a mismatched type fails with a ClassCastException on the first
     * click, not at construction.
     */
    public final Object payload;
    public final Object context;

    public DialogClickListener(int kind, Object payload, Object context) {
        this.kind = kind;
        this.payload = payload;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object context = this.context;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                Dialog dialog = (Dialog) payload;
                Activity activity = (SplashActivity) context;
                int initialState = SplashActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                dialog.dismiss();
                activity.finishAffinity();
                return;
            default:
                CategoryMenuAdapter adapter = (CategoryMenuAdapter) payload;
                MenuEntry item = (MenuEntry) context;
                int viewType = MenuViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                Function1 listener = adapter.listener;
                // If the adapter has no listener set, the click is ignored.
                if (listener != null) {
                    listener.invoke(item);
                }
                return;
        }
    }
}
