/*
 * Network failure exception whose message comes from the network_error string resource; it keeps
 * the underlying cause.
 */
package errors

import com.selrevik.video.awesome.R
import app.framework.Framework

class NetworkException(cause: Throwable) :
    Exception(Framework.context.getString(R.string.network_error), cause)
