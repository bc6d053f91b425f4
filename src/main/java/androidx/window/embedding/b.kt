package androidx.window.embedding

import android.app.Activity
import android.content.Intent
import android.util.Pair
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.bean.parcel.User
import java.util.function.Predicate
import kotlin.jvm.internal.Ref

/**
 * Predicate whose test depends on kind: 0 and 1 are EmbeddingAdapter's split pair predicates (an
 * activity pair, an activity and intent pair; written on SplitPairFilter's public members, as the
 * adapter is internal to the window library), any other kind compares comment authors.
 */
class b : Predicate<Any?> {
    val kind: Int
    val owner: Any?
    val state: Any?

    constructor(adapter: Any, set: Set<*>, i: Int) {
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
            0 -> return (state as Set<*>).any {
                (it as SplitPairFilter).matchesActivityPair((t as Pair<*, *>).first as Activity, t.second as Activity)
            }
            1 -> return (state as Set<*>).any {
                (it as SplitPairFilter).matchesActivityIntentPair((t as Pair<*, *>).first as Activity, t.second as Intent)
            }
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
