/*
 * Decides for each touch whether this MotionLayout intercepts it or leaves it to its children.
 * Comma-separated view names from XML are resolved to ids in touchIds, once in init and again on
 * attach, and excludeViewId names a region view. Mid-transition every event is intercepted. At
 * either end, a touch on a listed visible view inside the region goes to the children, as does any
 * touch outside the region, and the rest go to MotionLayout. onTouchEvent offers each event to a
 * gesture detector first.
 */
package com.selrevik.video.view

import android.content.Context
import android.content.res.Resources
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.IdRes
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.GestureDetectorCompat
import com.selrevik.video.awesome.R
import com.tencent.mars.xlog.Log

class ExcludeTouchRegionMotionLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MotionLayout(context, attrs, defStyle) {

    private var idsString: String? = null

    @IdRes
    var excludeViewId = NO_ID

    private var idCount = 0
    /**
     * Resolved ids sit in slots 0 until idCount; unfilled slots stay 0 and are skipped when
     * scanning, and addId doubles the array when it is full.
     */
    private var touchIds = IntArray(32)
    /**
     * Keyed by MotionLayout state id; while that state is current, onInterceptTouchEvent ignores
     * the ids in its set.
     */
    private val excludedIdsByState = HashMap<Int, MutableSet<Int>>()
    val clickListeners = HashMap<Int, OnClickListener>()
    // Per state: ids left out of the touch exclusion, and the tap listener (names MainActivity uses)
    val excludeTouchRegions: MutableMap<Int, MutableSet<Int>> get() = excludedIdsByState
    val regionClickListeners: MutableMap<Int, OnClickListener> get() = clickListeners
    /**
     * Maps each resolved id to the trimmed name it came from, this layout's own id included.
     */
    private val idNames = HashMap<Int, String>()

    init {
        attrs?.let {
            val styledAttributes = context.obtainStyledAttributes(it, R.styleable.ExcludeTouchRegionMotionLayout)

            for (index in 0 until styledAttributes.indexCount) {
                // index 0: comma-separated view ids, index 1: the exclude region view
                when (val attr = styledAttributes.getIndex(index)) {
                    0 -> {
                        idsString = styledAttributes.getString(attr)
                        // Children are not added yet at this point, so the child-name lookup in
                        // addId finds nothing; onAttachedToWindow parses the string again.
                        idsString?.let(this::setIds)
                    }
                    1 -> {
                        excludeViewId = styledAttributes.getResourceId(attr, NO_ID)
                    }
                }
            }

            styledAttributes.recycle()
        }
    }

    private fun setIds(ids: String?) {
        idsString = ids
        // A null string keeps the current ids. Resetting idCount makes a re-parse overwrite from
        // slot 0. For example, "a, b" calls addId("a") and then addId(" b"), the last piece being
        // the text after the final comma.
        ids ?: return
        var start = 0
        idCount = 0
        while (true) {
            val index = ids.indexOf(',', start)
            if (index == -1) {
                addId(ids.substring(start))
                return
            }
            val terminatedId = ids.substring(start, index)
            addId(terminatedId)
            start = index + 1
        }
    }

    fun addId(id: String?) {
        id ?: return
        if (id.isEmpty()) return

        var start = 0
        var end = id.length - 1
        var foundNonWhitespace = false
        while (start <= end) {
            // Characters with code 32 or below count as whitespace: start first skips leading
            // ones, then end backs over trailing ones, so "  play " gives start 2, end 5 and
            // "play".
            val checkedChar = (if (!foundNonWhitespace) id[start] else id[end]).code <= 32
            if (!foundNonWhitespace) {
                if (!checkedChar) {
                    foundNonWhitespace = true
                } else {
                    start++
                }
            } else if (!checkedChar) {
                break
            } else {
                end--
            }
        }

        val trimmedId = id.subSequence(start, end + 1).toString()
        // Each lookup runs only while the id is still 0: design information in the editor, then
        // the resource entry names of direct children, then a reflective R.id field, then
        // Resources.getIdentifier; exceptions become 0.
        val designInfo = if (isInEditMode) getDesignInformation(
            0,
            trimmedId
        ) else null
        var idValue = if (designInfo is Int) designInfo else 0
        if (idValue == 0) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child.id != View.NO_ID) {
                    val name = try {
                        resources.getResourceEntryName(child.id)
                    } catch (e: Resources.NotFoundException) {
                        null
                    }
                    if (trimmedId == name) {
                        idValue = child.id
                        break
                    }
                }
            }
        }
        if (idValue == 0) {
            idValue = try {
                R.id::class.java.getField(trimmedId).getInt(null)
            } catch (e: Exception) {
                0
            }
        }
        if (idValue == 0) {
            idValue = resources.getIdentifier(
                trimmedId, "id",
                context.packageName
            )
        }
        if (idValue != 0) {
            idNames[idValue] = trimmedId
            // The layout's own id is named in idNames but never added to touchIds.
            if (idValue == this.id) return

            if (idCount + 1 > touchIds.size) {
                touchIds = touchIds.copyOf(touchIds.size * 2)
            }
            touchIds[idCount++] = idValue
            return
        }

        Log.w("TouchAddId", "Could not find id of \"$trimmedId\"")
    }

    fun isAtEdge(): Boolean {
        // Exact float comparison: only a progress of exactly 0 or 1 counts as resting.
        return progress == 0f || progress == 1f
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        idsString?.let(this::setIds)
    }


    companion object {
        const val NO_ID = 0
    }

    private val touchRect = RectF()
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (!isAtEdge()) {
            return true;
        }
        val excludeView = findViewById<View>(excludeViewId)
        // A true consume makes this method return false so the children get the event; a missing
        // region view leaves it false, and the event goes to super.
        val consume = if (excludeView != null) {
            val excludeRect = RectF()
            excludeRect.set(
                excludeView.left.toFloat(), excludeView.top.toFloat(), excludeView.right.toFloat(),
                excludeView.bottom.toFloat()
            )
            if (excludeRect.contains(event.x, event.y)) {
                var found = false
                for (id in touchIds) {
                    if (id != 0) {
                        // Ids excluded for the current state are skipped, as are ids with no view
                        // and views that are not VISIBLE.
                        if (excludedIdsByState[currentState]?.contains(id) == true) continue
                        val view = findViewById<View>(id) ?: continue
                        if (view.visibility != View.VISIBLE) continue
                        excludeRect.set(
                            view.left.toFloat(), view.top.toFloat(), view.right.toFloat(),
                            view.bottom.toFloat()
                        )
                        val left = excludeRect.left
                        val top = excludeRect.top
                        if (excludeRect.contains(event.x, event.y)) {
                            touchRect.set(
                                left, top, left + (view.right - view.left).toFloat(),
                                top + (view.bottom - view.top).toFloat()
                            )
                            // On ACTION_DOWN the hit is checked again against touchRect before it
                            // is accepted; other actions accept the first hit.
                            if (event.action == MotionEvent.ACTION_DOWN) {
                                if (touchRect.contains(event.x, event.y)) {
                                    found = true;
                                    break
                                }
                                continue
                            }
                            found = true;
                            break
                        }
                    }
                }
                found
            } else true
        } else false
        if (consume) {
            return false
        }
        // Touches inside the region that hit no listed view reach MotionLayout's own interception.
        return super.onInterceptTouchEvent(event)
    }

    private val gestureDetectorLazy = lazy { GestureDetectorCompat(context, TouchRegionTapListener(this)) }

    private val compatGestureDetector: GestureDetectorCompat by gestureDetectorLazy

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When the detector reports the event handled, MotionLayout's onTouchEvent is skipped for
        // it.
        return if (!compatGestureDetector.onTouchEvent(event)) {
            super.onTouchEvent(event)
        } else true
    }
}
