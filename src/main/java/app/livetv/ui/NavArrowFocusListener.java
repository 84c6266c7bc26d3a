/*
 * Focus-change listener shared by three cases, chosen by variant. Variants 0 and 1 treat target as
 * the player binding and payload as the fragment, and show the previous or next channel or program
 * arrow only while the view has focus and the view model's state has a neighbour in that
 * direction. Any other variant treats target as an EPG list adapter and payload as a program, and
 * passes the program to the adapter's listener when focus is gained.
 */
package app.livetv.ui;

import android.view.View;

import app.databinding.PlayerBinding;
import app.guide.EpgItemViewHolder;
import app.guide.EpgListAdapter;
import app.ui.state.ProgramUiState;
import app.ui.state.SelectedChannelState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import media.stream.ChannelEpg;

/**
 * target and payload are cast by variant when focus changes, so a pair of the wrong types throws
 * ClassCastException then and not at construction.
 */
public final class NavArrowFocusListener implements View.OnFocusChangeListener {

    public final int variant;

    /**
     * Typed as Object because the binding/adapter and fragment/program types depend on variant.
     */
    public final Object target;
    public final Object payload;

    public NavArrowFocusListener(int v, Object target, Object p) {
        this.variant = v;
        this.target = target;
        this.payload = p;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (variant) {
            case 0 ->
                onChannelNavFocusChange (hasFocus);
            case 1 ->
                onProgramNavFocusChange (hasFocus);
            default -> onEpgItemFocus (hasFocus);
        }
    }

    /**
     * Channel-nav focus listener: shows/hides
     * {@code layoutPrevChannel} / {@code layoutNextChannel}
     * depending on (a) whether the control pane is gaining focus
     * AND (b) whether adjacent-channel data exists. Mirror of
     * the program-nav variant below.
     */
    private void onChannelNavFocusChange(boolean hasFocus) {
        PlayerBinding this_with = (PlayerBinding) target;
        LivePlayerFragment this_with_ = (LivePlayerFragment) payload;
        KProperty[] $$delegatedProperties = LivePlayerFragment.$$delegatedProperties;
        Intrinsics.checkNotNullParameter(this_with, "$this_with");
        Intrinsics.checkNotNullParameter(this_with_, "this$0");
        View view = this_with.layoutPrevChannel;
        Intrinsics.checkNotNullExpressionValue(view, "layoutPrevChannel");
        int i2 = 0;
        // 0 is View.VISIBLE and 8 is View.GONE; gaining focus with a previousChannel but no
        // nextChannel shows only the previous arrow.
        view.setVisibility(hasFocus && ((SelectedChannelState) this_with_.getLivePlayerViewModel().channelState.flow.getValue()).previousChannel != null ? 0 : 8);
        View view2 = this_with.layoutNextChannel;
        Intrinsics.checkNotNullExpressionValue(view2, "layoutNextChannel");
        // The next arrow uses the inverse test: it is gone when focus is lost or nextChannel is
        // null, and visible otherwise.
        if (!hasFocus || ((SelectedChannelState) this_with_.getLivePlayerViewModel().channelState.flow.getValue()).nextChannel == null) {
            i2 = 8;
        }
        view2.setVisibility(i2);
    }

    /**
     * Program-nav focus listener: same shape as
     * {@link #onChannelNavFocusChange} but for the program bar
     * pair (prev/next program arrows).
     */
    private void onProgramNavFocusChange(boolean hasFocus) {
        PlayerBinding this_with = (PlayerBinding) target;
        LivePlayerFragment this_with_ = (LivePlayerFragment) payload;
        KProperty[] $$delegatedProperties = LivePlayerFragment.$$delegatedProperties;
        Intrinsics.checkNotNullParameter(this_with, "$this_with");
        Intrinsics.checkNotNullParameter(this_with_, "this$0");
        View view = this_with.layoutPrevProgram;
        Intrinsics.checkNotNullExpressionValue(view, "layoutPrevProgram");
        int i = 0;
        view.setVisibility(hasFocus && ((ProgramUiState) this_with_.getLivePlayerViewModel().programState.flow.getValue()).previousProgram != null ? 0 : 8);
        View view2 = this_with.layoutNextProgram;
        Intrinsics.checkNotNullExpressionValue(view2, "layoutNextProgram");
        // Losing focus hides both program arrows whatever the program state holds.
        if (!hasFocus || ((ProgramUiState) this_with_.getLivePlayerViewModel().programState.flow.getValue()).nextProgram == null) {
            i = 8;
        }
        view2.setVisibility(i);
    }

    /**
     * Per-EPG-item focus listener: passes the item to the
     * adapter's listener when it gains focus.
     */
    private void onEpgItemFocus(boolean hasFocus) {
        EpgListAdapter this$0 = (EpgListAdapter) target;
        ChannelEpg program = (ChannelEpg) payload;
        int viewType = EpgItemViewHolder.VIEW_TYPE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(program, "$item");
        // Losing focus does nothing, and a null listener skips the call.
        if (hasFocus) {
            Function1 function1 = this$0.listener;
            if (function1 != null) {
                function1.invoke(program);
            }
        }
    }
}
