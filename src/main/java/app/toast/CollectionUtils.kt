/*
 * Null-tolerant helpers for strings and collections, where null counts as empty with size 0, plus
 * an order-insensitive collection comparison. isSortedEqual copies and sorts both inputs by
 * natural order, then walks them in pairs. For each pair it picks a comparison based on the sort
 * key and the element types, and it stops at the first difference.
 */
package app.toast

import com.selrevik.video.bean.parcel.Banner
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.bean.parcel.EpCommentDiffCallback
import java.util.Collections

object CollectionUtils {

    @JvmStatic fun isEmpty(s: CharSequence?): Boolean = s == null || s.isEmpty()

    @JvmStatic fun isNotEmpty(s: CharSequence?): Boolean = s != null && s.isNotEmpty()

    @JvmStatic fun isEmpty(c: Collection<*>?): Boolean = c == null || c.isEmpty()

    @JvmStatic fun isNotEmpty(c: Collection<*>?): Boolean = c != null && c.isNotEmpty()

    @JvmStatic fun size(c: Collection<*>?): Int = c?.size ?: 0

    /**
     * Two nulls are equal and one null is not; otherwise it uses ==, which calls o1.equals(o2).
     */
    fun equalsNullable(o1: Any?, o2: Any?) =
        if (o1 == null && o2 == null) true else if (o1 == null) false else o1 == o2

    interface SortKey<T, U>

    fun <P : Comparable<P>, V : Comparable<V>> isSortedEqual(
        c1: Collection<P>?, c2: Collection<V>?,
        clazz: SortKey<P, V>
    ): Boolean {
        if (c1 == null && c2 == null)
            return true

        if (c1 == null)
            return false

        /**
         * size treats null as 0, so a non-null empty c1 with a null c2 returns true at the size ==
         * 0 check, while a non-empty c1 with a null c2 returns false here.
         */
        val size = size(c1)
        var result = size == size(c2)
        if (!result)
            return false
        if (size == 0)
            return true

        val copy1 = ArrayList(c1)
        /**
         * c2 is non-null here because size(c2) matched a non-zero size.
         */
        val copy2 = ArrayList(c2!!)

        /**
         * Sorting the copies leaves the caller's collections unchanged and makes [2, 1] and [1, 2]
         * compare equal.
         */
        Collections.sort(copy1)
        Collections.sort(copy2)

        var i = 0
        while (i < size && result) {
            val left = copy1[i]
            val right = copy2[i]
            // The comparison is chosen by the kind of the passed comparator and the element types.
            val compared = when {
                (clazz as? androidx.constraintlayout.core.state.KindSortKey)?.kind == 6 && left is EpComment && right is EpComment ->
                    EpCommentDiffCallback.compare(left, right)
                // Banner pairs use their own compareTo; all other pairs count as equal only under
                // equalsNullable, which gives 0 or 1.
                left is Banner && right is Banner -> left.compareTo(right)
                else -> if (equalsNullable(left, right)) 0 else 1
            }
            result = compared == 0
            ++i
        }
        return result
    }
}

/** [CollectionUtils.equalsNullable] with this as the first value. */
fun Any?.equalsNullable(other: Any?): Boolean = CollectionUtils.equalsNullable(this, other)
