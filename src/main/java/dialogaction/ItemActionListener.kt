/*
 * Position-keyed callbacks for item events. Long press and check return a Boolean.
 */
package dialogaction

interface ItemActionListener {

    fun onItemSelected(position: Int)
    fun onItemRemoved(position: Int)
    fun onItemMoved(position: Int)
    fun onItemLongPressed(position: Int): Boolean
    fun onItemChecked(position: Int): Boolean
}
