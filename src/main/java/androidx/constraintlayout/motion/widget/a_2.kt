/*
 * Packs a target object and one argument into a single Runnable so that an action can be handed to
 * a handler or executor and run later. Each constructor stores the pair in b and d and fixes a tag
 * in a, from 0 to 23, one per parameter-type pair. run() switches on that tag, casts both fields
 * back to the types the matching constructor took, and then either forwards them to a static
 * helper or does the work inline. All three fields are set once and never reassigned, so the tag
 * and the casts agree for every instance built through these constructors.
 */
package androidx.constraintlayout.motion.widget

import a5.PendingQueue
import a5.ProviderSlot
import a5.ProviderState
import android.app.job.JobParameters
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.view.View
import android.widget.EditText
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.lifecycleScope
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.embedding.SplitInfo
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.maxkeppeler.sheets.calendar.CalendarSheet
import com.maxkeppeler.sheets.calendar.databinding.SheetsCalendarBinding
import com.selrevik.video.databinding.SheetsRegionBinding
import com.selrevik.video.fragment.SearchFragment
import com.selrevik.video.ui.sheets.RegionSheet
import com.selrevik.video.wigets.gsyvideo.LandLayoutVideo
import com.tencent.mars.xlog.Log
import app.coroutine.util.UnitConversions
import g6.PerfPrefsHolder
import h.BitmapLoader
import app.toast.KeyboardUtils
import java.time.YearMonth
import o6.ConfigEntry
import o6.ConfigManager
import p9.MessageOperation
import p9.RetryingWriter
import app.ui.callbacks.SearchFocusCoroutine
import v5.EventData
import v5.EventKey
import x5.LazyValue

/** Runnable that runs one of several deferred actions, selected by [a], on the pair [b] and [d]. */
class a_2 : Runnable {
  /**
   * Set only by the constructors. Tags 0 to 22 each have their own branch in run(), and 23, the
   * only other value a constructor produces, falls to the final else.
   */
  @JvmField
  val a: Int
  /**
   * Receiver or first operand of the action. It is typed Any? so that one class can hold every
   * target type, and run() restores the type by casting.
   */
  @JvmField
  val b: Any?
  @JvmField
  val d: Any?

  constructor(target: ViewTransition, argument: Array<View?>) {
    this.b = target
    this.d = argument
    a = 0
  }

  /**
   * This constructor and the next both take a Violation with a different first type. The tag, not
   * the argument type, decides which FragmentStrictMode helper runs.
   */
  constructor(target: FragmentStrictMode.Policy, argument: Violation?) {
    this.b = target
    this.d = argument
    a = 1
  }

  constructor(target: String, argument: Violation?) {
    this.b = target
    this.d = argument
    a = 2
  }

  constructor(
    target: ExtensionEmbeddingBackend.SplitListenerWrapper,
    argument: List<SplitInfo>
  ) {
    this.b = target
    this.d = argument
    a = 3
  }

  constructor(
    target: SidecarWindowBackend.WindowLayoutChangeCallbackWrapper,
    argument: WindowLayoutInfo?
  ) {
    this.b = target
    this.d = argument
    a = 4
  }

  constructor(target: BitmapLoader, argument: Bitmap) {
    this.b = target
    this.d = argument
    a = 5
  }

  constructor(target: JobInfoSchedulerService, argument: JobParameters) {
    this.b = target
    this.d = argument
    a = 6
  }

  constructor(eventDispatcher: AudioRendererEventListener.EventDispatcher, argument: String) {
    b = eventDispatcher
    this.d = argument
    a = 7
  }

  constructor(target: NetworkTypeObserver, argument: NetworkTypeObserver.Listener) {
    this.b = target
    this.d = argument
    a = 8
  }

  constructor(
    target: VideoRendererEventListener.EventDispatcher,
    argument: VideoSize
  ) {
    this.b = target
    this.d = argument
    a = 9
  }

  /**
   * Three constructors share this dispatcher type and differ only in the argument type. Overload
   * resolution picks tag 9, 10 or 11, and run() calls h, b or c to match.
   */
  constructor(
    target: VideoRendererEventListener.EventDispatcher,
    argument: String
  ) {
    this.b = target
    this.d = argument
    a = 10
  }

  constructor(
    target: VideoRendererEventListener.EventDispatcher,
    argument: Exception
  ) {
    this.b = target
    this.d = argument
    a = 11
  }

  constructor(
    target: SphericalGLSurfaceView,
    argument: SurfaceTexture?
  ) {
    this.b = target
    this.d = argument
    a = 12
  }

  constructor(target: ProviderSlot, argument: LazyValue) {
    this.b = target
    this.d = argument
    a = 13
  }

  constructor(target: PendingQueue, argument: LazyValue) {
    this.b = target
    this.d = argument
    a = 14
  }

  constructor(target: Map.Entry<*, *>, argument: EventData) {
    this.b = target
    this.d = argument
    a = 15
  }

  constructor(target: PerfPrefsHolder, argument: Context?) {
    this.b = target
    this.d = argument
    a = 16
  }

  constructor(target: ConfigManager, argument: ConfigEntry) {
    this.b = target
    this.d = argument
    a = 17
  }

  constructor(target: CalendarSheet, argument: SheetsCalendarBinding) {
    this.b = target
    this.d = argument
    a = 18
  }

  constructor(target: Context, argument: View) {
    this.b = target
    this.d = argument
    a = 19
  }

  constructor(target: SearchFragment, argument: EditText) {
    this.b = target
    this.d = argument
    a = 20
  }

  constructor(target: RegionSheet, argument: SheetsRegionBinding) {
    this.b = target
    this.d = argument
    a = 21
  }

  constructor(target: RetryingWriter, argument: MessageOperation) {
    this.b = target
    this.d = argument
    a = 22
  }

  constructor(target: LandLayoutVideo, argument: Context?) {
    this.b = target
    this.d = argument
    a = 23
  }

  @Suppress("UNCHECKED_CAST")
  override fun run() {
    // Every cast below assumes that b and d hold the types the constructor for this tag accepted.
    // A mismatch would throw ClassCastException here, not at construction.
    when (a) {
      0 -> {
        ViewTransition.a(b as ViewTransition, d as Array<View?>)
      }
      1 -> {
        FragmentStrictMode.a(
          (b as FragmentStrictMode.Policy),
          (d as Violation)
        )
      }
      2 -> {
        FragmentStrictMode.b(
          (b as String),
          (d as Violation)
        )
      }
      3 -> {
        ExtensionEmbeddingBackend.SplitListenerWrapper.a(
          (b as ExtensionEmbeddingBackend.SplitListenerWrapper),
          (d as List<SplitInfo>)
        )
      }
      4 -> SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a(
        (b as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper),
        (d as WindowLayoutInfo)
      )
      5 -> {
        (b as BitmapLoader).listener.onBitmapLoaded(d as Bitmap)
      }
      // Passing false as the second argument of the platform jobFinished tells the scheduler the
      // job does not want to be rescheduled.
      6 -> {
        (b as JobInfoSchedulerService).jobFinished(d as JobParameters, false)
      }
      7 -> {
        AudioRendererEventListener.EventDispatcher.g(
          (b as AudioRendererEventListener.EventDispatcher),
          (d as String)
        )
      }
      8 -> {
        NetworkTypeObserver.a(
          (b as NetworkTypeObserver),
          (d as NetworkTypeObserver.Listener)
        )
      }
      9 -> {
        VideoRendererEventListener.EventDispatcher.h(
          (b as VideoRendererEventListener.EventDispatcher),
          (d as VideoSize)
        )
      }
      10 -> {
        VideoRendererEventListener.EventDispatcher.b(
          (b as VideoRendererEventListener.EventDispatcher),
          (d as String)
        )
      }
      11 -> {
        VideoRendererEventListener.EventDispatcher.c(
          (b as VideoRendererEventListener.EventDispatcher),
          (d as Exception)
        )
      }
      12 -> {
        SphericalGLSurfaceView.a((b as SphericalGLSurfaceView), (d as SurfaceTexture))
      }
      13 -> {
        // The slot accepts a provider only once. A second run finds provider no longer EMPTY and
        // throws before touching any state.
        val slot = b as ProviderSlot
        val provider = d as LazyValue
        if (slot.provider !== ProviderState.EMPTY) {
          throw IllegalStateException("provide() can be called only once.")
        }
        // Under the slot's lock, the waiting handler is taken and cleared and the provider is
        // stored as one step. The handler is then called after the lock is released, so the
        // callback runs without holding it.
        val handler = synchronized(slot) {
          val pending = slot.handler
          slot.handler = null
          slot.provider = provider
          pending
        }
        handler.handle(provider)
      }
      14 -> {
        // While queue.values is null, providers are buffered in pendingProviders. Once values
        // exists, each provider is resolved with get() immediately, still under the queue's lock.
        val queue = b as PendingQueue
        val provider = d as LazyValue
        synchronized(queue) {
          // Until values are available, keep the providers themselves
          if (queue.values == null) {
            queue.pendingProviders.add(provider)
          } else {
            queue.values.add(provider.get())
          }
        }
      }
      15 -> {
        ((b as Map.Entry<*, *>).key as EventKey).onEvent(d as EventData)
      }
      16 -> {
        // Preferences are opened at most once. A null context leaves prefs null, so a later run
        // with a context can still fill it. Mode 0 is Context.MODE_PRIVATE.
        val holder = b as PerfPrefsHolder
        val context = d as Context?
        if (holder.prefs == null && context != null) {
          holder.prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
        }
      }
      17 -> {
        val entry = d as ConfigEntry
        (b as ConfigManager).update(entry.key, entry.value)
      }
      18 -> {
        val sheet = b as CalendarSheet
        val binding = d as SheetsCalendarBinding
        if (sheet.l0 == com.maxkeppeler.sheets.calendar.a_2.MONTH) {
          // Six rows of weeks share the list height minus 32dp
          val rowHeight = ((binding.g.measuredHeight - UnitConversions.dpToPx(32)) / 6).toInt()
          val adapter = sheet.monthAdapter
          adapter.d = rowHeight
          adapter.notifyDataSetChanged()
        }
        // The scroll runs in every mode, not only MONTH. It targets the current month number (1 to
        // 12) and offsets it by half the list height.
        sheet.monthLayoutManger.scrollToPositionWithOffset(YearMonth.now().monthValue, binding.g.height / 2)
      }
      19 -> {
        KeyboardUtils.showKeyboard((b as Context), (d as View))
      }
      20 -> {
        val fragment = b as SearchFragment
        val editText = d as EditText
        // launchWhenCreated holds the coroutine until the fragment's lifecycle reaches at least
        // CREATED.
        fragment.lifecycleScope.launchWhenCreated(SearchFocusCoroutine(editText, fragment, null))
      }
      21 -> {
        val sheet = b as RegionSheet
        val binding = d as SheetsRegionBinding
        // Position stays 0 unless a country is selected and the selected continent has a region
        // list. Otherwise the list scrolls to its first item.
        var position = 0
        val region = sheet.countryAdapter.selected
        if (region != null) {
          val regions = sheet.continentAdapter.selected?.regions
          if (regions != null) {
            position = regions.indexOf(region)
          }
        }
        sheet.countryLayoutManger.scrollToPositionWithOffset(position, binding.countryList.height / 2)
      }
      22 -> {
        val writer = b as RetryingWriter
        val operation = d as MessageOperation
        // Up to five attempts; the callback hears of success or of final failure
        var attempt = 0
        var succeeded = false
        while (attempt < 5) {
          val retry = attempt + 1
          val done = try {
            operation.execute(writer.db)
          } catch (e: Exception) {
            // The exception's cause is logged if it has one, and the exception itself otherwise.
            // The message carries the one-based try number.
            Log.printErrStackTrace("IMMsgDbCache", e.cause ?: e, "$operation operation err retry : $retry")
            attempt = retry
            continue
          }
          if (done) {
            writer.callback.onSuccess(operation)
            succeeded = true
            break
          }
          // A false result is not an exception. It is logged separately and still uses up one of
          // the five tries.
          Log.e("IMMsgDbCache", "$operation operation failed retry : $retry")
          attempt = retry
        }
        // onFailure is reached only when none of the five tries returned true, so each operation
        // gets exactly one callback.
        if (!succeeded) {
          writer.callback.onFailure(operation)
        }
      }
    else -> LandLayoutVideo.updateLayout((b as LandLayoutVideo), (d as Context))
    }
  }
}
