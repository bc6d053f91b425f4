package app.episode

import android.content.Context
import android.text.Spannable
import androidx.emoji2.text.EmojiCompat
import oa.c_2
import oa.e_2

class EmojiCompatTextProcessor(emojiCompat: EmojiCompat) : e_2 {
    override fun a(context: Context, text: Spannable, f: Float, fallback: e_2) {
        // The fallback runs unless EmojiCompat is loaded and process returned the same Spannable
        // instance it was given.
        if (EmojiCompat.get().loadState != EmojiCompat.LOAD_STATE_SUCCEEDED ||
            EmojiCompat.get().process(text, 0, text.length) !== text
        ) {
            (fallback as c_2.b).a(context, text, f, null)
        }
    }

    fun getEmojiProviders(): Array<pa.b> = arrayOf(
        ra.e_2(), ra.b(), ra.c_2(), ra.a_2(), ra.g_2(), ra.d_2(), ra.f_2()
    )
}
