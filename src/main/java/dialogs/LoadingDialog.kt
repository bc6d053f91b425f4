/*
 * Dialog that shows the dialog_loading layout, with an overload that sets the title text before
 * showing.
 */
package dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.selrevik.video.awesome.R

class LoadingDialog(context: Context) : Dialog(context) {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
    }

    /** Shows the dialog with [message] as its title. */
    fun show(message: CharSequence) {
        // The title is set before show(), so it is already in place when the dialog first appears.
        setTitle(message)
        show()
    }
}
