/*
 * Shows one program of a channel in an overlay panel. showProgram fills the title, time, summary
 * and thumbnail, and moves the title around the thumbnail. It also sets the record and restart
 * buttons, then moves focus to Close inside two nested posted callbacks. hide removes the panel
 * and its dark overlay, and setLocalization sets the button labels.
 */
package com.obdanex.androidtv.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.text.ChannelGuide
import app.util.formatDuration
import com.obdanex.androidtv.R
import databinding.FragmentContentInfoBinding
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import app.util.loadImage
import media.stream.Channel
import media.stream.ChannelEpg

class ChannelListPopup(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * The Close listener reads this at click time, so a later assignment, directly or through
     * setupOnBackAction, still takes effect. While it is null, clicks do nothing.
     */
    @JvmField var backAction: (() -> Unit)? = null

    // Bound eagerly in the layout editor, lazily at runtime
    private val binding: FragmentContentInfoBinding by (
        if (isInEditMode) EagerViewBindingProperty<ChannelListPopup, FragmentContentInfoBinding>(FragmentContentInfoBinding.bind(this))
        else LazyViewBindingProperty<ChannelListPopup, FragmentContentInfoBinding>(FragmentContentInfoBinding::bind)
    )

    init {
        // The layout must be inflated before binding is first read, because the lazy binding looks
        // up its child views on first access.
        View.inflate(context, R.layout.fragment_content_info, this)
        binding.closeButton.setOnClickListener { backAction?.invoke() }
    }

    fun showProgram(channel: Channel, program: ChannelEpg) {
        with(binding) {
            // The overlay is found by id, and this step is skipped if the view is absent.
            root.findViewById<View>(R.id.black_overlay)?.visibility = View.VISIBLE

            // Set text fields
            programName.text = program.programName
            programTime.text = formatDuration(program)
            programDescription.text = program.summary

            // Show the program thumbnail, if there is one
            if (program.imageUrl.isNotEmpty()) {
                // With an image, the title narrows to 47% of the width to leave room for the
                // thumbnail.
                cardviewEpgThumbnail.visibility = View.VISIBLE
                imgEpgThumbnail.loadImage(program.imageUrl)
                (programName.layoutParams as LayoutParams).apply {
                    matchConstraintPercentWidth = 0.47f
                    // Level with the thumbnail again after a program without one moved the title down.
                    topMargin = 0
                }.let { layoutParams ->
                    programName.layoutParams = layoutParams
                }
            } else {
                // Without an image, the card leaves the layout and the title widens to 70%. It is
                // then pinned to the top of titleAnchor and pushed down by info_top_margin.
                cardviewEpgThumbnail.visibility = View.GONE
                (programName.layoutParams as LayoutParams).apply {
                    matchConstraintPercentWidth = 0.7f
                    topToTop = titleAnchor.id
                    topMargin = resources.getDimensionPixelSize(com.obdanex.androidtv.R.dimen.info_top_margin)
                }.let { layoutParams ->
                    programName.layoutParams = layoutParams
                }
            }

            // Enable/disable option buttons
            recordButton.visibility = if (channel.isRecordable) View.VISIBLE else View.GONE
            // Every interactive flag follows isRecordable, so the button of a non-recordable
            // channel can neither take focus nor be clicked.
            recordButton.isEnabled = channel.isRecordable
            recordButton.isFocusable = channel.isRecordable
            recordButton.isFocusableInTouchMode = channel.isRecordable
            recordButton.isClickable = channel.isRecordable
            // Restart is hidden and disabled for every program, whatever the channel.
            restartButton.visibility = View.GONE
            restartButton.isEnabled = false

            // Set focus on 'Close' button
            closeButton.post { recordButton.post { closeButton.requestFocus() } }
        }
    }

    /**
     * The overlay step is skipped if that view is absent.
     */
    fun hide() {
        visibility = View.GONE
        binding.root.findViewById<View>(R.id.black_overlay)?.visibility = View.GONE
    }

    /**
     * Only the three button labels change. The program fields keep their text until the next
     * showProgram call.
     */
    fun setLocalization(texts: ChannelGuide) {
        with(binding) {
            recordButtonText.text = texts.buttonRecord
            restartButtonText.text = texts.buttonRestart
            closeButtonText.text = texts.buttonClose
        }
    }

    fun setupOnBackAction(onBackAction: () -> Unit) {
        this.backAction = onBackAction
    }
}
