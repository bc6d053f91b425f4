/*
 * Times how long a page stays in the foreground and reports it as a page_show event. onPageResumed
 * stores the start time in a shared map keyed by the page's hashCode, and onPagePaused reads and
 * removes that entry, then logs the duration. PageTracker forwards to the same two functions.
 */
package statistics

import android.os.SystemClock
import com.tencent.mars.xlog.Log
import java.util.HashMap

/*
 * 页面埋点，用于页面事件上报
 *
 *  [PageStatistics.pageParams] 页面上报参数（必须包含 key：page）
 *
 *  [PageStatistics.isResumeTracked] 页面使用 onResume 计算使用时长
 */

private val pageStartTimes: MutableMap<Int, Long> = HashMap()

/**
 * Does nothing when no start time is stored, and visits under 1000 ms are dropped. For example,
 * resuming at 5000 ms and pausing at 7500 ms adds duration "2500" to a copy of pageParams.
 */
fun <T> T.onPagePaused() where T : PageStatistics {
    pageStartTimes[hashCode()]?.let { startTime ->
        if (startTime > 0) {
            val pageDuration = SystemClock.elapsedRealtime() - startTime
            val logTag = javaClass.simpleName + "@" + hashCode()
            if (pageDuration < 1000) { // 前台使用时长小于1s的page不记录
                Log.w(logTag, "【ignore】page event : ON_PAUSE")
                pageStartTimes.remove(hashCode())
                return
            }

            Log.d(logTag, "page event : ON_PAUSE ( $pageDuration ms )")

            pageStartTimes.remove(hashCode())
            pageParams.let { params ->
                if (params.containsKey("page")) {
                    StatisticsManager.logEvent(
                      "page_show", params + ("duration" to pageDuration.toString())
                    )
                } else {
                    Log.w(logTag, "invalid page statistics : No page param")
                }
            }
        }
    }
}

fun <T> T.onPageResumed() where T : PageStatistics {
    // A second resume before a pause keeps the first start time, and pages whose isResumeTracked
    // is false are never timed.
    if (!pageStartTimes.containsKey(hashCode()) && isResumeTracked) {
        val logTag = javaClass.simpleName + "@" + hashCode()
        Log.d(logTag, "page event : ON_RESUME")
        pageStartTimes[hashCode()] = SystemClock.elapsedRealtime()
    }
}

/** The same page hooks for callers that pass the page as an argument. */
object PageTracker {
    fun onPageResumed(page: PageStatistics) = page.onPageResumed()

    fun onPagePaused(page: PageStatistics) = page.onPagePaused()
}
