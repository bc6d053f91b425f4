/*
 * Sealed set of comment-list actions: no action, one removal carrying no data, or removal of a
 * collection.
 */
package app.comment

sealed class CommentAction<T> {
    class Empty<T> : CommentAction<T>()

    class Remove<T> protected constructor() : CommentAction<T>() {
        /**
         * Any two Remove instances are equal and hash to 0.
         */
        override fun equals(other: Any?): Boolean = this === other || other is Remove<*>

        override fun hashCode(): Int = 0

        override fun toString(): String = "Remove(data=null)"
    }

    data class RemoveList<T>(val data: Collection<T>) : CommentAction<T>()
}
