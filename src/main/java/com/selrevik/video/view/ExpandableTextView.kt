package com.selrevik.video.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseBooleanArray
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import app.common.LinkMovementHelper
import com.selrevik.video.awesome.R.styleable
import com.selrevik.video.awesome.R

open class ExpandableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), View.OnClickListener {

    /* The TextView to expand/collapse */
    lateinit var mTv: TextView

    /* The callback fired when expanding/collapsing */
    private var expandStateListener: OnExpandStateChangeListener? = null

    /* The ImageButton expand/collapse toggle */
    private var expandCollapseBtn: ImageButton? = null

    /* The TextView	expand/collapse toggle */
    private var expandCollapseTv: TextView? = null

    /* Remembers the state of expand/collapse toggles */
    private var expandStates: SparseBooleanArray? = null

    /* The initial expand/collapse values */
    private var position = 0

    /* Whether the TextView has been expanded/collapsed or not */
    private var expanded = true

    /* Used for height calculation */
    private var needsMeasure = false

    /* Whether an animation is currently running or not */
    private var animating = false

    /* Drawables to be used for expand/collapse toggles */
    private var expandDrawable: Drawable? = null
    private var collapseDrawable: Drawable? = null

    /* Original collapsed height of the TextView */
    private var collapsedHeight = 0

    /* Offset height of TextView */
    private var maxHeightOffset: Int = 0

    /* Original full height of the TextView */
    private var fullHeight = 0

    private var maxLines: Int = 0
    private var animDuration: Int = 0
    private var fadeAlpha: Float = 0f

    init {
        initAttributes(attrs)
    }

    fun initAttributes(attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, styleable.ExpandableTextView)

        // Indices are positions in the styleable array, so they must follow its declared attribute
        // order.
        maxLines = a.getInt(4, 8)
        animDuration = a.getInt(1, 300)
        fadeAlpha = a.getFloat(0, 0.7f)
        expandDrawable = a.getDrawable(3)
        collapseDrawable = a.getDrawable(2)

        if (expandDrawable == null) {
            expandDrawable =
                context.resources.getDrawable(R.drawable.ic_expand_small_holo_light, context.theme)
        }

        if (collapseDrawable == null) {
            collapseDrawable =
                context.resources.getDrawable(R.drawable.ic_collapse_small_holo_light, context.theme)
        }

        a.recycle()

        // enforce vertical orientation
        orientation = VERTICAL
        // stay hidden until text is set
        visibility = View.GONE
    }

    /**
     * Toggle the expand and collapse state
     */
    override fun onClick(view: View) {
        // Clicks are ignored while no toggle is visible, which is the state onMeasure leaves when
        // the text fits.
        if ((expandCollapseBtn == null || expandCollapseBtn!!.visibility != View.VISIBLE)
            && (expandCollapseTv == null || expandCollapseTv!!.visibility != View.VISIBLE)
        ) {
            return
        }

        // When `expanded` is true, onMeasure clips the text to maxLines and records
        // collapsedHeight. The listener receives the negated value.
        expanded = !expanded

        // toggle drawable
        val expandDrawable = expanded
        if (expandCollapseBtn != null) {
            expandCollapseBtn!!.setImageDrawable(if (expandDrawable) this.expandDrawable else this.collapseDrawable)
        }

        if (expandCollapseTv != null) {
            expandCollapseTv!!.text = resources.getString(if (expanded) R.string.expand else R.string.collasped);
        }

        // cache expand/collapse state
        if (expandStates != null) {
            expandStates!!.put(position, expanded)
        }

        // mark animation as running
        animating = true

        // Growing targets current height plus the hidden text height. Example: height 300, mTv
        // 240, fullHeight 600 gives 660.
        val animation: ExpandAnimation = if (expanded) {
            ExpandAnimation(this, height, collapsedHeight)
        } else {
            ExpandAnimation(this, height, height + fullHeight - mTv.height)
        }

        // onAnimationEnd clears the animation. The pixel height set by the last
        // applyTransformation stays in layoutParams.
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(arg0: Animation?) {
                clearAnimation()

                animating = false

                // fire expand/collapse callback
                expandStateListener?.onExpandStateChanged(mTv, !expanded)
            }

            override fun onAnimationRepeat(arg0: Animation?) {
            }

            override fun onAnimationStart(arg0: Animation?) {
                // Alpha starts at fadeAlpha and applyTransformation raises it to 1.
                mTv.alpha = fadeAlpha;
            }
        })

        // finish previously running animation
        clearAnimation()
        startAnimation(animation)
    }

    /**
     * Set the callback to be fired when expanding/collapsing state is changed
     */
    fun setOnExpandStateChangeListener(listener: OnExpandStateChangeListener?) {
        expandStateListener = listener
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        mTv = findViewById(R.id.expandable_text)

        expandCollapseBtn = findViewById<View>(R.id.expand_collapse_btn) as? ImageButton
        if (expandCollapseBtn != null) {
            expandCollapseBtn!!.setImageDrawable(if (expanded) expandDrawable else collapseDrawable)
            expandCollapseBtn!!.setOnClickListener(this)
        }

        expandCollapseTv = findViewById<View>(R.id.expand_collapse_tv) as? TextView
        if (expandCollapseTv != null) {
            expandCollapseTv!!.text = resources.getString(if (expanded) R.string.expand else R.string.collasped)
            expandCollapseTv!!.setOnClickListener(this)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // while an animation is running consume all touch events
        return animating
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The full two-pass measure runs only once after applyText sets needsMeasure. Later passes
        // use the plain LinearLayout measure.
        if (!needsMeasure || visibility == View.GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        needsMeasure = false
        // enforce TextView's measurements
        expandCollapseBtn?.apply {
            // Toggles are hidden and the line limit removed so this pass measures the whole text's
            // lineCount.
            visibility = View.GONE
        }
        expandCollapseTv?.apply {
            visibility = View.GONE
        }
        mTv.maxLines = Int.MAX_VALUE
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // if the TextView fits the predefined collapsed lines
        // there is no need to add toggle functionality
        if (mTv.lineCount <= maxLines) {
            // Text that fits leaves the toggles hidden, so onClick ignores clicks.
            return
        }

        // get the full height of the TextView
        fullHeight = getRealTextViewHeight(mTv)
        // enforce the TextView's collapsed line count
        if (expanded) {
            // When `expanded` is false the text stays unlimited, matching a previously restored
            // state.
            mTv.maxLines = maxLines
        }
        // show expand/collapse button
        expandCollapseBtn?.apply {
            visibility = View.VISIBLE
        }
        expandCollapseTv?.apply {
            visibility = View.VISIBLE
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (expanded) {
            // remember the space below the text once it is laid out
            mTv.post {
                maxHeightOffset = height - mTv.height
            }
            // Measured height with maxLines applied; the animation returns to it.
            collapsedHeight = measuredHeight
        }
    }

    private fun getRealTextViewHeight(textView: TextView): Int {
        // getLineTop(lineCount) is the bottom of the last line. 12 lines of 40px plus 16px padding
        // gives 496. Valid only after super.onMeasure has created the layout.
        val textHeight = textView.layout.getLineTop(textView.lineCount)
        val padding = textView.compoundPaddingTop + textView.compoundPaddingBottom
        return textHeight + padding
    }

    override fun setOrientation(orientation: Int) {
        if (HORIZONTAL == orientation)
            throw IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.")
        super.setOrientation(orientation)
    }

    /**
     * The [OnExpandStateChangeListener] callback will not be triggered by the call.
     *
     * @param text the text
     */
    fun setText(text: CharSequence?) {
        // reset data
        applyText(text, TextView.BufferType.NORMAL, SparseBooleanArray(), 0)
    }

    /**
     * expandStates and position let a reused row restore its state. A missing entry, or a null
     * array, defaults to true. setText passes a fresh array, so it always starts true.
     */
    fun applyText(
        text: CharSequence?, bufferType: TextView.BufferType?,
        expandStates: SparseBooleanArray?, position: Int
    ) {
        // initialize data
        this.expandStates = expandStates
        this.position = position

        var typeToUse = bufferType
        // find initial state
        val isExpanded = expandStates?.get(position, true) ?: true

        // clear previous state
        clearAnimation()

        // set new state
        expanded = isExpanded

        // update toggle
        if (expandCollapseBtn != null) {
            expandCollapseBtn!!.setImageDrawable(if (isExpanded) expandDrawable else collapseDrawable);
        }
        if (expandCollapseTv != null) {
            expandCollapseTv!!.text = resources.getString(if (expanded) R.string.expand else R.string.collasped);
        }
        // ensure normal buffer is used if not set
        if (typeToUse == null) {
            typeToUse = TextView.BufferType.NORMAL
        }

        // update text
        needsMeasure = true
        mTv.setText(text, typeToUse)

        if (typeToUse == TextView.BufferType.SPANNABLE) {
            //设置movementMethod仅支持可点击文本
            mTv.movementMethod = LinkMovementHelper.getInstance()
        }

        // These run after movementMethod is set, because setting a movement method on a TextView
        // turns clickable and long-clickable back on.
        mTv.isClickable = false
        mTv.isLongClickable = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mTv.isContextClickable = false
        }

        // update visibility of all views
        visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
        // re-enforce expand/collapse on layout params
        layoutParams.height = LayoutParams.WRAP_CONTENT
        requestLayout()
    }

    fun getText(): CharSequence? {
        return mTv.text
    }

    /**
     * Expand/Collapse animation
     */
    inner class ExpandAnimation(
        private val targetView: View,
        private val startHeight: Int,
        private val endHeight: Int
    ) : Animation() {

        init {
            // duration
            duration = this@ExpandableTextView.animDuration.toLong()
        }

        override fun applyTransformation(
            interpolatedTime: Float,
            t: Transformation?
        ) {
            // calculate new height
            val newHeight = (endHeight - startHeight) * interpolatedTime + startHeight

            //设置maxHeight达到行数减去一行时，文字从下而上移出界面，展开显示需要修正textview的绘制起始点的实际y坐标
            mTv.maxHeight = newHeight.toInt() - maxHeightOffset
            // With fadeAlpha 1 there is nothing to fade.
            if (fadeAlpha != 1f)
                mTv.alpha = fadeAlpha + (1 - fadeAlpha) * interpolatedTime

            // update TextView
            targetView.layoutParams.height = newHeight.toInt()
            targetView.requestLayout()
        }

        override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
            super.initialize(width, height, parentWidth, parentHeight)
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    /**
     * Callback method to be invoked when the expand/collapse state has been changed.
     */
    fun interface OnExpandStateChangeListener {
        /**
         * Called when the expand/collapsed animation has been finished
         *
         * @param textView    - The [TextView] being expand/collapsed
         * @param isExpanded  - The state that [TextView] have reached
         */
        fun onExpandStateChanged(textView: TextView, isExpanded: Boolean)
    }

    companion object {
    }
}
