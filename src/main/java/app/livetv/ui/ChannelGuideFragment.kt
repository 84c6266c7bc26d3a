package app.livetv.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import media.stream.ChannelEpg
import app.guide.CategoryMenuAdapter
import app.guide.ChannelListAdapter
import app.guide.PackageAdapter
import app.util.formatDuration
import app.util.loadImage
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obdanex.androidtv.R
import databinding.ChannelListBinding
import com.obdanex.androidtv.presentation.stateholder.ChannelListViewModel
import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.core.content.res.ResourcesCompat
import app.common.ChannelGuideCompanion

@AndroidEntryPoint
class ChannelGuideFragment :
    ComponentFragment(R.layout.fragment_channel_list, 1) {
    val binding by viewBinding( ChannelListBinding::bind, onViewDestroyed = ChannelSelectionLambda(this, 0))

    val channelListViewModel by viewModels<ChannelListViewModel>()
    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same
     * activity.
     */
    val livePlayerViewModel by activityViewModels<LivePlayerViewModel>();

    @Inject
    lateinit var categoryAdapter: CategoryMenuAdapter
    @Inject
    lateinit var packageAdapter: PackageAdapter
    @Inject
    lateinit var channelAdapter: ChannelListAdapter

    lateinit var backPressedCallback: OnBackPressedCallback
    /**
     * Set by saveFocusedTag; empty when nothing was focused or the focused view had no String tag.
     */
    var focusedTag: String = ""

    // When set, the first scroll to the focused item waits until the view is laid out.
    internal var initialFocusTag: String? = null
    internal var focusRestored = false

    override fun onStop() {
        super.onStop()
        // Removed here, the callback comes back when the kept view starts again.
        backPressedCallback.remove()
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    override fun onPause() {
        super.onPause()
        // Remember focus before leaving so scrollToFocusedEpgItem can return to it.
        saveFocusedTag()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Intercept back while the detail popup is open.
        backPressedCallback =
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                binding.popupEpgDetail.isVisible,
            ) {
                hideEpgPopup()
            }
        binding.popupEpgDetail.setupOnBackAction { hideEpgPopup() }

        // Setup channel adapter
        channelAdapter.apply {
            channelClickListener = ChannelSelectionLambda(this@ChannelGuideFragment, 1)
            channelInfoListener = ChannelSelectionLambda(this@ChannelGuideFragment, 2)
            programClickListener = ChannelSelectionLambda2(this@ChannelGuideFragment, 2)
            // Details are rebound only on gaining focus, so losing focus keeps the last program
            // shown.
            currentProgramFocusListener = ChannelSelectionLambda2(this@ChannelGuideFragment, 0)
            nextProgramFocusListener = ChannelSelectionLambda2(this@ChannelGuideFragment, 1)
        }

        // Setup category adapter
        categoryAdapter.apply {
            clickListener = ChannelSelectionLambda(this@ChannelGuideFragment, 3)
            listener = { _: Any? -> channelListViewModel.showPackages() }
            selectListener = { hasFocus: Any? -> handleMenuFocusChange(hasFocus == true) }
        }

        // Setup package adapter
        packageAdapter.apply {
            packageListener = ChannelSelectionLambda(this@ChannelGuideFragment, 5)
            secondaryListener = { hasFocus: Any? -> handleMenuFocusChange(hasFocus == true) }
        }

        binding.recyclerEpg.adapter = channelAdapter
        // Keep in step with the 8 added to windowAlignmentOffset below.
        binding.recyclerEpg.verticalSpacing = 8

        // Anchor the selected row one item height (plus spacing) below the
        // top of the grid.
        val itemHeight = binding.recyclerEpg.resources.getDimensionPixelSize(com.obdanex.androidtv.R.dimen.tv_guide_item_height)
        // With both percents at 0, the item's top edge sits a fixed pixel offset below the grid's
        // top; e.g. itemHeight 100px gives 108px.
        binding.recyclerEpg.itemAlignmentOffsetPercent = 0f
        binding.recyclerEpg.windowAlignmentOffsetPercent = 0f
        binding.recyclerEpg.windowAlignmentOffset = itemHeight + 8

        binding.recyclerEpg.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Save focus only once scrolling settles, not on every intermediate frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    saveFocusedTag()
                }
            }

        })
        // With an initial tag, wait one frame so the tagged row exists before searching for it.
        if (initialFocusTag != null)
            this.view?.post { scrollToFocusedEpgItem() }
        else
            scrollToFocusedEpgItem()

        // Tied to the view lifecycle, so loading stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { loadChannelList() }
    }

    /**
     * Scrolls the EPG grid to the row holding the view tagged with
     * [focusedTag] (or the grid itself) and then focuses that view.
     */
    fun scrollToFocusedEpgItem() {
        val grid = binding.recyclerEpg
        val target =
            (view?.findViewWithTag<View>(focusedTag) ?: grid).also {
                // Walks up from the target to its direct child of the grid. When no tagged view is
                // found, the walk starts at the grid itself, nothing matches and only focus is
                // requested.
                generateSequence(it) { v -> v.parent as? View }.find { v -> v.parent == grid }
                    ?.let { v ->
                        val pos = grid.getChildViewHolder(v)?.absoluteAdapterPosition ?: RecyclerView.NO_POSITION
                        // NO_POSITION occurs for a holder with no adapter position; skip scrolling
                        // then.
                        if (pos != RecyclerView.NO_POSITION)
                            grid.smoothScrollToPosition(pos)
                    }
            }
        // Posted so focus is requested after the scroll request has been queued.
        target.post {
            target.requestFocus()
        }
    }

    /**
     * Records the tag of the focused view so it can be scrolled to again
     * later.
     */
    fun saveFocusedTag() {
        focusedTag = view?.findFocus()?.tag as? String ?: ""
    }

    fun enableGridFocus(view: VerticalGridView) {
        view.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        view.isFocusable = true
        view.isFocusableInTouchMode = true
    }

    fun hideEpgPopup() {
        // Disabled first so the next back press goes to normal handling.
        backPressedCallback.isEnabled = false
        binding.popupEpgDetail.hide()
        binding.popupEpgDetail.isVisible = false
        // Let both grids take focus again.
        binding.recyclerEpg.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        binding.gridHeader.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        binding.recyclerEpg.isFocusable = true
        binding.recyclerEpg.isFocusableInTouchMode = true
        binding.gridHeader.isFocusable = true
        binding.gridHeader.isFocusableInTouchMode = true
        scrollToFocusedEpgItem()
    }

    /**
     * Shows the program detail panel (poster, title, duration, summary) for
     * [epgItem]. The thumbnail is hidden entirely when the program has no
     * image and the title is vertically weighted to fill the space.
     */
    fun bindProgramDetail(epgItem: ChannelEpg?) {
        binding.apply {
            // A null item counts as having no thumbnail and clears all text fields.
            val hasThumbnail = !epgItem?.imageUrl.isNullOrEmpty()
            cardviewEpgThumbnail.isVisible = hasThumbnail
            epgItem?.imageUrl?.let { imgEpgThumbnail.loadImage(it) }
            tvProgramName.text = epgItem?.programName
            tvDuration.text = epgItem?.let { formatDuration(it) }
            tvSummary.text = epgItem?.summary
            // Enlarge title if thumbnail is missing
            (tvProgramName.layoutParams as ConstraintLayout.LayoutParams).apply {
                verticalWeight = if (hasThumbnail) 0.7f else 0.99f
            }.also { tvProgramName.layoutParams = it }
        }
    }

    companion object : ChannelGuideCompanion {
        @JvmStatic
        fun bindProgramDetail(fragment: ChannelGuideFragment, program: ChannelEpg?) = fragment.bindProgramDetail(program)
    }

    /** The guide's texts and state, and the collectors the fragment's Java helpers read. */
    val binding2: ChannelListBinding get() = binding

    @JvmField
    var pendingScrollTag: String? = null

    @JvmField
    var scrollPending = false

    /** The package/category menu frame shows an orange border while the menu has focus. */
    fun handleMenuFocusChange(hasFocus: Boolean) {
        binding.menuFrame.foreground =
            if (hasFocus) ResourcesCompat.getDrawable(resources, R.drawable.orange_divider_foreground, null) else null
    }
}
