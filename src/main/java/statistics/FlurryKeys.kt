/*
 * Has no fields, so all instances are equal, hash to 0 and print alike.
 */
package statistics

class FlurryKeys {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is FlurryKeys
    }

    override fun hashCode(): Int = 0

    override fun toString(): String = "FlurryKeys(keys=null)"
}
