/*
 * One handler class serves four callbacks: rescheduling a transport job, forwarding a media-item
 * transition to an analytics listener, and opening app settings from a permission reminder dialog
 * for either a fragment or an activity. Each constructor stores its inputs in the same three
 * fields (target, extra, requestCode) and sets kind. Every callback casts those fields to the
 * types that one constructor stored, so a callback only works on an instance built by its matching
 * constructor.
 */
package app.permission

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.ListenerSet
import com.luck.lib.camerax.permissions.SimpleXPermissionUtil
import com.luck.picture.lib.dialog.RemindDialog
import com.luck.picture.lib.permissions.PermissionUtil
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

class DialogActionHandler : SynchronizationGuard.CriticalSection<Any?>, ListenerSet.Event<AnalyticsListener>, RemindDialog.OnDialogClickListener {
    // Set by the constructor that was used; selects which action runs
    val kind: Int
    val target: Any
    val requestCode: Int
    val extra: Any

    /**
     * Activity path: the click handler casts the context to Activity before opening settings.
     */
    constructor(context: Context, requestCode: Int, dialog: RemindDialog) {
        kind = 3
        target = context
        this.requestCode = requestCode
        extra = dialog
    }

    constructor(fragment: Fragment, requestCode: Int, dialog: RemindDialog) {
        kind = 2
        target = fragment
        this.requestCode = requestCode
        extra = dialog
    }

    /**
     * Here requestCode holds the transition reason, which is passed unchanged to the listener.
     */
    constructor(eventTime: AnalyticsListener.EventTime, mediaItem: MediaItem, reason: Int) {
        kind = 1
        target = eventTime
        extra = mediaItem
        requestCode = reason
    }

    /**
     * Here requestCode holds the attempt number, and execute uses it to schedule the next attempt.
     */
    constructor(scheduler: WorkScheduler, item: TransportContext, attempt: Int) {
        kind = 0
        target = scheduler
        extra = item
        requestCode = attempt
    }

    override fun execute(): Any? {
        val scheduler = target as WorkScheduler
        val item = extra as TransportContext
        // Example: attempt 2 reschedules the same transport context as attempt 3.
        scheduler.schedule(item, requestCode + 1)
        return null
    }

    override fun onClick(v: View) {
        when (kind) {
            2 -> {
                val fragment = target as Fragment
                val dialog = extra as RemindDialog
                PermissionUtil.goIntentSetting(fragment, requestCode)
                dialog.dismiss()
            }
            else -> {
                val context = target as Context
                val dialog = extra as RemindDialog
                SimpleXPermissionUtil.goIntentSetting(context as Activity, requestCode)
                dialog.dismiss()
            }
        }
    }

    override fun invoke(listener: AnalyticsListener) {
        listener.onMediaItemTransition(target as AnalyticsListener.EventTime, extra as MediaItem, requestCode)
    }
}
