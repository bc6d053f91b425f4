/*
 * Regex replacement callback that turns every match into one newline.
 */
package app.common

object LineBreakTransform : (MatchResult) -> CharSequence {
    override fun invoke(result: MatchResult): CharSequence {
        val replacement = StringBuilder()
        replacement.append('\n')
        return replacement
    }

}
