/*
 * Declares a cast player's controls and observable state. The device list, selected device, play
 * state, duration and position are exposed as LiveData for observers. The methods start, seek,
 * pause, resume and stop playback, set volume, apply settings and show or hide controls.
 */
package panel

import androidx.lifecycle.MutableLiveData
import com.evlania.candy.upnp.RemoteDevice
import com.evlania.candy.upnp.UpnpService.PlayStates.PlayState
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.bean.parcel.PlayInfo
import com.selrevik.video.bean.parcel.Series

interface PlayerController {
    val deviceListLive: MutableLiveData<List<RemoteDevice>>
    val selectedDeviceLive: MutableLiveData<RemoteDevice?>
    val stateLive: MutableLiveData<PlayState>
    val durationLive: MutableLiveData<Int>
    val positionLive: MutableLiveData<Int>

    fun refresh()
    fun play(episode: Episode, series: Series, info: PlayInfo?)
    fun start()
    fun stop()
    fun seekTo(position: Int)
    fun seekBy(offset: Int)
    fun pause()
    fun setVolume(volume: Int)
    val volume: Int
    val duration: Int
    val currentPosition: Int
    val playInfo: PlayInfo?
    fun getPlayType(): Int
    fun showControls()
    fun hideControls()
    /** The series and episode being cast; either may be null. */
    val currentPlaying: Pair<Series?, Episode?>
    fun applySettings(isTv: Boolean, rate: Float)
    fun resume()
}
