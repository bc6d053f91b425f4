/*
 * Marks a list item type that can act as a header.
 */
package app.flexible;

import eu.davidea.viewholders.FlexibleViewHolder;

public interface HeaderItem<VH extends FlexibleViewHolder> extends FlexibleItem<VH> {
}
