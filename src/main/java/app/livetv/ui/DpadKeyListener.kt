/*
 * Handles keys on the playback screen, with position choosing the behaviour. Position 0 throttles
 * keys by updateIntervalMs; on key down, while the channel logo is hidden, Up and Down move to the
 * previous or next channel. Any other position, on key down while the item group is hidden, slides
 * the previous or next program panel. It then asks the player view model to shift the program
 * index by one, with matching animations. Both branches return false, so the event is never
 * consumed and keeps propagating.
 */
package app.livetv.ui

import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import app.livetv.util.isShowing
import com.obdanex.androidtv.R
import com.obdanex.androidtv.domain.state.ProgramResult

class DpadKeyListener(
    val owner: PlaybackVideoFragment,
    val position: Int,
) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean = when (position) {
        0 -> Unit.let {
            val currentTime = System.currentTimeMillis()
            // For example, with an interval of 300 ms, a key at 1000 followed by one at 1200 is
            // ignored, and lastKeyTimeMs stays 1000, so a key at 1350 passes.
            val timeSinceLast = currentTime - owner.lastKeyTimeMs
            // Ignore key presses that arrive faster than the update interval
            if (timeSinceLast >= owner.updateIntervalMs) {

                // The timestamp is updated before the action is checked, so a key-up that passes
                // the throttle also starts a new interval.
                owner.lastKeyTimeMs = currentTime

                if (event.action == KeyEvent.ACTION_DOWN) {
                    // Channel switching is blocked while the channel logo is on screen.
                    val channelLogo =
                        owner.playerControls(owner.binding4.pvPlayer).includeChannelLogo.imgvChannelLogo as ImageView
                    if (!channelLogo.isShowing()) {
                        when (keyCode) {
                            KeyEvent.KEYCODE_DPAD_UP -> owner.showPreviousChannel()
                            KeyEvent.KEYCODE_DPAD_DOWN -> owner.showNextChannel()
                        }
                    }
                }
            }
            false
        }
        else -> {
            if (event.action == KeyEvent.ACTION_DOWN) {
                val itemGroup = owner.playerControls(owner.binding4.pvPlayer).includeItemGroup.layoutItemGroup
                if (!itemGroup.isShowing()) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_UP -> owner.playerControls(owner.binding4.pvPlayer).let {
                            // The slide animation runs even when no program list is loaded; only
                            // the index move depends on the EPG state.
                            owner.slideView(
                                it.imgArrowUpProgram,
                                it.layoutPrevProgram,
                                true
                            )
                            val mPlayerViewModel = owner.mPlayerViewModel
                            val epgState = mPlayerViewModel.epgState
                            if (epgState.value is ProgramResult) {
                                val programs = (epgState.value as ProgramResult).programs
                                if (programs.isNotEmpty()) {
                                    // Up moves to programIndex minus one with the slide-down
                                    // animations, and Down to programIndex plus one with the
                                    // slide-up animations.
                                    mPlayerViewModel.moveProgram(
                                        programs,
                                        mPlayerViewModel.programState.value.programIndex.dec(),
                                        R.anim.slide_in_down,
                                        R.anim.slide_out_down,
                                    )
                                }
                            }
                        }

                        KeyEvent.KEYCODE_DPAD_DOWN -> owner.playerControls(owner.binding4.pvPlayer).let {
                            owner.slideView(
                                it.imgArrowDownProgram,
                                it.layoutNextProgram,
                                false
                            )
                            val mPlayerViewModel = owner.mPlayerViewModel
                            val epgState = mPlayerViewModel.epgState
                            if (epgState.value is ProgramResult) {
                                val programs = (epgState.value as ProgramResult).programs
                                if (programs.isNotEmpty()) {
                                    mPlayerViewModel.moveProgram(
                                        programs,
                                        mPlayerViewModel.programState.value.programIndex.inc(),
                                        R.anim.slide_in_up,
                                        R.anim.slide_out_up,
                                    )
                                }
                            }
                        }
                    }
                }
            }
            false
        }
    }
}
