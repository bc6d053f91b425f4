/*
 * For each user and string pair, starts a new medal pager keyed by the user's id and forwards all
 * of its pages to the collector.
 */
package com.selrevik.video.viewmodel.home

import androidx.paging.PagingData
import com.selrevik.video.bean.parcel.Medal
import com.selrevik.video.bean.parcel.User
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.paging.api.PagingSpecFactory

@OptIn(androidx.paging.ExperimentalPagingApi::class)
public class PairFlowCollector(private val viewModel: ProfileViewModel) : suspend (FlowCollector<PagingData<Medal>>, Pair<User?, String?>) -> Unit {
    /**
     * A null user falls back to id 0, and the string half of the pair is not read here.
     */
    override suspend fun invoke(collector: FlowCollector<PagingData<Medal>>, pair: Pair<User?, String?>) {
        // Builds a fresh medal pager for the pair and forwards all of its pages
        collector.emitAll(PagingSpecFactory.create({ UserMedalPagingSource(pair.first?.userId ?: 0, viewModel) }).flow)
    }
}
