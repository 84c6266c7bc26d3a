/*
 * Binds a load result to the content info card. Success fills in the program name, time and
 * summary, and lays the name out either beside the thumbnail or in its place. The edit and
 * more-details buttons follow the live and reminder flags, and the button labels come from the
 * details' texts. ContentInfoStateCollector adapts bindEpgCard into a flow action that casts each
 * emitted value and returns at once.
 */
package app.livetv.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.obdanex.androidtv.R
import app.util.formatDuration
import app.util.loadImage

/**
 * EPG information card is constrained in vertical layout and thumbnail can be shown/hidden.
 * So programatically calculate and set required margins and constraints for views
 */
internal inline fun bindEpgCard(state: app.ui.state.LoadResult, fragment: ContentInfoFragment) {
        // Only Loading and Success are matched, and no branch clears the card, so while loading
        // the views keep whatever they last showed.
        when (state) {
            is app.ui.state.Loading -> {}
            is app.ui.state.Success -> {
                val details = state.data
                val epg = details.program

                with(fragment.binding) {

                    programName.text = epg.programName
                    programTime.text = formatDuration(epg)
                    programPlot.text = epg.summary

                    // getDimension gives pixels as floats; each is truncated with toInt where
                    // applied.
                    val topSpace =
                        fragment.resources.getDimension(R.dimen.info_top_margin)
                    val startSpace =
                            fragment.resources.getDimension(R.dimen.info_start_margin)

                    val imageUrl = epg.imageUrl
                    val cardContainer = cardviewEpgThumbnail
                    val cardContent = programName

                    // An empty URL is the only case that hides the thumbnail. Each branch undoes
                    // the other's layout changes, so both must keep setting the properties they
                    // touch.
                    when (imageUrl.isNotEmpty()) {
                        true -> {
                            cardContainer.visibility = View.VISIBLE
                            val thumbnail = imgEpgThumbnail
                            thumbnail.loadImage(imageUrl)
                            val lp =
                                cardContent.layoutParams as ConstraintLayout.LayoutParams
                            // The name takes 47% of the width beside the thumbnail, against 70%
                            // when the thumbnail is hidden.
                            lp.matchConstraintPercentWidth = 0.47f
                            // Back beside the thumbnail, as the layout places it, after a program
                            // without one anchored the name to the parent.
                            lp.startToStart = ConstraintLayout.LayoutParams.UNSET
                            lp.startToEnd = cardContainer.id
                            lp.marginStart = startSpace.toInt()
                            // Clears the top margin that the hidden-thumbnail branch sets through
                            // its ConstraintSet connection.
                            lp.topMargin = 0
                            cardContent.layoutParams = lp
                        }

                        false -> {
                            cardContainer.visibility = View.GONE
                            val lp =
                                cardContent.layoutParams as ConstraintLayout.LayoutParams
                            lp.matchConstraintPercentWidth = 0.7f
                            // Assigned before cloning, so the ConstraintSet copies the 70% width
                            // rather than writing the old one back in applyTo.
                            cardContent.layoutParams = lp

                            val cs = ConstraintSet()
                            val constraintLayout = channelInfoLayout
                            cs.clone(constraintLayout)
                            // Anchors the name to the parent's top and start with the dimension
                            // margins, in the place the hidden thumbnail held.
                            cs.connect(cardContent.id, ConstraintSet.TOP,
                                    constraintLayout.id, ConstraintSet.TOP, topSpace.toInt())
                            cs.connect(cardContent.id, ConstraintSet.START,
                                    constraintLayout.id, ConstraintSet.START, startSpace.toInt())
                            //Epg thumbnail is hidden, refresh view constraints
                            cs.applyTo(constraintLayout)
                            // Clears any stored ConstraintSet so a later layout pass does not
                            // reapply it over the params just written.
                            constraintLayout.setConstraintSet(null)
                            constraintLayout.requestLayout()
                        }
                    }

                    // Shown only for live details. When hidden, the button is also made
                    // unfocusable and unclickable so focus cannot land on it.
                    val editPrograms = editMyListBtn
                    val showEdit = details.isLive
                    editPrograms.run {
                        visibility = if (showEdit) View.VISIBLE else View.GONE
                        isEnabled = showEdit
                        isFocusable = showEdit
                        isFocusableInTouchMode = showEdit
                        isClickable = showEdit
                    }

                    // The same pattern ties this button to the reminder flag.
                    val signupText = showMoreDetailsAvailableBtn
                    val hasSignup = details.isReminder
                    signupText.run {
                        visibility = if (hasSignup) View.VISIBLE else View.GONE
                        isEnabled = hasSignup
                        isFocusable = hasSignup
                        isFocusableInTouchMode = hasSignup
                        isClickable = hasSignup
                    }

                    // Posted rather than run now, so the focus request runs after the visibility
                    // changes above are processed.
                    showMoreDetailsBtn.post (FocusRequestRunnable(this, 0))

                    val texts = details.texts
                    recordButtonText.text = texts.buttonRecord
                    restartButtonText.text = texts.buttonRestart
                    closeButtonText.text = texts.buttonClose
                }
            }
        }
}

/** [bindEpgCard] as the flow action the fragment's Java side hands to `onEach`. */
class ContentInfoStateCollector(
    private val fragment: ContentInfoFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : (Any?, kotlin.coroutines.Continuation<Unit>) -> Any? {
    /**
     * The cast throws ClassCastException for anything that is not a LoadResult; returning Unit
     * completes the action without suspending.
     */
    override fun invoke(state: Any?, completion: kotlin.coroutines.Continuation<Unit>): Any? {
        bindEpgCard(state as app.ui.state.LoadResult, fragment)
        return Unit
    }
}
