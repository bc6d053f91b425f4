package com.selrevik.video.statistics

import android.os.Bundle

/** Where a play started: the page and its extra event parameters. */
data class Page(val page: PageName, val attachment: Bundle? = null) {
    /** The page name, as the play event sends it. */
    override fun toString(): String = page.name
}
