package androidx.window.embedding

import android.util.Pair
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.bean.parcel.User
import java.util.function.Predicate
import kotlin.jvm.internal.Ref

/**
 * Predicate whose test depends on kind: 0 and 1 forward to EmbeddingAdapter, any other kind
 * compares comment authors.
 */
class b : Predicate<Any?> {
    val kind: Int
    val owner: Any?
    val state: Any?

    constructor(adapter: EmbeddingAdapter, set: Set<*>, i: Int) {
        kind = i
        owner = adapter
        state = set
    }

    constructor(user: User, counter: Ref.IntRef) {
        kind = 2
        owner = user
        state = counter
    }

    override fun test(t: Any?): Boolean {
        when (kind) {
            0 -> return EmbeddingAdapter.d(owner as EmbeddingAdapter, state as Set<*>, t as Pair<*, *>)
            1 -> return EmbeddingAdapter.c(owner as EmbeddingAdapter, state as Set<*>, t as Pair<*, *>)
            else -> {
                val user = owner as User
                val counter = state as Ref.IntRef
                // Side effect: counter grows once per true result, so after a pass it equals the
                // match count.
                val areEqual: Boolean = user == (t as EpComment).user
                if (areEqual) {
                    counter.element++
                }
                return areEqual
            }
        }
    }
}
