package app.lifecycle

/**
 * What an [app.factory.Converter] makes of a [LifecycleHolder]. Nothing in the tree reads a member
 * of it yet, so it carries none.
 */
open class ConvertResult
