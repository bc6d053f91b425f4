package app.fresco

import com.facebook.imagepipeline.producers.HttpUrlConnectionNetworkFetcher
import com.facebook.imagepipeline.producers.NetworkFetcher

/** Defaults for the image pipeline's set-up. */
object FrescoDefaults {

    /** Images are fetched over HttpURLConnection, Fresco's own fetcher. */
    val networkFetcher: NetworkFetcher<*> by lazy { HttpUrlConnectionNetworkFetcher() }
}
