/*
 * Lets a page supply report params and opt into resume-based duration timing.
 */
package statistics

interface PageStatistics {

    /**
     * 页面统计参数
     */
    val pageParams: Map<String, String>

    /**
     * 启用页面统计
     */
    val isPageEnabled: Boolean
        get() = true

    /**
     * 记录页面恢复
     */
    val isResumeTracked: Boolean
}
