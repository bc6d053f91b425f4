/*
 * One class implements many listener interfaces for unrelated targets. Each public constructor
 * stores a kind number and a target, and every callback casts target to the type it needs. Only
 * the callbacks that fit the constructor used can run; any other call fails with
 * ClassCastException. Item clicks open a video through MainActivity for favorites and history,
 * while downloads go to the player only for a single downloaded episode.
 */
package app.ui.callbacks

import androidx.navigation.fragment.findNavController
import app.download.SeriesDownloader
import app.download.SeriesRecorder
import app.navigation.ActionGlobalEpDownloadDirections
import app.toast.NativeLibraryLoader
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.Banner
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.bean.parcel.Series
import com.selrevik.video.fragment.FavoriteFragment
import com.selrevik.video.fragment.HistoryFragment
import com.selrevik.video.fragment.SeriesDownloadFragment
import com.selrevik.video.fragment.home.PlayerDetailFragment
import com.selrevik.video.module.video.IjkVideoView
import com.selrevik.video.statistics.Page
import com.selrevik.video.statistics.PageName
import com.selrevik.video.view.adapter.MultipleSelect2Adapter
import com.selrevik.video.view.adapter.MultipleSelectAdapter
import com.selrevik.video.view.adapter.home.RecommendResourceAdapter
import com.selrevik.video.wigets.gsyvideo.EpSubItem
import com.selrevik.video.wigets.gsyvideo.LandLayoutVideo
import okhttp3.Call
import okhttp3.EventListener
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkLibLoader
import com.youth.banner.listener.OnBannerListener

/**
 * Callback implementation shared by several targets; [kind] tells which one [target] is.
 */
class MultiCallbackHandler private constructor(
    private val kind: Int,
    private val target: Any,
) : MultipleSelectAdapter.ClickListener<Series>,
    MultipleSelect2Adapter.ClickListener<Series>,
    TabLayoutMediator.TabConfigurationStrategy,
    IjkLibLoader,
    IMediaPlayer.OnPreparedListener,
    OnBannerListener<Any?>,
    EpSubItem.OnCurrentSelectedListener,
    EventListener.Factory {
    /**
     * kind is read only by onItemClick; every other callback ignores it and casts target directly.
     */
    constructor(fragment: FavoriteFragment) : this(0, fragment)

    constructor(fragment: HistoryFragment) : this(1, fragment)

    constructor(fragment: SeriesDownloadFragment) : this(2, fragment)

    constructor(fragment: PlayerDetailFragment) : this(3, fragment)

    constructor(loader: NativeLibraryLoader) : this(4, loader)

    constructor(view: IjkVideoView) : this(5, view)

    constructor(adapter: RecommendResourceAdapter) : this(6, adapter)

    constructor(video: LandLayoutVideo) : this(7, video)

    constructor(request: EventListener) : this(8, request)

    /**
     * data is asserted non-null with !!, so a null click throws NullPointerException.
     */
    override fun onItemClick(data: Series?) {
        when (kind) {
            0 -> {
                val f = target as FavoriteFragment
                (f.requireActivity() as MainActivity).openVideo(
                    (data!! as Series).showIdCode,
                    null,
                    Page(PageName.FAVORITE),
                )
            }
            1 -> {
                val f = target as HistoryFragment
                (f.requireActivity() as MainActivity).openVideo(
                    (data!! as Series).showIdCode,
                    null,
                    Page(PageName.HISTORY),
                )
            }
            else -> {
                // Every kind other than 0 and 1 lands here and treats target as a
                // SeriesDownloadFragment.
                val f = target as SeriesDownloadFragment
                val series = data!! as Series
                val episodeList = SeriesRecorder.instance.getEpisodesBySeries(series)
                // A series recorded with exactly one episode that also has a download entry opens
                // straight in the player; for example, one episode with a download plays at once,
                // while two episodes, or one without a download, lead to the episode download
                // screen.
                if (episodeList.size == 1 &&
                    SeriesDownloader.instance.getDownload(episodeList.first().playIdCode) != null
                ) {
                    (f.requireActivity() as MainActivity).openVideo(
                        series.showIdCode,
                        episodeList.first(),
                        Page(PageName.DOWNLOAD_SERIES),
                    )
                } else {
                    // The episode download screen receives only the series' showIdCode.
                    f.findNavController().navigate(ActionGlobalEpDownloadDirections(series.showIdCode))
                }
            }
        }
    }

    /**
     * Banner clicks are forwarded to the adapter's optional onItemClick only when the banner's
     * show is non-null; other banners are ignored.
     */
    override fun OnBannerClick(data: Any?, position: Int) {
        val adapter = target as RecommendResourceAdapter
        val banner = data!! as Banner
        if (banner.show != null) {
            (adapter.onItemClick)?.invoke(banner)
        }
    }

    override fun onConfigureTab(
        tab: TabLayout.Tab,
        position: Int,
    ) {
        val f = target as PlayerDetailFragment
        // The tab label is chosen by position: 0 gives the description string and 1 the comment
        // string; any other position throws IndexOutOfBoundsException, so the mediator must create
        // exactly two tabs.
        tab.text =
            listOf(
                f.getString(R.string.gmdtl_tv_desc),
                f.getString(R.string.comment),
            )[position]
    }

    /**
     * Surface handshake: a pending attach with a surface present binds the player and clears the
     * flag; a pending attach without a surface, or no pending attach at all, leaves
     * needsSurfaceAttach set to true.
     */
    override fun onPrepared(player: IMediaPlayer) {
        val v = target as IjkVideoView
        if (v.needsSurfaceAttach) {
            val r = v.surface
            if (r != null) {
                v.needsSurfaceAttach = false
                r.bindPlayer(v.mediaPlayer)
                return
            }
        }
        v.needsSurfaceAttach = true
    }

    /**
     * Every call receives the same EventListener instance stored as target; no listener is created
     * per call.
     */
    override fun create(call: Call): EventListener = target as EventListener

    override fun isSelected(episode: Episode): Boolean = (target as LandLayoutVideo).isCurrentEpisode(episode)

    override fun loadLibrary(libName: String) {
        (target as NativeLibraryLoader).loadLibrary(libName)
    }
}
