/*
 * Builds a context themed with AppTheme and an empty vertical list, asks FSDividerItemDecoration
 * for one item's offsets, and checks they hold the theme's android:listDivider height at the
 * bottom and zero on the other three sides.
 */
package com.selrevik.video.view.list

import android.graphics.Rect
import android.view.ContextThemeWrapper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.selrevik.video.awesome.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The download lists' divider, read from the app's own theme in the resources APK aapt builds. */
@RunWith(RobolectricTestRunner::class)
class FSDividerItemDecorationTest {

    @Test
    fun reservesTheThemeDividerBelowEachItem() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val outRect = Rect()
        FSDividerItemDecoration(context).getItemOffsets(outRect, View(context), list, RecyclerView.State())
        val divider = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).getDrawable(0)!!
        // A divider of zero height would let the next assertion pass against an empty Rect, so
        // this check makes sure the theme's divider actually resolved to something with a height.
        assertTrue(divider.intrinsicHeight > 0)
        assertEquals(Rect(0, 0, 0, divider.intrinsicHeight), outRect)
    }
}
