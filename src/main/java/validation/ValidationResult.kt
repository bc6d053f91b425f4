package validation

/**
 * Outcome of checking a text field's value (app.nav.args.ValidatedTextArgument); the Sheets
 * library's own ValidationResult keeps its fields internal, so the in-tree argument uses this one.
 */
data class ValidationResult(val valid: Boolean, val errorText: String? = null)
