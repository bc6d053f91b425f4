/*
 * Adapts one MMKV instance to KeyValueStore. Each method passes straight through to MMKV's decode,
 * encode or remove, and MMKV returns the given default when a key is absent.
 */
package app.storage

import com.tencent.mmkv.MMKV

class MmkvKeyValueStore(private val mmkv: MMKV) : KeyValueStore {
    override fun getBoolean(key: String, default: Boolean): Boolean = mmkv.decodeBool(key, default)
    override fun getInt(key: String, default: Int): Int = mmkv.decodeInt(key, default)
    /**
     * The null default comes from KeyValueStore, because an override cannot declare its own
     * default.
     */
    override fun getString(key: String, default: String?): String? = mmkv.decodeString(key, default)

    override fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    override fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    override fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    override fun remove(key: String) {
        mmkv.remove(key)
    }
}
