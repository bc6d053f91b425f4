package com.selrevik.video.view

import com.selrevik.video.bean.parcel.Medal

/**
 * Order of the medals a [MedalListLayout] shows: worn ones (adorn 1) first, so the adorned-only
 * row keeps them among its three slots, then the higher shown level first.
 */
class MedalComparator : Comparator<Medal> {
    override fun compare(o1: Medal, o2: Medal): Int =
        compareValuesBy(o2, o1, { it.adorn == 1 }, { it.curLevel })
}
