/*
 * Groups several single-method callbacks in one class: it restores a ThumbRating from a Bundle,
 * builds a PlayerEventLogger, tells player listeners that the first frame was rendered, forwards
 * camera surface requests to CameraUseCaseAdapter.a, ignores emoji clicks and parses a
 * binary-image JSON object into a BinaryImage. The constructor's id is not stored, so the six
 * shared companion instances all behave alike and can be passed wherever any of these interfaces
 * is expected.
 */
package androidx.camera.core.internal

import android.os.Bundle
import android.util.Base64
import android.util.JsonReader
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import app.player.PlayerEventLogger
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ThumbRating
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.util.ListenerSet
import com.selrevik.video.util.video.ExoEventLogger
import com.selrevik.video.util.video.ExoEventLoggerFactory
import com.vanniktech.emoji.EmojiImageView
import com.vanniktech.emoji.Emoji
import com.vanniktech.emoji.listeners.OnEmojiClickListener
import report.BinaryImage
import report.Report
import reportjson.ReportJsonTransform
import java.io.IOException
import java.util.Objects

class a_2(id: Int) :
    Preview.SurfaceProvider,
    ListenerSet.Event<Player.Listener>,
    Bundleable.Creator<ThumbRating>,
    ReportJsonTransform.JsonElementParser,
    OnEmojiClickListener,
    ExoEventLoggerFactory {
  companion object {
    @JvmField val a = a_2(0)
    @JvmField val b = a_2(1)
    @JvmField val d = a_2(2)
    @JvmField val e = a_2(3)
    @JvmField val f = a_2(4)
    @JvmField val g = a_2(5)
  }

  override fun fromBundle(bundle: Bundle): ThumbRating {
    return ThumbRating.CREATOR.fromBundle(bundle)
  }

  override fun onEmojiClick(imageView: EmojiImageView, emoji: Emoji) {
    // Clicks are ignored.
  }

  override fun createLogger(mappingTrackSelector: MappingTrackSelector): ExoEventLogger {
    return PlayerEventLogger(mappingTrackSelector)
  }

  override fun invoke(listener: Player.Listener) {
    listener.onRenderedFirstFrame()
  }

  override fun onSurfaceRequested(request: SurfaceRequest) {
    CameraUseCaseAdapter.a(request)
  }

  /** Reads a binary image entry; baseAddress, size and name are required. */
  @Throws(IOException::class)
  override fun parse(reader: JsonReader): Any {
    reader.beginObject()
    var baseAddress: Long? = null
    var size: Long? = null
    var name: String? = null
    var uuid: String? = null
    // Unknown keys are skipped so that extra fields do not break parsing, and a repeated key keeps
    // its last value.
    while (reader.hasNext()) {
      when (reader.nextName()) {
        "name" -> name = Objects.requireNonNull(reader.nextString(), "Null name")
        "size" -> size = reader.nextLong()
        "uuid" -> uuid = String(Base64.decode(reader.nextString(), Base64.NO_WRAP), Report.CHARSET)
        "baseAddress" -> baseAddress = reader.nextLong()
        else -> reader.skipValue()
      }
    }
    reader.endObject()
    // Every missing required field is gathered before throwing, so with only name present the
    // message reads "Missing required properties: baseAddress size".
    var missing = if (baseAddress == null) " baseAddress" else ""
    if (size == null) {
      missing += " size"
    }
    if (name == null) {
      missing += " name"
    }
    if (missing.isNotEmpty()) {
      throw IllegalStateException("Missing required properties:$missing")
    }
    // The !! assertions cannot fail because the check above has already thrown for a null
    // baseAddress or size, and uuid stays null when it is absent.
    return BinaryImage(baseAddress!!, size!!, name, uuid)
  }
}
