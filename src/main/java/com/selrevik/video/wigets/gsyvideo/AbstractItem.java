/*
 * Base list item whose identity is its string id alone: equals and hashCode both read only id, so
 * items with equal ids match whatever their title, subtitle or update count. Both dereference id,
 * so it must be non-null when they run.
 */
package com.selrevik.video.wigets.gsyvideo;

import app.flexible.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

public abstract class AbstractItem<VH extends FlexibleViewHolder> extends AbstractFlexibleItem<VH> {
    public String id;
    public String title;
    public String subtitle = "";
    public int updates;

    public AbstractItem(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof AbstractItem) {
            AbstractItem abstractItem = (AbstractItem) o;
            return this.id.equals(abstractItem.id);
        }
        return false;
    }

    public String getId() {
        return id;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public int getUpdates() {
        return updates;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    /**
     * Counts updates only in memory; nothing here reads the count back except getUpdates.
     */
    public void increaseUpdates() {
        updates++;
    }

    /**
     * The hash changes with id, so an item already stored in a hashed collection can no longer be
     * found after this call.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "id=" + id + ", title=" + title;
    }
}
