package app.episode

import androidx.core.graphics.ColorUtils
import android.view.View
import app.toast.NavigationBarUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.awesome.R
import com.selrevik.video.fragment.home.CommentDetailNavHostFragment
import com.selrevik.video.viewmodel.home.DisplayMode
import com.tencent.mars.xlog.Log

class CommentDetailSheetCallback(private val fragment: CommentDetailNavHostFragment) : BottomSheetBehavior.BottomSheetCallback() {

  override fun onSlide(bottomSheet: View, slideOffset: Float) {
    Log.d("CommentDetailNavHostFragment", "slideOffset : $slideOffset, ${fragment.lastSheetState}")
    fragment.run {

      // Int.MAX_VALUE means no colour is saved yet; the first slide saves the current status bar
      // colour, and hiding resets the marker.
      if (lastSheetState == Int.MAX_VALUE) {
        lastSheetState = requireActivity().window.statusBarColor
      }

      // Blend the status bar colour according to the sheet position
      if (commentViewModel.isTransparentStatusBar) {
        // slideOffset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded), so mix is 0,
        // 0.5 and 1 at those points.
        val mix = (1 + slideOffset) / 2
        val newColor = ColorUtils.blendARGB(resources.getColor(R.color.white), resources.getColor(R.color.transparent), 1 - mix)
        requireActivity().window.statusBarColor = newColor
      } else if (slideOffset >= 0) {
        // Only at or above collapsed: weight 1 at offset 0, weight 0 at offset 1.
        val newColor = ColorUtils.blendARGB(resources.getColor(R.color.white), lastSheetState, 1 - slideOffset)
        requireActivity().window.statusBarColor = newColor
      }

      this.slideOffset = slideOffset

      if (slideOffset > 0) {
        onSheetSlide((screenHeight * slideOffset).toInt())
        // The margin shrinks from videoHeight at collapsed to 0 at expanded, e.g. 600 at 0.25
        // gives 450, clamped to 0..videoHeight.
        val newMargin = (videoHeight * (1 - slideOffset)).toInt().coerceAtMost(videoHeight).coerceAtLeast(0)
        updateBottomMargin(newMargin)
        videoMask.alpha = slideOffset
      } else {
        updateBottomMargin(videoHeight)
        // Below collapsed the offset is negative, so the mask fades: -0.5 gives alpha 0.5, and
        // hidden gives 0.
        popupMask.alpha = 1 + slideOffset
      }
    }
  }


  override fun onStateChanged(bottomSheet: View, newState: Int) {
    fragment.run {

      fun onSheetHidden() {
        updateBottomMargin(getBottomMarginForState())
        navigateToCommentDetail()
        (requireActivity() as? MainActivity)?.apply {
          // In this scope this is the activity's callback; the fragment's own is disabled below,
          // so back goes to the activity while hidden.
          backPressedCallback.isEnabled = true
          fragment.onPlayerStateChanged(this)
          if (fragment.homeViewModel.state.value == DisplayMode.Portrait) {
            window.statusBarColor = resources.getColor(R.color.black)
            NavigationBarUtil.update(requireActivity())
          }
        }
        backPressedCallback.isEnabled = false
        videoMask.alpha = 0f
        commentViewModel.sheetState.value = newState
        commentViewModel.sheetDomainState.value = newState
        // Resetting the marker makes the next slide save the status bar colour again.
        lastSheetState = Int.MAX_VALUE
        slideOffset = -1f
      }

      fun onSheetCollapsed() {
        (requireActivity() as? MainActivity)?.run {
          backPressedCallback.isEnabled = false
          fragment.onPlayerStateChanged(this)
        }
        videoMask.alpha = 0f
        backPressedCallback.isEnabled = true

        commentViewModel.sheetState.value = newState
        commentViewModel.sheetDomainState.value = newState
        slideOffset = -0F
        onSheetSlide(0)

      }

      fun onSheetExpanded() {
        (requireActivity() as? MainActivity)?.run {
          backPressedCallback.isEnabled = false
          if(playerLogicView.isPlayerPlaying()) {
            stopPlayback()
            // This is set only when expanding actually stopped playback.
            fragment.awaitingPlayerRestore = true
          }
        }
        backPressedCallback.isEnabled = true

        commentViewModel.sheetState.value = newState
        commentViewModel.sheetDomainState.value = newState
        slideOffset = 1F
        onSheetSlide(screenHeight)
      }

      when (newState) {
        BottomSheetBehavior.STATE_EXPANDED -> onSheetExpanded()

        BottomSheetBehavior.STATE_COLLAPSED -> onSheetCollapsed()

        BottomSheetBehavior.STATE_HIDDEN -> onSheetHidden()

        else -> {
          (requireActivity() as? MainActivity)?.run {
            // While dragging or settling, back is handled by the fragment, not the activity.
            backPressedCallback.isEnabled = false
          }
          backPressedCallback.isEnabled = true
        }
      }

    }
  }
}
