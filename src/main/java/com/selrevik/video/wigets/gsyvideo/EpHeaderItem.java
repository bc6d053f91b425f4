package com.selrevik.video.wigets.gsyvideo;

import android.view.View;
import android.widget.TextView;

import com.selrevik.video.awesome.R;

import java.util.ArrayList;
import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IExpandable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.viewholders.ExpandableViewHolder;

/**
 * Section header of the fullscreen episode chooser: one page of episodes ("1  -  50"), expanded
 * or collapsed by a tap. Its id is the section index.
 */
public class EpHeaderItem extends AbstractItem<EpHeaderItem.HeaderViewHolder>
        implements IExpandable<EpHeaderItem.HeaderViewHolder, EpSubItem>, IHeader<EpHeaderItem.HeaderViewHolder> {

    private final List<EpSubItem> mSubItems = new ArrayList<>();
    private boolean mExpanded = false;

    public EpHeaderItem(int section) {
        super("section-" + section);
        setSelectable(false);
    }

    public void addSubItem(EpSubItem subItem) {
        subItem.header = this;
        mSubItems.add(subItem);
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
    public int getExpansionLevel() {
        return 0;
    }

    @Override
    public List<EpSubItem> getSubItems() {
        return mSubItems;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.recycler_expandable_header_item;
    }

    @Override
    public HeaderViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new HeaderViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, HeaderViewHolder holder, int position, List<Object> payloads) {
        holder.mTitle.setText(getTitle());
    }

    public static final class HeaderViewHolder extends ExpandableViewHolder {
        public TextView mTitle;

        public HeaderViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter, true);
            mTitle = view.findViewById(R.id.tv_title);
        }
    }
}
