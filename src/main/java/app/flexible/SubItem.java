/*
 * Describes a list item that stores and returns its header.
 */
package app.flexible;

import androidx.recyclerview.widget.RecyclerView;

public interface SubItem<VH extends RecyclerView.ViewHolder, T extends HeaderItem> extends FlexibleItem<VH> {
    void setHeader(T header);

    T getHeader();
}
