package com.selrevik.video.view

/** What a page shows: the states PageLoadingView and the page bindings switch on. */
enum class PageState {
    NONE,
    LOADING,
    CONTENT,
    EMPTY,
    ERROR,
    RELOAD,
}
