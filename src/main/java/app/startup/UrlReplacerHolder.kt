/*
 * Holds a swappable URL-rewriting function that by default passes each URL through j1_2.e.
 */
package app.startup

import com.facebook.imagepipeline.producers.j1_2

object UrlReplacerHolder {

    var urlReplacer: (String) -> String = UrlReplacer

    private object UrlReplacer : (String) -> String {
        override fun invoke(url: String): String {
            return j1_2.e(url)
        }
    }
}
