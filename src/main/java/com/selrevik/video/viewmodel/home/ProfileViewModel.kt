package com.selrevik.video.viewmodel.home

import android.os.SystemClock
import androidx.collection.ArrayMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertFooterItem
import androidx.paging.insertHeaderItem
import androidx.paging.map
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.netapi.BaseResponse
import com.selrevik.video.bean.netapi.response.DailyTaskListResponse
import com.selrevik.video.bean.netapi.response.MedalListResponse
import com.selrevik.video.bean.netapi.response.MessageCountResponse
import com.selrevik.video.bean.netapi.response.RegionsResponse
import com.selrevik.video.bean.netapi.response.UploadResponse
import com.selrevik.video.bean.parcel.DailyTask
import com.selrevik.video.bean.parcel.Medal
import com.selrevik.video.bean.parcel.ProfileEditItem
import com.selrevik.video.bean.parcel.ProfileItem
import com.selrevik.video.bean.parcel.UiType
import com.selrevik.video.bean.parcel.User
import com.selrevik.video.bean.parcel.UserInfo
import com.selrevik.video.repo.FlatPagingSource
import com.tencent.mars.xlog.Log
import app.common.AppConfig
import app.coroutine.AppDispatchers
import app.state.ValueHolder
import java.io.File
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import app.paging.api.LoginRepo
import app.paging.api.PagingSpecFactory
import app.common.periodicEmit
import app.storage.SessionManager
import app.storage.SettingsStore
import app.channellist.ActivateMedalLauncher
import app.channellist.WearMedalLauncher
import com.selrevik.video.bean.parcel.Region
import com.selrevik.video.view.dialog.MedalDialog
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref

@OptIn(androidx.paging.ExperimentalPagingApi::class)
class ProfileViewModel : ViewModel() {

    private var lastMessageCountTime: Long = 0L

    var regionsResponse: RegionsResponse? = null

    // The user as last loaded from the server, used to find edited fields
    var user: User? = null

    val profileItems = listOf(
        ProfileItem(R.drawable.ic_message, R.string.profile_message_center),
        ProfileItem(R.drawable.ic_daily_task, R.string.profile_daily_task),
        ProfileItem(R.drawable.ic_medal, R.string.profile_achievement_center),
        ProfileItem(R.drawable.ic_profile_download, R.string.profile_video_download),
        ProfileItem(R.drawable.ic_profile_star, R.string.profile_video_favorite),
        ProfileItem(R.drawable.ic_profile_history, R.string.profile_video_history),
        ProfileItem(R.drawable.profile_ic_share, R.string.profile_share, UiType.BLOCK_BOTTOM),
        ProfileItem(0, "", UiType.BLOCK_SPLIT),
        ProfileItem(R.drawable.ic_profile_wish, R.string.profile_wish, UiType.BLOCK_TOP),
        ProfileItem(R.drawable.profile_ic_feedback, R.string.profile_feedback),
        ProfileItem(R.drawable.ic_profile_web, R.string.profile_web),
        ProfileItem(R.drawable.ic_settings, R.string.setting_title),
        ProfileItem(R.drawable.ic_profile_copyright, R.string.profile_copyright, UiType.BLOCK_BOTTOM),
    )

    val logoutItem = ProfileItem(R.drawable.ic_profile_logout, R.string.profile_logout, UiType.BLOCK_SINGLE)

    val isLoggedOutState = MutableStateFlow(false)

    // The profile page sets this while shown; the badge combine below reads it as "visible"
    val pageVisible get() = isLoggedOutState

    // Set when the message center is opened from the profile
    val messageEntered = MutableStateFlow(false)
    val isLoadingState = MutableStateFlow(true)

    val messageCountState = MutableStateFlow(DEFAULT_INDEX)
    val messageCountFlow: Flow<Int> = messageCountState
    val dailyTaskCountState = MutableStateFlow(DEFAULT_INDEX)
    val achievementCountState = MutableStateFlow(DEFAULT_INDEX)

    // Bumped when the daily-task / medal red dot is cleared, so the menu is built again
    val dailyTaskRedDotVersion get() = dailyTaskCountState
    val messageRedDotVersion get() = achievementCountState

    val badgeCountFlow: Flow<Int> = combine(
        isLoggedOutState,
        isLoadingState,
        SessionManager.userInfoFlow,
        flow<Unit> { periodicEmit(Duration.ZERO.inWholeMilliseconds, MESSAGE_COUNT_INTERVAL.inWholeMilliseconds) },
    ) { visible, loading, userInfo, _ -> arrayOf<Any?>(visible, userInfo, loading) }
        .mapLatest { values ->
            val visible = values[0] as Boolean
            val userInfo = values[1] as? UserInfo
            val loading = values[2] as Boolean
            isLoadingState.value = false
            val elapsed = SystemClock.elapsedRealtime() - lastMessageCountTime
            // Requests at most once per interval, and only for a logged-in user
            if (!loading && visible && userInfo != null &&
                elapsed > MESSAGE_COUNT_INTERVAL.inWholeMilliseconds - 10
            ) {
                lastMessageCountTime = SystemClock.elapsedRealtime()
                val response = try {
                    LoginRepo.api.messageCount()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    MessageCountResponse()
                }
                Log.d("ProfileViewModel", "request message count : $response ...")
                response
            } else {
                MessageCountResponse()
            }
        }
        .catch { emit(MessageCountResponse()) }
        .flowOn(AppDispatchers.io)
        .map { it.data?.unreadCount ?: 0 }
        .flowOn(AppDispatchers.main)
        .distinctUntilChanged { old, new -> old == new }

    val profileItemsPagingFlow: SharedFlow<PagingData<ProfileItem>> = combine(
        flowOf(PagingData.from(profileItems)),
        SessionManager.userInfoFlow,
        badgeCountFlow,
        achievementCountState,
        dailyTaskCountState,
    ) { data, userInfo, count, _, _ -> arrayOf<Any?>(data, userInfo, count) }
        .mapLatest { values ->
            @Suppress("UNCHECKED_CAST")
            val data = values[0] as PagingData<ProfileItem>
            val userInfo = values[1] as? UserInfo
            var messageCount = values[2] as Int
            val title = if (SessionManager.isLogin()) {
                AppConfig.context.getString(R.string.profile_user)
            } else {
                AppConfig.context.getString(R.string.profile_login)
            }
            var result = data
                .insertHeaderItem(item = ProfileItem(R.drawable.ic_profile_48dp, title, UiType.BLOCK_TOP))
                .insertHeaderItem(item = ProfileItem(0, "", UiType.BLOCK_SPLIT))
            userInfo?.let {
                var position = 0
                // The message count and the running total of dots, which ProfileDotUpdater hands to messageCountState
                val msgCount = Ref.IntRef().apply { element = messageCount }
                val profileDotCount = Ref.IntRef()
                result = result.map { item ->
                    (item.title as? Int)?.let { iconCache[it] = position }
                    position++
                    ProfileDotUpdater(item.copy(), msgCount, profileDotCount)
                }
                    .insertFooterItem(item = ProfileItem(0, "", UiType.BLOCK_SPLIT))
                    .insertFooterItem(item = logoutItem)
            } ?: run {
                // Logged out: no badges
                result = result.map(ClearItemDotLambda(this@ProfileViewModel))
            }
            result
        }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    val cachedProfileItemsFlow: Flow<PagingData<ProfileItem>> = profileItemsPagingFlow.map { it }

    val uploadTrigger = ValueHolder<String>(null)
    val uploadResultFlow: SharedFlow<UploadResponse> = uploadTrigger.flow
        .filterNotNull()
        .mapLatest { path -> File(path) }
        .filter { file -> file.exists() }
        .map { file ->
            try {
                LoginRepo.api.uploadAvatar(file)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                UploadResponse()
            }
        }
        .catch { emit(UploadResponse()) }
        .flowOn(AppDispatchers.io)
        .onEach { response -> if (response.isSucceed()) refreshUser() }
        .flowOn(AppDispatchers.main)
        .shareIn(viewModelScope, SharingStarted.Lazily)

    val refreshCounterState = MutableStateFlow(DEFAULT_INDEX)

    var userFlow: Flow<User> = combine(SessionManager.userInfoFlow, refreshCounterState) { userInfo, _ -> userInfo }
        .flatMapLatest { userInfo ->
            if (userInfo == null) flowOf<User?>(null) else flow(FetchUserInfoLambda(this@ProfileViewModel)).map { it.entity }
        }
        .filterNotNull()
        .onEach { user = it }
        .flowOn(AppDispatchers.io)

    val updateRequestTrigger = ValueHolder<User>(null)
    val refreshTrigger = ValueHolder<Int>(DEFAULT_INDEX)
    val refreshSignalFlow = refreshTrigger.flow

    val userUpdateFlow: Flow<User> =
        combine(userFlow, updateRequestTrigger.flow, refreshSignalFlow) { remote, _, _ -> remote }

    // The last user is replayed only while its session lasts: the upstream drops the log out, so
    // after it the replay would give a header the ended session's user.
    val userStateFlow: Flow<User> = userUpdateFlow.shareIn(viewModelScope, SharingStarted.Lazily, 1)
        .filter { it.userId == SessionManager.getUserId() }

    val profileEditItemsFlow: Flow<PagingData<ProfileEditItem>> = userUpdateFlow
        // The builder's rows include the avatar, which opens the picture picker
        .mapLatest { user -> ProfileEditItemsBuilder(user) }
        .flatMapLatest { items -> flowOf(PagingData.from(items)) }
        .flowOn(AppDispatchers.main)

    val updateResultFlow: SharedFlow<Pair<HashMap<String, String>, BaseResponse>> = updateRequestTrigger.flow
        .filterNotNull()
        // emptied once taken: users are equal by id, so the next edit would not replace this one
        .onEach { updateRequestTrigger.set(null) }
        .mapLatest { edited ->
            // Collects only the fields that differ from the loaded user
            val params = HashMap<String, String>()
            val origin = user
            if (origin != null) {
                if (origin.nick != edited.nick) {
                    params["nick"] = edited.nick
                }
                if (origin.sex != edited.sex) {
                    params["sex"] = edited.sex.toString()
                }
                if (origin.birth != edited.birth) {
                    params["birth"] = (edited.birth / 1000).toString()
                }
                if (origin.signature != edited.signature) {
                    params["signature"] = edited.signature ?: ""
                }
                if (origin.region != edited.region) {
                    params["region_id"] = (edited.region?.id ?: 0).toString()
                }
                if (origin.area != edited.area) {
                    params["area"] = edited.area ?: ""
                }
            }
            params
        }
        .mapNotNull { params ->
            try {
                params to LoginRepo.api.updateProfile(params)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
        }
        .flowOn(AppDispatchers.io)
        .onEach { (_, response) -> if (response.isSucceed()) refreshUser() }
        .flowOn(AppDispatchers.main)
        .shareIn(viewModelScope, SharingStarted.Lazily)

    private val _dailyTaskFlow: Flow<PagingData<DailyTask>> = PagingSpecFactory.create({
        object : FlatPagingSource<DailyTask, DailyTaskListResponse>() {
            override suspend fun requestPage(page: String): DailyTaskListResponse {
                return LoginRepo.api.dailyTaskList(page, 20)
            }
        }
    }).flow.cachedIn(viewModelScope)
    val dailyTaskFlow: Flow<PagingData<DailyTask>> = _dailyTaskFlow
    val cachedDailyTaskFlow get() = dailyTaskFlow

    val medalCountState = MutableStateFlow(DEFAULT_INDEX)
    val medalTrigger = ValueHolder<User>(null)
    val medalSignalFlow: Flow<User> = medalTrigger.flow.filterNotNull()
    val medalRefreshState = MutableStateFlow(DEFAULT_INDEX)

    private val medalPagingFlow: Flow<PagingData<Medal>> =
        combine(medalCountState, medalRefreshState) { count, _ -> count }
            .flatMapLatest { userId -> PagingSpecFactory.create({ UserMedalPagingSource(userId, this@ProfileViewModel) }).flow }
            .mapLatest { data -> data.map { medal -> medal } }
            .cachedIn(viewModelScope)
    val cachedMedalFlow: Flow<PagingData<Medal>> = medalPagingFlow

    val iconCache: ArrayMap<Int, Int> = ArrayMap()

    // True while no usable region list has been loaded
    fun shouldRequestRegions(): Boolean {
        val response = regionsResponse
        return response == null || !response.isSucceed() || response.list?.isEmpty() == true
    }

    fun resetRefreshTrigger() {
        refreshTrigger.set(0)
    }

    fun refreshUser() {
        refreshCounterState.value = refreshCounterState.value + 1
    }

    fun increaseRefreshCounter() = refreshUser()

    // After following or unfollowing someone the own counts change, so the own user is loaded again
    fun getUser(userId: Int) = refreshUser()

    fun refresh() = refreshTrigger.set((refreshTrigger.get() ?: 0) + 1)

    // The user as stored after the last load or accepted edit
    var profile: User?
        get() = user
        set(value) {
            user = value
        }

    fun hasNoData(): Boolean = shouldRequestRegions()

    /** Uploads the picked avatar file; the answer comes through uploadResultFlow. */
    fun uploadIcon(path: String) {
        uploadTrigger.set(path)
    }

    /** Edits not yet sent, as the edit sheets enter them. */
    class Patch {
        var nickName: String? = null
        // "yy-MM-dd"
        var birthday: String? = null
        // region name
        var source: String? = null
        var city: String? = null
        // "1" female, "0" male
        var female: String? = null
        var signature: String? = null
    }

    val patch = Patch()

    /** Applies an edit to the patch and sends the user with the patch applied as an update. */
    fun patchThenUpdate(edit: (Patch) -> Unit) {
        edit(patch)
        val origin = user ?: return
        val edited = User(origin.userId, origin.nick, origin.avatar).apply {
            sex = origin.sex
            birth = origin.birth
            signature = origin.signature
            region = origin.region
            area = origin.area
        }
        patch.nickName?.takeIf { it.isNotEmpty() }?.let { edited.nick = it }
        patch.female?.let { edited.sex = if (it == "1") 2 else 1 }
        patch.birthday?.let { day ->
            runCatching { SimpleDateFormat("yy-MM-dd", Locale.US).parse(day) }.getOrNull()?.let { edited.birth = it.time }
        }
        patch.signature?.let { edited.signature = it }
        patch.city?.let { edited.area = it }
        patch.source?.takeIf { it.isNotEmpty() }?.let { name -> findRegion(name)?.let { edited.region = it } }
        updateRequestTrigger.set(edited)
    }

    private fun findRegion(name: String): Region? =
        regionsResponse?.list?.firstNotNullOfOrNull { continent -> continent.regions?.firstOrNull { it.name == name } }

    suspend fun activateMedal(medalId: Int, level: Int) = ActivateMedalLauncher(medalId, this, level)()

    // Takes the medal off when it is worn, else wears it
    suspend fun adornMedal(adorned: Boolean, medalId: Int) = WearMedalLauncher(adorned, medalId)()

    fun setWearMedal(medal: Medal, level: Int, dialog: MedalDialog) {
        viewModelScope.launch {
            WearMedalLauncher(false, medal.medalId)()
            medal.adorn = 1
            medalRefreshState.value++
            dialog.updateWearState()
        }
    }

    fun removeWearMedal(medal: Medal, dialog: MedalDialog) {
        viewModelScope.launch {
            WearMedalLauncher(true, medal.medalId)()
            medal.adorn = 0
            medalRefreshState.value++
            dialog.updateWearState()
        }
    }

    companion object {
        val MESSAGE_COUNT_INTERVAL: Duration = 2.minutes

        const val DEFAULT_INDEX = 0
    }
}
