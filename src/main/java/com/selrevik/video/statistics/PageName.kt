package com.selrevik.video.statistics

/** The page a show was opened from, sent as the "page" of play events. */
enum class PageName {
    NONE,
    HOME_RECOMMEND,
    HOME_RECOMMEND_BANNER,
    HOME_OTHER,
    HOME_OTHER_BANNER,
    FILTER,
    SEARCH,
    HISTORY,
    FAVORITE,
    DOWNLOAD_SERIES,
    DOWNLOAD_EP,
    DETAIL_RECOMMEND,
    COMMENT_DETAIL,
    USER_PAGE,
}
