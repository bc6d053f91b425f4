package androidx.constraintlayout.core.state

import app.toast.CollectionUtils

/** The sort key CollectionUtils.isSortedEqual compares by: [a] is its kind (6 for comments, else banners). */
class f_2(@JvmField val a: Int) : CollectionUtils.SortKey<Any, Any>
