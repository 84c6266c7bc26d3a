/*
 * Forwards focus changes from menu and package item views to a focus callback on the owning
 * adapter. The kind given at construction decides how the owner is cast and which callback is
 * read. Kinds 0 and 1 both cast to CategoryMenuAdapter and call its selectListener. Any other kind
 * casts to PackageAdapter and calls its secondaryListener. The callback gets only the new focus
 * flag, never the view.
 */
package app.guide;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


public final class AdapterFocusListener implements View.OnFocusChangeListener {

    /**
     * Chooses the branch in onFocusChange and must agree with the runtime class of owner, or the
     * cast there throws ClassCastException.
     */
    public final int kind;
    public final RecyclerView.Adapter owner;

    public AdapterFocusListener(RecyclerView.Adapter owner, int kind) {

        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {

        switch (this.kind) {
            case 0: {

                CategoryMenuAdapter adapter = (CategoryMenuAdapter) this.owner;

                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Function1 selectListener = adapter.selectListener;

                // A null callback means no one is listening, so the focus change is simply
                // dropped.
                if (selectListener != null) {
                    selectListener.invoke(hasFocus);
                }

                return;
            }
            case 1: {

                CategoryMenuAdapter adapter = (CategoryMenuAdapter) this.owner;
                int viewType = MenuViewHolder.VIEW_TYPE;

                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Function1 selectListener = adapter.selectListener;

                if (selectListener != null) {
                    selectListener.invoke(hasFocus);
                }

                return;
            }
            default: {

                PackageAdapter adapter = (PackageAdapter) this.owner;
                int viewType = PackageViewHolder.VIEW_TYPE;

                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // The callback is read at focus time, so a listener set on the adapter after this
                // object was built still takes effect.
                Function1 secondaryListener = adapter.secondaryListener;

                if (secondaryListener != null) {
                    secondaryListener.invoke(hasFocus);
                }

                return;
            }
        }
    }
}
