/*
 * Applies the result of a profile update to ProfileViewModel, then passes the pair on unchanged.
 * On success each changed key is written into the stored profile. On failure the stored value is
 * copied back into the edited copy held by updateRequestTrigger, and refresh is called.
 */
package com.selrevik.video.viewmodel.home

import com.selrevik.video.bean.netapi.BaseResponse
import com.tencent.mars.xlog.Log
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileUpdateResultCollector(
    private val collector: FlowCollector<Pair<HashMap<String, String>, BaseResponse>>,
    private val viewModel: ProfileViewModel
) : FlowCollector<Pair<HashMap<String, String>, BaseResponse>> {
    override suspend fun emit(value: Pair<HashMap<String, String>, BaseResponse>) {
        if (value.second.isSucceed) {
            Log.i("ProfileViewModel", "update profile success : ${value.first}")
            // Values arrive as strings. Sex and region_id go through toInt and birth through
            // toLong, so a non-numeric value throws NumberFormatException. Keys not listed below
            // are ignored.
            value.first.forEach { (key, value) ->
                with(viewModel) {
                    // The server accepted the change, so apply it to the stored profile
                    when (key) {
                        "nick" -> profile?.nick = value
                        "sex" -> profile?.sex = value.toInt()
                        "birth" -> profile?.birth = value.toLong()
                        "signature" -> profile?.signature = value
                        "region_id" -> {
                            profile?.region = run {
                                val id = value.toInt()
                                // Searches the groups in order and keeps the first region whose id
                                // matches. If none matches, or regionsResponse or its list is
                                // null, the profile region becomes null.
                                regionsResponse?.list?.firstNotNullOfOrNull { group ->
                                    group.regions?.firstOrNull { region ->
                                        region.id == id
                                    }
                                }
                            }
                        }

                        "area" -> profile?.area = value
                    }
                }
            }
        } else {
            Log.w("ProfileViewModel", "update profile not execute or failed : $value")
            // The change was not applied, so put the stored values back into the edited copy
            value.first.forEach { (key, _) ->
                with(viewModel) {
                    // With no stored profile, return@with skips only this key, and the loop moves
                    // on to the next key.
                    val saved = profile ?: return@with
                    when (key) {
                        "nick" -> {
                            (updateRequestTrigger.value)?.nick = saved.nick
                            // Refresh runs once per restored key, so a failed change to three
                            // fields calls it three times.
                            refresh()
                        }

                        "sex" -> {
                            (updateRequestTrigger.value)?.sex = saved.sex
                            refresh()
                        }

                        "birth" -> {
                            (updateRequestTrigger.value)?.birth = saved.birth
                            refresh()
                        }

                        "signature" -> {
                            (updateRequestTrigger.value)?.signature = saved.signature
                            refresh()
                        }

                        "region_id" -> {
                            (updateRequestTrigger.value)?.region = saved.region
                            refresh()
                        }

                        "area" -> {
                            (updateRequestTrigger.value)?.area = saved.area
                            refresh()
                        }
                    }
                }
            }
        }

        // Emitted after the view model is updated, so downstream sees the applied or restored
        // state.
        collector.emit(value)
    }

}
