/*
 * Turns drags across the layout into seek and scroll callbacks, and leaves taps to its child
 * views. A SlideGestureHelper is both the GestureDetector's listener and this view's
 * SlideCallback, and each callback is forwarded to gestureListener. Touches go to
 * onInterceptTouchEvent first. Once a move passes the touch slop, the layout claims the stream and
 * later events arrive through onTouch. There they feed the detector, and the parent is asked not
 * to intercept. The helper is sized by width, height and duration from both onSizeChanged and
 * setDuration.
 */
package com.selrevik.video.wigets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat
import com.selrevik.video.util.SlideGestureHelper

class SlideDetectConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnTouchListener,
    SlideGestureHelper.SlideCallback {

    var gestureListener: GestureListener? = null
    private val gestureDetector: GestureDetectorCompat
    private var slideHelper: SlideGestureHelper? = null
    /**
     * Assigning this field directly does not update the helper. Only setDuration and the next size
     * change pass it on.
     */
    var videoDuration = 0
    /** Drag gestures are taken only while enabled (the cast panel enables them during playback). */
    private var dragEnabled = true
    private var downX = 0f
    private var downY = 0f
    private val touchSlop = android.view.ViewConfiguration.get(context).scaledTouchSlop

    fun enableDrag() {
        dragEnabled = true
    }

    fun disableDrag() {
        dragEnabled = false
    }
    interface GestureListener {
        fun onSeek(seekTime: Int)
        fun onHorizontalScroll(distance: Float)
        fun onVerticalScroll(distance: Float)
        fun onSingleTap()
        fun onSlideStart()
        fun onSlideEnd()
        fun isGestureConsumed(): Boolean
    }

    init {
        // The helper both receives the detector's gestures and reports slides back to this view
        val helper = SlideGestureHelper(context, this)
        slideHelper = helper
        gestureDetector = GestureDetectorCompat(context, helper)
        setOnTouchListener(this)
    }

    override fun onSeek(position: Int) {
        gestureListener?.onSeek(position)
    }

    override fun onHorizontalScroll(distance: Float) {
        gestureListener?.onHorizontalScroll(distance)
    }

    override fun onVerticalScroll(distance: Float) {
        gestureListener?.onVerticalScroll(distance)
    }

    override fun onSingleTap() {
        gestureListener?.onSingleTap()
    }

    override fun onSlideStart() {
        gestureListener?.onSlideStart()
    }

    override fun onSlideEnd() {
        gestureListener?.onSlideEnd()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Taps still reach the child buttons; a drag past the touch slop is taken over.
        if (!dragEnabled || ev == null) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                // The DOWN is fed to the detector here because, once the stream is intercepted,
                // onTouch only sees later events. Without it the detector could not start a
                // scroll.
                gestureDetector.onTouchEvent(ev)
            }
            // Either axis past the slop is enough. With a slop of 8 px, a down at (100,100) and a
            // move to (105,110) gives dy = 10 > 8, so the layout intercepts even though dx = 5.
            MotionEvent.ACTION_MOVE -> return Math.abs(ev.x - downX) > touchSlop || Math.abs(ev.y - downY) > touchSlop
        }
        return false
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Before the first layout, setDuration may have sent a zero size. This call resends the
        // real size together with the stored duration.
        slideHelper?.updateSize(w, h, videoDuration)
    }
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // While drag is disabled, returning false leaves the event unconsumed.
        if (!dragEnabled || event == null) return false
        if (event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) {
            (parent as ViewGroup).requestDisallowInterceptTouchEvent(false)
            if (gestureListener?.isGestureConsumed() == true) {
                // When the listener reports the gesture as already handled, the final event is
                // consumed without reaching the detector.
                return true
            }
        }

        if (gestureDetector.onTouchEvent(event)) {
            (parent as ViewGroup).requestDisallowInterceptTouchEvent(true)
        }
        // Returning true for every event keeps the rest of the stream coming here.
        return true
    }

    fun setDuration(duration: Int) {
        videoDuration = duration
        slideHelper?.updateSize(width, height, duration)
    }
}
