/*
 * Maps a tapped link index on the email registration sheet to the terms-of-service or
 * privacy-policy page, with the matching title. It opens that page in WebViewActivity, just as
 * AgreementLinkHandler does for the login sheet.
 */
package email.login

import com.selrevik.video.activity.WebViewActivity
import com.selrevik.video.fragment.login.EmailRegisterSheetDialog

class RegisterAgreementLinkHandler(
    private val agreement: String,
    private val privacy: String,
    private val dialog: EmailRegisterSheetDialog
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

        // Indices other than 0 and 1 give an empty URL and open nothing.
        if (url.length > 0) {
            WebViewActivity.start(dialog.context, url, title)
        }
    }
}
