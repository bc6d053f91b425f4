/*
 * Accepts a city of 1 to 30 characters, so both "" and a 31-character string fail with a fixed
 * message.
 */
package com.selrevik.video.fragment.home

import com.maxkeppeler.sheets.input.ValidationResult

internal object CityLengthValidator : (String) -> ValidationResult {

    override operator fun invoke(value: String): ValidationResult =
        ValidationResult(value.length in 1..30, "Invalid city name.")
}
