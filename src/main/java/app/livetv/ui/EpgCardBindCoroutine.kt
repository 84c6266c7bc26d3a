package app.livetv.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.obdanex.androidtv.R

/**
 * EPG information card is constrained in vertical layout and thumbnail can be shown/hidden.
 * So programatically calculate and set required margins and constraints for views
 */
internal inline fun bindEpgCard(state: app.ui.state.LoadResult, fragment: ContentInfoFragment) {
        // Loading leaves the card as it is, so the previous program stays on screen until Success
        // arrives.
        when (state) {
            is app.ui.state.LoadResult.Loading -> {}
            is app.ui.state.LoadResult.Success -> {
                val details = state.data
                val epg = details.epg

                with(fragment.binding) {

                    programName.text = epg.programName
                    programTime.text = com.bumptech.glide.c_2.n(epg)
                    programPlot.text = epg.summary

                    // getDimension gives pixels as a float; they are truncated to whole pixels
                    // when used below, so 24.6 becomes 24.
                    val topSpace =
                        fragment.resources.getDimension(R.dimen.info_top_margin)
                    val startSpace =
                            fragment.resources.getDimension(R.dimen.info_start_margin)

                    val imageUrl = epg.imageUrl
                    val cardContainer = cardviewEpgThumbnail
                    val cardContent = programName

                    // Whether there is an image URL decides both thumbnail visibility and how the
                    // program name is laid out.
                    when (imageUrl.isNotEmpty()) {
                        true -> {
                            cardContainer.visibility = View.VISIBLE
                            val thumbnail = imgEpgThumbnail
                            kg.q_2.F(thumbnail, imageUrl)
                            val lp =
                                cardContent.layoutParams as ConstraintLayout.LayoutParams
                            com.obdanex.androidtv.R = 0.47f
                            cardContent.layoutParams = lp
                        }

                        false -> {
                            cardContainer.visibility = View.GONE
                            val lp =
                                cardContent.layoutParams as ConstraintLayout.LayoutParams
                            com.obdanex.androidtv.R = 0.7f
                            cardContent.layoutParams = lp

                            // Cloning copies the layout's current constraints, so applying the set
                            // changes only the two connections made below.
                            val cs = ConstraintSet()
                            val constraintLayout = channelInfoLayout
                            cs.clone(constraintLayout)
                            // With the thumbnail GONE, the program name is anchored directly to
                            // the parent's top and start, using the dimension margins.
                            cs.connect(cardContent.id, ConstraintSet.TOP,
                                    constraintLayout.id, ConstraintSet.TOP, topSpace.toInt())
                            cs.connect(cardContent.id, ConstraintSet.START,
                                    constraintLayout.id, ConstraintSet.START, startSpace.toInt())
                            //Epg thumbnail is hidden, refresh view constraints
                            cs.applyTo(constraintLayout)
                            constraintLayout.setConstraintSet(null)
                            constraintLayout.requestLayout()
                        }
                    }

                    val editPrograms = editMyListBtn
                    val showEdit = details.showEditButton
                    // Focus and click flags follow visibility, so the button can be reached and
                    // pressed only while it is shown.
                    editPrograms.run {
                        visibility = if (showEdit) View.VISIBLE else View.GONE
                        isEnabled = showEdit
                        isFocusable = showEdit
                        isFocusableInTouchMode = showEdit
                        isClickable = showEdit
                    }

                    val signupText = showMoreDetailsAvailableBtn
                    val hasSignup = details.showMoreDetails
                    signupText.run {
                        visibility = if (hasSignup) View.VISIBLE else View.GONE
                        isEnabled = hasSignup
                        isFocusable = hasSignup
                        isFocusableInTouchMode = hasSignup
                        isClickable = hasSignup
                    }

                    // Posting delays the focus request until the visibility and constraint changes
                    // above have been handled on the main thread.
                    showMoreDetailsBtn.post (FocusRequestRunnable(this, 0))

                    val channel = details.channel
                    channelName.text = channel.name
                    channelState.text = channel.state
                    channelNumber.text = channel.number
                }
            }
        }
}
