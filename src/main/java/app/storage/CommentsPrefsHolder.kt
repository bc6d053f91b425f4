/*
 * Opens the store whose name is the MD5 string of "comments" when the object is first used.
 */
package app.storage

import app.toast.SignUtils

object CommentsPrefsHolder {
    val commentsPrefs: KeyValueStore =
        KeyValueStoreRegistry.openStore(SignUtils.getMD5String("comments"))
}
