/*
 * Turns HTML strings into Spannables with click handling, and swaps between newline characters and
 * <br> tags. Both span builders parse with HtmlCompat compact mode and then add ClickableSpans
 * that forward to an optional callback; a null callback leaves the span clickable but inert. The
 * newline helpers are plain regex swaps that do not parse HTML.
 */
package app.common

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.util.Range
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.text.HtmlCompat

// Parses the text as HTML and makes each valid range clickable, reporting the range's index.
fun CharSequence.highlightRanges(
    ranges: List<Range<Int>>,
    @ColorInt color: Int,
    onRangeClick: ((Int) -> Unit)?
): Spannable {
    // Ranges index into the parsed, tag-free text, so offsets must be counted after tags are
    // stripped and entities decoded.
    val word = SpannableStringBuilder.valueOf(HtmlCompat.fromHtml(toString(), HtmlCompat.FROM_HTML_MODE_COMPACT))
    ranges.forEachIndexed { index, range ->
        if (range.lower >= 0 && range.upper <= word.length) {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onRangeClick?.invoke(index)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false // 在此处禁用下划线
                }
            }
            word.setSpan(clickableSpan,
                range.lower, range.upper,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // A color of 0 leaves the text color unchanged.
            if (color != 0) {
                word.setSpan(
                    ForegroundColorSpan(color),
                    range.lower, range.upper,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
    return word
}

// Parses the text as HTML and replaces every URL span with one that reports the URL on click.
fun CharSequence.linkifyUrls(
    onUrlClick: ((String) -> Unit)?
): Spannable {
    val link = SpannableStringBuilder.valueOf(HtmlCompat.fromHtml(toString(), HtmlCompat.FROM_HTML_MODE_COMPACT))
    val spans = link.getSpans(0, link.length, URLSpan::class.java)
    spans.forEach { span ->
        link.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onUrlClick?.invoke(span.url)
            }
        }, link.getSpanStart(span), link.getSpanEnd(span), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Removing the URLSpan leaves only the new span, so a click reports the URL instead of
        // opening it.
        link.removeSpan(span)
    }
    return link
}

/**
 * Only the exact lowercase <br> matches; <br/> and <BR> stay as they are.
 */
fun String.brToNewlines(): CharSequence = replace("(<br>)".toRegex(), LineBreakTransform)

@JvmName("brToNewlinesOf")
fun brToNewlines(text: String): CharSequence = text.brToNewlines()

fun CharSequence.newlinesToBr(): CharSequence {
    // Each character is replaced on its own, so "\r\n" becomes two <br> tags.
    return replace("[\\f\\r\\n]".toRegex(), "<br>")
}
