/*
 * Header item of an expandable FlexibleAdapter list. It owns its EpSubItem children, links each
 * one back to itself when it is added, and holds the expanded flag that the adapter sets. On
 * binding, it shows the title held by the base item. Its layout is the expandable header row, and
 * its view holder is an ExpandableViewHolder, so taps on the row can open or close the section.
 */
package com.selrevik.video.wigets.gsyvideo;

import android.view.View;
import android.widget.TextView;

import app.flexible.ExpandableItem;
import app.flexible.FlexibleItem;
import app.flexible.HeaderItem;

import com.selrevik.video.awesome.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Section of the episode chooser: a header row with the range title ("1  -  50") that expands to
 * its EpSubItems.
 */
public class EpHeaderItem extends AbstractItem<EpHeaderItem.HeaderViewHolder>
        implements ExpandableItem<EpHeaderItem.HeaderViewHolder, EpSubItem>,
        HeaderItem<EpHeaderItem.HeaderViewHolder> {

    private final List<EpSubItem> mSubItems = new ArrayList<>();
    private boolean mExpanded = false;

    public EpHeaderItem(int section) {
        // The id is "H" plus the section number, so section 2 gives "H2"; two headers made with
        // the same section share an id.
        super("H" + section);
    }

    public void addSubItem(EpSubItem subItem) {
        // The back-link is overwritten on each add, so a sub item added to a second header points
        // to that header but stays in the first header's list.
        subItem.header = this;
        mSubItems.add(subItem);
    }

    @Override
    public List<EpSubItem> getSubItems() {
        return mSubItems;
    }

    @Override
    public int getExpansionLevel() {
        // Headers sit at the top level of the expansion tree.
        return 0;
    }

    @Override
    public boolean isExpanded() {
        return mExpanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.recycler_expandable_header_item;
    }

    @Override
    public HeaderViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new HeaderViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<FlexibleItem> adapter, HeaderViewHolder holder,
            int position, List<Object> payloads) {
        holder.mTitle.setText(getTitle());
        // The selected state follows expansion, so the layout's selector can mark the open
        // section.
        holder.mTitle.setSelected(mExpanded);
    }

    public static final class HeaderViewHolder extends ExpandableViewHolder {

        public TextView mTitle;

        public HeaderViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            mTitle = view.findViewById(R.id.tv_title);
        }
    }
}
