/*
 * Describes a list item that holds sub-items at some expansion level and can be expanded or
 * collapsed.
 */
package app.flexible;

import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.List;

public interface ExpandableItem<VH extends ExpandableViewHolder, S extends FlexibleItem> extends FlexibleItem<VH> {
    List<S> getSubItems();

    int getExpansionLevel();

    boolean isExpanded();

    void setExpanded(boolean expanded);
}
