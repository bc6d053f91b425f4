/*
 * Checks a nickname by length only, inclusive: "a" fails, "ab" passes, and 11 characters fail.
 */
package com.selrevik.video.fragment.home

import com.maxkeppeler.sheets.input.ValidationResult

internal object UsernameLengthValidator : (String) -> ValidationResult {
    override fun invoke(value: String): ValidationResult =
        ValidationResult(value.length in 2..10, "Invalid Nickname.")
}
