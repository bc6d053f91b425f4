/*
 * Typed key-value contract that the storage objects use. If getString is called without a default,
 * the default is null, so a missing string can be detected.
 */
package app.storage

interface KeyValueStore {
    fun getBoolean(key: String, default: Boolean): Boolean
    fun getInt(key: String, default: Int): Int
    fun getString(key: String, default: String? = null): String?
    fun putBoolean(key: String, value: Boolean)
    fun putInt(key: String, value: Int)
    fun putString(key: String, value: String)
    fun remove(key: String)
}
