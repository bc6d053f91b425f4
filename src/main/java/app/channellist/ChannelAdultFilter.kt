package app.channellist

import app.paging.api.CommentApi
import com.selrevik.video.bean.netapi.response.home.ChannelListResponse
import com.selrevik.video.bean.parcel.Channel
import app.common.AppConfig
import injection.ServiceRegistry
import json.JsonUtils
import app.storage.SessionManager
import app.storage.SettingsStore

object ChannelAdultFilter {

  /**
   * Fetches the channel list and applies the locally cached close state of every
   * category-2 channel, syncing it to the server when the user is logged in.
   */
  suspend fun filter(): ChannelListResponse {
    val response = ServiceRegistry.appService.fetchChannelList()
    // A null list returns the response unchanged.
    val channels = response.list ?: return response
    for (channel in channels) {
      if (channel.catId == 2) {
        val channelStr = AppConfig.prefs.getString(channel.channelId.toString())
        val channelCache = channelStr?.let { JsonUtils.fromJson(it, Channel::class.java) }
        if (channelCache != null) {
          if (SessionManager.isLoggedIn()) {
            // If this call throws, the cached entry stays and is applied again on the next load.
            CommentApi.api.updateAdultFilter("adult", channelCache.close.toString())
          }
          // The entry is removed once applied, so each cached state is handled only once.
          AppConfig.prefs.remove(channelCache.channelId.toString())
          // A close of 0 stores cat2_handle 1; any other value stores 0.
          if (channelCache.close == 0) {
            SettingsStore.settingsPrefs.putInt("cat2_handle", 1)
          } else {
            SettingsStore.settingsPrefs.putInt("cat2_handle", 0)
          }
        }
      }
    }
    return response
  }
}
