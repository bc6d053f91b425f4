package com.selrevik.video.util

/**
 * The error states are split by stage, remote or source.
 */
enum class LoadingState {
    NOT_LOADING,    // 未开始加载
    REMOTE_STARTED, // 远程加载已开始
    REMOTE_ERROR,   // 远程加载报错
    SOURCE_LOADING, // 源加载中
    SOURCE_ERROR    // 源加载报错
}
