package media

import android.net.Uri

/**
 * The key of a media URL: the URL without its query, so the same media under other query
 * parameters (tokens, flags) counts as the same (UpnpService skips replaying the same key).
 */
fun String.contentTypeUrl(): String? =
    Uri.parse(this).buildUpon().clearQuery().fragment(null).build().toString()
