package androidx.constraintlayout.core.state

import app.toast.CollectionUtils

/** The sort key CollectionUtils.isSortedEqual compares by: [kind] is its kind (6 for comments, else banners). */
class KindSortKey(@JvmField val kind: Int) : CollectionUtils.SortKey<Any, Any>
