/*
 * Wraps a flow of profile item pages so that each collector receives every page filtered through a
 * PagingFilterEmitter.
 */
package com.selrevik.video.viewmodel.home

import androidx.paging.PagingData
import com.selrevik.video.bean.parcel.ProfileItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ProfileItemPagingFlow(private val flow: Flow<PagingData<ProfileItem>>) : Flow<PagingData<ProfileItem>> {
    override suspend fun collect(collector: FlowCollector<PagingData<ProfileItem>>) {
        flow.collect(PagingFilterEmitter(collector))
    }
}
