/*
 * Accepts a signature of 1 to 100 characters, so "" or 101 characters fails with a fixed message.
 */
package com.selrevik.video.fragment.home

import com.maxkeppeler.sheets.input.ValidationResult

internal object SignatureLengthValidator : (String) -> ValidationResult {

    override operator fun invoke(value: String): ValidationResult =
        ValidationResult(value.length in 1..100, "Invalid Signature.")
}
