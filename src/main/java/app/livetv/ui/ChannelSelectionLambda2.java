/*
 * Two-argument callbacks for the channel guide, chosen by variant. Variants 0 and 1 set or clear
 * the orange background on the left or right divider and pass the program to bindProgramDetail.
 * Any other variant saves the focused tag, enables the back-press callback, shows the channel list
 * popup with the channel and program, and then makes both grids and their descendants unable to
 * take focus.
 */
package app.livetv.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.res.ResourcesCompat;
import androidx.leanback.widget.VerticalGridView;

import com.obdanex.androidtv.R;
import com.obdanex.androidtv.presentation.widget.ChannelListPopup;

import app.common.ChannelGuideCompanion;
import databinding.ChannelListBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import media.stream.Channel;
import media.stream.ChannelEpg;

/**
 * Two-argument callbacks of the channel guide: variants 0 and 1 highlight
 * the left or right divider for a focused program; the other variant opens
 * the channel list popup for a channel and program and blocks focus on the
 * grids behind it.
 */
public final class ChannelSelectionLambda2 extends Lambda implements Function2 {

    /**
     * 0 and 1 are routed to applyDivider; every other value takes the popup branch in invoke.
     */
    public final int variant;
    public final ChannelGuideFragment fragment;

    public ChannelSelectionLambda2(ChannelGuideFragment fragment, int variant) {
        super(2);
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Unit unit = Unit.INSTANCE;

        switch (variant) {
            // Both divider cases call the same method, which switches on variant again to choose
            // the divider; a null o2 throws NullPointerException when unboxed.
            case 0 -> applyDivider((ChannelEpg) o1, (Boolean) o2);
            case 1 -> applyDivider((ChannelEpg) o1, (Boolean) o2);
            default -> {
                Channel channel = (Channel) o1;
                ChannelEpg program = (ChannelEpg) o2;
                Intrinsics.checkNotNullParameter(channel, "channel");
                Intrinsics.checkNotNullParameter(program, "program");
                ChannelGuideCompanion companion = ChannelGuideFragment.Companion;
                // The focused tag is saved before the grids lose focusability below.
                fragment.saveFocusedTag();
                OnBackPressedCallback callback = fragment.backPressedCallback;
                // Reading backPressedCallback before it is assigned throws
                // UninitializedPropertyAccessException instead of going on.
                if (callback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("backPressedCallback");
                    throw null;
                }
                // Enabling the callback lets it receive Back presses while the popup is shown.
                callback.setEnabled(true);
                ChannelListPopup popup = fragment.getBinding2().channelListPopup;
                Intrinsics.checkNotNull(popup);
                // 0 is View.VISIBLE.
                popup.setVisibility(0);
                popup.showProgram(channel, program);
                ChannelListBinding binding = fragment.getBinding2();
                // Both grids get the same descendant focusability, and below they are also made
                // unfocusable, so neither the grids nor their rows can take focus while the popup
                // is up.
                binding.channelGrid.setDescendantFocusability(393216);
                VerticalGridView programGrid = binding.programGrid;
                programGrid.setDescendantFocusability(393216);
                View channelGrid = binding.channelGrid;
                channelGrid.setFocusable(false);
                channelGrid.setFocusableInTouchMode(false);
                programGrid.setFocusable(false);
                programGrid.setFocusableInTouchMode(false);
            }
        }
        return unit;
    }

    /**
     * Program-focus highlight handler: applies (or removes) the
     * "orange divider" background depending on whether a program
     * is focused, then shows the program's details.
     */
    public final void applyDivider(ChannelEpg program, boolean focused) {
        // Variant 0 targets leftDivider, and every other variant that reaches here targets
        // rightDivider.
        switch (variant) {
            case 0 -> {
                ChannelGuideCompanion companion = ChannelGuideFragment.Companion;
                View divider = fragment.getBinding2().leftDivider;
                // The drawable is set only when focused is true and a program exists; focused with
                // a null program clears the background and still passes null to bindProgramDetail.
                Drawable fg = focused && program != null
                        ? ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.orange_divider_foreground, null)
                        : null;
                divider.setBackground(fg);
                ChannelGuideFragment.bindProgramDetail(fragment, program);
            }
            default -> {
                ChannelGuideCompanion companion = ChannelGuideFragment.Companion;
                View divider = fragment.getBinding2().rightDivider;
                Drawable fg = focused && program != null
                        ? ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.orange_divider_foreground, null)
                        : null;
                divider.setBackground(fg);
                ChannelGuideFragment.bindProgramDetail(fragment, program);
            }
        }
    }
}
