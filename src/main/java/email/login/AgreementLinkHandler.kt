/*
 * Maps a tapped link index from the email login sheet to the terms-of-service or privacy-policy
 * page and its title. It then opens that page in WebViewActivity using the sheet's context.
 */
package email.login

import com.selrevik.video.activity.WebViewActivity
import com.selrevik.video.fragment.login.EmailLoginSheetDialog

class AgreementLinkHandler(
    private val agreement: String,
    private val privacy: String,
    private val dialog: EmailLoginSheetDialog
) : (Int) -> Unit {
    override fun invoke(pos: Int) {
        val url: String
        val title = when (pos) {
            0 -> {
                url = "https://static.videoapp.example/html/terms-of-service.html"
                agreement
            }
            1 -> {
                url = "https://static.videoapp.example/html/privacy-policy.html"
                privacy
            }
            else -> {
                url = ""
                ""
            }
        }

        // Any index other than 0 or 1 leaves the URL empty, so nothing opens.
        if (url.length > 0) {
            WebViewActivity.start(dialog.context, url, title)
        }
    }
}
