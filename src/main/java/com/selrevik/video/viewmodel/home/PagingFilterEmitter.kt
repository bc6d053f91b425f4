/*
 * Filters every PagingData of profile items with ValidTextLambda before forwarding it, so
 * downstream sees only the items that lambda accepts.
 */
package com.selrevik.video.viewmodel.home

import androidx.paging.PagingData
import androidx.paging.filter
import com.selrevik.video.bean.parcel.ProfileItem
import kotlinx.coroutines.flow.FlowCollector

public class PagingFilterEmitter(private val collector: FlowCollector<PagingData<ProfileItem>>) : FlowCollector<PagingData<ProfileItem>> {
    override suspend fun emit(value: PagingData<ProfileItem>) {
        collector.emit(value.filter(ValidTextLambda()))
    }
}
