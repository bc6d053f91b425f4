/*
 * Serves as one View.OnClickListener for many unrelated screens. Each constructor stores a fixed
 * numeric kind with the two objects that the click needs. onClick switches on that kind, casts
 * target and payload back to the constructor's types, and runs the matching action. Most branches
 * hand the payload to an optional callback, so a missing callback makes the tap do nothing. Some
 * branches change state first, such as an adapter's checked item or a user's follow state. The
 * month, year and banner adapters keep their listeners private, so privateField reads them by
 * reflection.
 */
package app.calendar2

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import statistics.StatisticsManager
import app.storage.SessionManager
import app.ui.callbacks.MultiCallbackHandler
import com.kizitonwose.calendarview.model.CalendarDay
import com.evlania.candy.upnp.RemoteDevice
import com.selrevik.video.activity.FavoriteCreateObserver
import com.selrevik.video.activity.FavoriteDestroyObserver
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.activity.PlayerLogicView
import com.selrevik.video.bean.parcel.CommentStory
import com.selrevik.video.bean.parcel.Continent
import com.selrevik.video.bean.parcel.DailyTask
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.bean.parcel.Medal
import com.selrevik.video.bean.parcel.Region
import com.selrevik.video.bean.parcel.SearchHotWord
import com.selrevik.video.bean.parcel.Series
import com.selrevik.video.bean.parcel.User
import com.selrevik.video.fragment.UserFragment
import com.selrevik.video.fragment.home.EpisodeIntroduction
import com.selrevik.video.statistics.Page
import com.selrevik.video.statistics.PageName
import com.selrevik.video.ui.sheets.ContinentAdapter
import com.selrevik.video.ui.sheets.CountryAdapter
import com.selrevik.video.view.adapter.DailyTaskAdapter
import com.selrevik.video.view.adapter.MultipleSelectAdapter
import com.selrevik.video.view.adapter.StoryAdapter
import com.selrevik.video.view.adapter.UserMedalAdapter
import com.selrevik.video.view.adapter.detail.PlayListAdapter
import com.selrevik.video.view.adapter.detail.UpnpDeviceAdapter
import com.selrevik.video.view.adapter.filter.FilterListAdapter
import com.selrevik.video.view.adapter.search.SearchHistoryAdapter
import com.selrevik.video.view.adapter.search.SearchHotAdapter
import com.selrevik.video.view.adapter.search.SearchListAdapter
import com.selrevik.video.wigets.gsyvideo.LandLayoutVideo
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.youth.banner.R
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnBannerListener
import app.coroutine.AppDispatchers
import app.comment.ShowDetailLoader
import app.comment.ShowStatusLoader
import com.selrevik.video.bean.netapi.BaseResponse
import resource.Resource
import java.time.Month
import java.time.Year
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class TaggedClickListener : View.OnClickListener {
    /**
     * Set by the constructor, from 0 to 19 with one value per constructor; onClick uses it to
     * choose how target and payload are cast, so a value and its casts must stay paired.
     */
    val kind: Int
    /**
     * The object the branch acts on, usually an adapter, fragment or callback; its real type is
     * fixed by kind.
     */
    val target: Any
    /**
     * The second argument, usually the clicked item; only kind 9 can hold null here, because only
     * that constructor takes a nullable parameter.
     */
    val payload: Any?

    constructor(
        logic: PlayerLogicView,
        owner: LifecycleOwner,
    ) {
        // The favorite toggle on the player; owner is the lifecycle that the request observers are
        // bound to in branch 3.
        kind = 3
        target = logic
        payload = owner
    }

    constructor(
        comment: CommentStory,
        adapter: StoryAdapter,
    ) {
        // Here the item is target and the adapter is payload, the reverse of the adapter
        // constructors, and branch 10 casts in that order.
        kind = 10
        target = comment
        payload = adapter
    }

    constructor(
        adapter: ContinentAdapter,
        continent: Continent,
    ) {
        kind = 6
        target = adapter
        payload = continent
    }

    // The served calendar's adapters are internal to it; its own rows use this click.
    @Suppress("INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
    constructor(
        adapter: com.maxkeppeler.sheets.calendar.YearAdapter,
        year: Year,
    ) {
        kind = 2
        target = adapter
        payload = year
    }

    constructor(
        fragment: EpisodeIntroduction,
        series: Ref.ObjectRef<Series>,
    ) {
        // The series is kept inside a Ref.ObjectRef, so branch 5 reads element at tap time and
        // sees whatever Series the ref holds then.
        kind = 5
        target = fragment
        payload = series
    }

    constructor(
        fragment: UserFragment,
        user: User,
    ) {
        kind = 4
        target = fragment
        payload = user
    }

    constructor(
        adapter: CountryAdapter,
        region: Region,
    ) {
        kind = 7
        target = adapter
        payload = region
    }

    constructor(
        adapter: DailyTaskAdapter,
        task: DailyTask,
    ) {
        kind = 8
        target = adapter
        payload = task
    }

    @Suppress("INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
    constructor(adapter: com.maxkeppeler.sheets.calendar.MonthAdapter, month: Month) {
        kind = 1
        target = adapter
        payload = month
    }

    constructor(
        holder: MultipleSelectAdapter<*, *>.MultipleHolder,
        item: Any?,
    ) {
        // item may be null; branch 9 then sends nothing to the click listener.
        kind = 9
        target = holder
        payload = item
    }

    constructor(
        listener: Function1<CalendarDay, Unit>,
        holder: DayViewHolder,
    ) {
        // The holder is stored instead of a day, and day is a var, so a tap reports whichever day
        // was last assigned to the holder.
        kind = 0
        target = listener
        payload = holder
    }

    constructor(
        adapter: UserMedalAdapter,
        medal: Medal,
    ) {
        kind = 11
        target = adapter
        payload = medal
    }

    constructor(
        adapter: PlayListAdapter,
        episode: Episode,
    ) {
        kind = 12
        target = adapter
        payload = episode
    }

    constructor(
        adapter: UpnpDeviceAdapter,
        device: RemoteDevice,
    ) {
        kind = 13
        target = adapter
        payload = device
    }

    constructor(
        adapter: FilterListAdapter,
        series: Series,
    ) {
        kind = 14
        target = adapter
        payload = series
    }

    constructor(
        adapter: SearchHistoryAdapter,
        item: Ref.ObjectRef<String>,
    ) {
        // As with kind 5, the string is read from the ref only when the row is tapped.
        kind = 15
        target = adapter
        payload = item
    }

    constructor(
        adapter: SearchHotAdapter,
        word: SearchHotWord,
    ) {
        kind = 16
        target = adapter
        payload = word
    }

    constructor(
        adapter: SearchListAdapter,
        series: Series,
    ) {
        kind = 17
        target = adapter
        payload = series
    }

    constructor(
        video: LandLayoutVideo,
        player: GSYVideoPlayer,
    ) {
        // The speed control of the landscape player; branch 18 also passes the tapped view.
        kind = 18
        target = video
        payload = player
    }

    constructor(
        adapter: BannerAdapter<*, *>,
        holder: RecyclerView.ViewHolder,
    ) {
        // The only constructor that sets 19, which onClick handles in its else branch.
        kind = 19
        target = adapter
        payload = holder
    }

    @Suppress("INVISIBLE_REFERENCE", "UNCHECKED_CAST")
    override fun onClick(view: View) {
        // Kinds 0 to 18 have their own branches, and 19 falls to else. Each cast assumes the
        // pairing made by the matching constructor.
        when (kind) {
            0 -> {
                val listener = target as Function1<CalendarDay, Unit>
                val holder = payload as DayViewHolder
                // Throws if the holder's day was never assigned.
                listener.invoke(holder.day)
            }

            1 -> {
                val adapter = target as com.maxkeppeler.sheets.calendar.MonthAdapter
                // The adapter's private field named listener is read by reflection and cast to a
                // Month callback; if no class in its hierarchy has that field,
                // NoSuchFieldException is thrown.
                val month = payload as Month
                // The new selection is stored and redrawn before the listener is called.
                adapter.updateSelectedMonth(month)
                (privateField(adapter, "listener") as (Month) -> Unit).invoke(month)
            }

            2 -> {
                val adapter = target as com.maxkeppeler.sheets.calendar.YearAdapter
                // Like branch 1, the listener is read from the private listener field, but here it
                // runs before the update.
                val year = payload as Year
                // The listener runs before the selection is reassigned, so it still sees the
                // previous selected year on the adapter.
                (privateField(adapter, "listener") as (Year) -> Unit).invoke(year)
                adapter.updateSelectedYear(year)
            }

            3 -> {
                val logic = target as PlayerLogicView
                val owner = payload as LifecycleOwner
                // When not logged in, the login screen opens and neither request is sent.
                if (!SessionManager.isLoggedIn()) {
                    logic.mainActivity.showLogin()
                    return
                }
                // A favoriteState of exactly 1 leads to the removal request. Any other value, null
                // included, leads to the create request below.
                if (logic.favoriteState.value == 1) {
                    if (!SessionManager.isLoggedIn()) {
                        logic.mainActivity.showLogin()
                        return
                    }
                    // The dialog is shown before the show id is checked. If showIdLiveData holds
                    // no value, no request is sent from this branch.
                    logic.loadingDialog.show()
                    logic.playerViewModel.showIdLiveData.value?.let { showId ->
                        val model = logic.playerViewModel
                        val params = HashMap<String, String>()
                        params["show_id_code"] = showId
                        params["video_collect"] = "0"
                        // Logs the toggle with video_collect "0" for removal; the create path
                        // sends "1".
                        StatisticsManager.onEvent("video_collect", params)
                        // A fresh LiveData for each tap, so each observer sees only the result of
                        // its own request.
                        val data = MutableLiveData<Resource<BaseResponse>>()
                        // viewModelScope cancels the task when the player view model is cleared.
                        // ShowStatusLoader posts /favorite/destroy.
                        with(ShowStatusLoader(data, showId)) { model.viewModelScope.load() }
                        // Observing through owner stops delivery once that lifecycle is destroyed.
                        data.observe(owner, FavoriteDestroyObserver(logic))
                        return
                    }
                    return
                } else {
                    if (!SessionManager.isLoggedIn()) {
                        logic.mainActivity.showLogin()
                        return
                    }
                    logic.loadingDialog.show()
                    logic.playerViewModel.showIdLiveData.value?.let { showId ->
                        val model = logic.playerViewModel
                        val params = HashMap<String, String>()
                        params["show_id_code"] = showId
                        params["video_collect"] = "1"
                        StatisticsManager.onEvent("video_collect", params)
                        val data = MutableLiveData<Resource<BaseResponse>>()
                        // ShowDetailLoader posts /favorite/create.
                        with(ShowDetailLoader(data, showId)) { model.viewModelScope.load() }
                        // Same pattern as removal, with FavoriteCreateObserver receiving the
                        // result.
                        data.observe(owner, FavoriteCreateObserver(logic))
                    }
                    return
                }
            }

            4 -> {
                val fragment = target as UserFragment
                val user = payload as User
                if (!SessionManager.isLoggedIn()) {
                    (fragment.requireActivity() as MainActivity).showLogin()
                    return
                }
                // The tap flips the state within two pairs, 0↔1 and 2↔3. updateFollow gets true
                // when the new state is 0 or 2, and false when it is 1 or 3. For example, state 2
                // becomes 3 and sends false. Any other state is left as is and sends nothing.
                when (user.followState) {
                    0 -> {
                        user.followState = 1
                        fragment.followersViewModel.updateFollow(fragment.userId, false)
                    }

                    1 -> {
                        user.followState = 0
                        fragment.followersViewModel.updateFollow(fragment.userId, true)
                    }

                    2 -> {
                        user.followState = 3
                        fragment.followersViewModel.updateFollow(fragment.userId, false)
                    }

                    3 -> {
                        user.followState = 2
                        fragment.followersViewModel.updateFollow(fragment.userId, true)
                    }
                }
                // Runs for every state, including unmatched ones, so the button always reflects
                // user.followState.
                fragment.updateFollowButton(user)
            }

            5 -> {
                val fragment = target as EpisodeIntroduction
                val series = payload as Ref.ObjectRef<Series>
                val activity = fragment.requireActivity() as MainActivity
                // The opened video is tagged with the DETAIL_RECOMMEND page for statistics.
                activity.openVideo(
                    series.element.showIdCode,
                    page = Page(PageName.DETAIL_RECOMMEND)
                )
            }

            6 -> {
                val adapter = target as ContinentAdapter
                val continent = payload as Continent
                // Checked and highlighted both move to the tapped continent, and the list is
                // redrawn before the listener runs, so the listener sees the new selection.
                adapter.checkedContinent = continent
                adapter.highlightedContinent = continent
                adapter.notifyDataSetChanged()
                adapter.listener.invoke(continent)
            }

            7 -> {
                val adapter = target as CountryAdapter
                val region = payload as Region
                // Same order as the continent branch: store the region, redraw, then notify.
                adapter.checkedRegion = region
                adapter.highlightedRegion = region
                adapter.notifyDataSetChanged()
                adapter.listener.invoke(region)
            }

            8 -> {
                val adapter = target as DailyTaskAdapter
                val task = payload as DailyTask
                // A null callback makes the tap do nothing; this also holds for branches 11 to 17.
                adapter.taskClickListener?.invoke(task)
            }

            9 -> {
                val holder = target as MultipleSelectAdapter<*, *>.MultipleHolder
                val item = payload
                // bindingAdapter is the adapter that bound this holder and is cast back to
                // MultipleSelectAdapter.
                val adapter = holder.bindingAdapter as MultipleSelectAdapter<*, *>
                // In selection mode the tap is forwarded to the row's checkbox, so its own click
                // handling runs. Otherwise a non-null item goes to the click listener.
                if (adapter.isSelectionMode) {
                    holder.checkBox.performClick()
                } else {
                    val listener = adapter.clickListener
                    if (listener != null && item != null) {
                        (listener as MultiCallbackHandler).onItemClick(item as Series)
                    }
                }
            }

            10 -> {
                val story = target as CommentStory
                val adapter = payload as StoryAdapter
                val comment = story.comment
                // A story without a comment does nothing. Otherwise its comment goes to
                // onReplyLongClick, even though this is a plain click.
                if (comment != null) {
                    adapter.onReplyLongClick?.invoke(comment)
                }
            }

            11 -> {
                val adapter = target as UserMedalAdapter
                val medal = payload as Medal
                adapter.onMedalClick?.invoke(medal)
            }

            12 -> {
                val adapter = target as PlayListAdapter
                val episode = payload as Episode
                adapter.onItemClick?.invoke(episode)
            }

            13 -> {
                val adapter = target as UpnpDeviceAdapter
                val device = payload as RemoteDevice
                adapter.onDeviceClick?.invoke(device)
            }

            14 -> {
                val adapter = target as FilterListAdapter
                val series = payload as Series
                adapter.onSeriesClick?.invoke(series)
            }

            15 -> {
                val adapter = target as SearchHistoryAdapter
                val item = payload as Ref.ObjectRef<String>
                // Passes the string itself, not the ref, to the callback.
                adapter.onItemClick?.invoke(item.element)
            }

            16 -> {
                val adapter = target as SearchHotAdapter
                val word = payload as SearchHotWord
                adapter.onItemClick?.invoke(word)
            }

            17 -> {
                val adapter = target as SearchListAdapter
                val series = payload as Series
                adapter.onItemClick?.invoke(series)
            }

            // Passes the clicked view along with the player, so the handler can work with that
            // view.
            18 -> {
                (target as LandLayoutVideo).onSpeedItemClick(payload as GSYVideoPlayer, view)
            }

            else -> {
                val adapter = target as BannerAdapter<*, *>
                val holder = payload as RecyclerView.ViewHolder
                // With no listener set, banner clicks are ignored.
                val listener = bannerListenerOf(adapter)
                if (listener != null) {
                    // The banner stores each item's data and position as view tags under its own
                    // ids. The position cast throws if that tag is missing.
                    val data = holder.itemView.getTag(R.id.banner_data_key)
                    val position = holder.itemView.getTag(R.id.banner_pos_key) as Int
                    listener.OnBannerClick(data, position)
                }
            }
        }
    }
}

/** Reads a field a served library keeps private, as its own click lambda does. */
internal fun privateField(owner: Any, name: String): Any? {
    // Starts at the runtime class, so fields declared by a subclass are found before those of its
    // superclasses.
    var type: Class<*>? = owner.javaClass
    // Walks up the superclass chain and stops after Object, whose superclass is null.
    while (type != null) {
        try {
            // The first class that declares the name wins, and isAccessible allows reading it even
            // when it is private.
            return type.getDeclaredField(name).apply { isAccessible = true }.get(owner)
        } catch (e: NoSuchFieldException) {
            type = type.superclass
        }
    }
    // Reached only when no class in the hierarchy declares the name.
    throw NoSuchFieldException(name)
}

/** The banner library keeps its click listener private (mOnBannerListener). */
@Suppress("UNCHECKED_CAST")
internal fun bannerListenerOf(adapter: BannerAdapter<*, *>): OnBannerListener<Any?>? =
    privateField(adapter, "mOnBannerListener") as OnBannerListener<Any?>?
