/*
 * Wraps a flow of field maps; each map goes through ProfileUpdateCollector, which pairs it with
 * the update response, or a default response when the map is empty.
 */
package com.selrevik.video.viewmodel.home

import com.selrevik.video.bean.netapi.BaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileUpdateFlow(
    private val flow: Flow<HashMap<String, String>>,
) : Flow<Pair<HashMap<String, String>, BaseResponse>> {
    override suspend fun collect(collector: FlowCollector<Pair<HashMap<String, String>, BaseResponse>>) {
        flow.collect(ProfileUpdateCollector(collector))
    }
}
