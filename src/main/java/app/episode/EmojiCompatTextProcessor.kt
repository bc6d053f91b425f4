package app.episode

import android.content.Context
import android.text.Spannable
import androidx.emoji2.text.EmojiCompat
import com.vanniktech.emoji.EmojiCategory
import com.vanniktech.emoji.EmojiProvider
import com.vanniktech.emoji.EmojiReplacer
import com.vanniktech.emoji.googlecompat.category.ActivitiesCategory
import com.vanniktech.emoji.googlecompat.category.AnimalsAndNatureCategory
import com.vanniktech.emoji.googlecompat.category.FoodAndDrinkCategory
import com.vanniktech.emoji.googlecompat.category.ObjectsCategory
import com.vanniktech.emoji.googlecompat.category.SmileysAndPeopleCategory
import com.vanniktech.emoji.googlecompat.category.SymbolsCategory
import com.vanniktech.emoji.googlecompat.category.TravelAndPlacesCategory

class EmojiCompatTextProcessor(emojiCompat: EmojiCompat) : EmojiProvider, EmojiReplacer {
    override fun replaceWithImages(context: Context, text: Spannable, f: Float, fallback: EmojiReplacer?) {
        // The fallback runs unless EmojiCompat is loaded and process returned the same Spannable
        // instance it was given.
        if (EmojiCompat.get().loadState != EmojiCompat.LOAD_STATE_SUCCEEDED ||
            EmojiCompat.get().process(text, 0, text.length) !== text
        ) {
            fallback?.replaceWithImages(context, text, f, null)
        }
    }

    fun getEmojiProviders(): Array<EmojiCategory> = arrayOf(
        SmileysAndPeopleCategory(), AnimalsAndNatureCategory(), FoodAndDrinkCategory(), ActivitiesCategory(),
        TravelAndPlacesCategory(), ObjectsCategory(), SymbolsCategory()
    )

    override fun getCategories(): Array<EmojiCategory> = getEmojiProviders()
}
