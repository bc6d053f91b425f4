/*
 * Shows the user's editable profile fields as a paged list from ProfileViewModel, and opens an
 * editor for each row that is tapped. The avatar row opens a single-image gallery picker with
 * cropping, and the chosen file path is sent to the view model's uploadIcon while a loading dialog
 * is shown. The other rows open a sheet whose builder is given this fragment, so it can reach the
 * view model. While the view is at least STARTED, three view-model flows are collected: upload
 * results close the dialog, refresh signals redraw every row, and update results are ignored.
 */
package com.selrevik.video.fragment.home

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.BackClickListener
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.maxkeppeler.sheets.calendar.CalendarSheet
import com.maxkeppeler.sheets.input.InputSheet
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.ProfileEditItem
import com.selrevik.video.bean.parcel.Type
import com.selrevik.video.databinding.FragmentListWithTopbarBinding
import com.selrevik.video.fragment.HomeStatisticsListFragment
import com.selrevik.video.ui.sheets.RegionSheet
import com.selrevik.video.view.adapter.ProfileEditAdapter
import com.selrevik.video.viewmodel.home.ProfileViewModel
import com.tencent.mars.xlog.Log
import app.common.GlideImageEngine
import app.common.vm
import dialogs.LoadingDialog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.obbeto.CameraInterceptor
import app.obbeto.CropEditInterceptor
import app.obbeto.CropFileEngineImpl
import app.obbeto.PermissionDeniedDialog
import app.obbeto.PermissionExplainer
import app.obbeto.PictureSelectorHelper
import app.obbeto.PreviewInterceptor
import app.obbeto.SandboxUriToFileEngine

class ProfileEdit : HomeStatisticsListFragment<ProfileEditItem, RecyclerView.ViewHolder, ProfileEditAdapter, FragmentListWithTopbarBinding, ProfileViewModel>(
    R.layout.fragment_list_with_topbar,
    FragmentListWithTopbarBinding::bind,
    ::vm
) {

    /**
     * Created on first use from the binding's root context, so it must first be touched after the
     * view exists. Both places that use it, the picker result and the upload collector, run only
     * after onViewCreated.
     */
    val loadingDialog by lazy {
        LoadingDialog(binding.root.context)
    }

    /**
     * A getter, so a new one-entry map is built on each read.
     */
    override val pageParams: Map<String, String>
        get() = mapOf("page" to "PROFILE_EDIT")

    // The view model under the names the sheet builders use
    val profileViewModel: ProfileViewModel get() = viewModel
    fun viewModelOf(): ProfileViewModel = viewModel

    override fun createAdapter(): ProfileEditAdapter {
        return ProfileEditAdapter()
    }

    override fun createPagingFlow(): Flow<PagingData<ProfileEditItem>> {
        return viewModel.profileEditItemsFlow
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        markRefreshing()

        binding.tvTitle.text = getString(R.string.my_profile)

        // The adapter keeps this lambda, and through it this fragment. It is cleared again in
        // onAdapterDestroy.
        pagingAdapter.onItemClick = itemClickListener

        binding.ivBack.setOnClickListener(BackClickListener(this))

        // With STARTED the check always passes. It is there so that changing minState to
        // INITIALIZED or DESTROYED fails here with a clear message.
        val minState = Lifecycle.State.STARTED
        require(minState != Lifecycle.State.INITIALIZED && minState != Lifecycle.State.DESTROYED) {
            "minState must be between INITIALIZED and DESTROYED"
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The three collectors are cancelled when the view drops below STARTED and started
            // again when it comes back, so no emission is handled while the view is stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(minState) {
                launch {
                    // The dialog is dismissed on any emission, whether the upload worked or not.
                    // The response itself is only logged.
                    viewModel.uploadResultFlow.collectLatest { response ->
                        loadingDialog.dismiss()
                        Log.i(TAG, "upload avatar response : $response")
                    }
                }

                launch {
                    // Redraws every visible row from the data it already holds, without asking the
                    // paging source to reload.
                    viewModel.refreshSignalFlow.collectLatest {
                        pagingAdapter.notifyDataSetChanged()
                    }
                }

                launch {
                    viewModel.updateResultFlow.collectLatest {
                        // 不做任何处理
                    }
                }
            }
        }
    }

    override fun onAdapterDestroy(adapter: ProfileEditAdapter) {
        pagingAdapter.onItemClick = null
    }

    /**
     * The row position is ignored. Types not listed below fall into the else branch and do
     * nothing.
     */
    private val itemClickListener: (ProfileEditItem, Int) -> Unit = { item, _ ->
        when (item.type) {
            Type.ICON -> {
                startImageSelect(requireActivity())
            }

            // Each sheet is filled by its builder: title, field, confirm (writes the edit) and cancel.
            Type.NICK -> InputSheet().show(requireActivity(), null, NickInputSheetBuilder(this, item))

            // Unlike the nick, region, city and signature builders, this one is given only the
            // fragment and not the tapped item.
            Type.BIRTH -> CalendarSheet().show(requireActivity(), null, BirthDateSheetBuilder(this))

            Type.REGION -> RegionSheet().show(requireActivity(), null, RegionSheetBuilder(this, item))

            Type.CITY -> InputSheet().show(requireActivity(), null, CitySheetBuilder(this, item))

            // Like the birth date builder, this one does not receive the tapped item.
            Type.SEX -> InputSheet().show(requireActivity(), null, SexInputSheetBuilder(this))

            Type.SIGNATURE -> InputSheet().show(requireActivity(), null, SignatureSheetBuilder(this, item))

            else -> {}
        }
    }

    /**
     * Opens the gallery for images only, with one selection at a time and cropping through
     * CropEditInterceptor. GIF and WEBP images skip cropping. Nothing happens if the user cancels.
     */
    private fun startImageSelect(context: Context) {
        val mediaType = SelectMimeType.ofImage()
        // 图片引擎单例，首次使用时创建
        if (GlideImageEngine.instance == null) {
            // This is double-checked locking. The second null check inside the lock stops two
            // callers that both passed the first check from each creating an engine.
            synchronized(GlideImageEngine::class.java) {
                if (GlideImageEngine.instance == null) {
                    GlideImageEngine.instance = GlideImageEngine()
                }
            }
        }
        PictureSelector.create(context)
            .openGallery(mediaType)
            .setSelectorUIStyle(PictureSelectorHelper.getPictureSelectorStyle())
            .setImageEngine(GlideImageEngine.instance)
            .setCropEngine(CropFileEngineImpl(context))
            .setSandboxFileEngine(SandboxUriToFileEngine()) // 相机自定义拦截
            .setCameraInterceptListener(CameraInterceptor()) // 自定义编辑拦截
            .setEditMediaInterceptListener(
                CropEditInterceptor(
                    PictureSelectorHelper.cropDir,
                    PictureSelectorHelper.buildCropOptions(
                        context,
                    )
                ),
            ) // 权限说明弹窗
            .setPermissionDescriptionListener(PermissionExplainer()) // 外部预览拦截
            .setPreviewInterceptListener(PreviewInterceptor()) // 权限被拒绝弹窗
            .setPermissionDeniedListener(PermissionDeniedDialog()) // 选择模式，多选或单选
            .setSelectionMode(SelectModeConfig.SINGLE) // 设置语言
            .setLanguage(0) // 相机输出目录
            .setOutputCameraDir(if (mediaType == SelectMimeType.ofAudio()) PictureSelectorHelper.audioOutputDir else PictureSelectorHelper.cameraDir) // 相机录音输出目录
            .setOutputAudioDir(if (mediaType == SelectMimeType.ofAudio()) PictureSelectorHelper.audioOutputDir else PictureSelectorHelper.cameraDir) // 沙盒目录
            .setQuerySandboxDir(if (mediaType == SelectMimeType.ofAudio()) PictureSelectorHelper.audioOutputDir else PictureSelectorHelper.cameraDir) // 是否将时间轴转换为日期
            .isDisplayTimeAxis(true) // 是否仅从沙盒目录获取资源
            .isOnlyObtainSandboxDir(false) // 是否分页策略
            .isPageStrategy(true) // 原图控制
            .isOriginalControl(true) // 摄像头是否显示在第一个
            .isDisplayCamera(true) // 是否开启点击声音
            .isOpenClickSound(false) // 裁剪已选过滤GIF/WEBP
            .setSkipCropMimeType(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP()) // 滑动是否可选
            .isFastSlidingSelect(true)
            .isWithSelectVideoImage(false) // 全屏预览
            .isPreviewFullScreenMode(true) // Zoom
            .isPreviewZoomEffect(true) // 预览图片
            .isPreviewImage(true) // 预览视频
            .isPreviewVideo(false) // 预览音频
            .isPreviewAudio(false) // 是否是共有蒙层
            .isMaxSelectEnabledMask(true) // 单选直接返回
            .isDirectReturnSingle(false) // 最大选择数
            .setMaxSelectNum(9) // 最大视频选择数
            .setMaxVideoSelectNum(0) // 滑动效果
            .setRecyclerAnimationMode(1) // 是否显示 GIF
            .isGif(false)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // An empty result is ignored in the same way as a cancel.
                    if (result.size > 0) {

                        val localMedia = result[0]
                        // The path is taken from the first of these that is present: customData,
                        // then cutPath, then path. A path that starts with "content" is a URI, and
                        // getImagePath turns it into a file path. Any other path is used as it is.
                        var path = localMedia.customData ?: localMedia.cutPath
                        if (path == null) {
                            path = if (localMedia.path.startsWith("content")) {
                                getImagePath(context, Uri.parse(localMedia.path))
                            } else {
                                localMedia.path
                            }
                        }
                        // If no file path can be found, the method returns before the dialog is
                        // shown, so the user sees nothing happen.
                        path ?: return

                        // The dialog stays up until uploadResultFlow emits and its collector in
                        // onViewCreated dismisses it.
                        loadingDialog.show()

                        viewModel.uploadIcon(path)
                    }
                }

                override fun onCancel() {
                }
            })
    }

    override fun activityCache(): Boolean {
        return true
    }

    override fun createFooterAdapter(): LoadStateAdapter<*>? {
        // Returning null means no load-state footer is added under the list.
        return null
    }

    /** The file path behind a media content URI, or null when the provider gives none. */
    private fun getImagePath(context: Context, uri: Uri): String? =
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }

    companion object {
        private const val TAG = "ProfileEdit"
    }
}
