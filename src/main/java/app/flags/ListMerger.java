/*
 * Freezes repeated-field lists and merges one message's list into another's; each list sits at a
 * raw offset, read with x1_2.j and written back with x1_2.c.v. The concrete list class decides
 * each step: a ViewableList is swapped for its view, a ProtoList that is also a MutableList is
 * frozen or copied, a JDK unmodifiable list is left alone or copied into an ArrayList, and other
 * lists are wrapped or regrown. Merging first makes the target writable with room for both lists,
 * then appends the source.
 */
package app.flags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.android.gms.internal.measurement.x1_2;

public final class ListMerger extends ListFieldSchema {
    /**
     * Runtime class of Collections.unmodifiableList over an empty list, used to spot lists already
     * wrapped that way.
     */
    public static final Class UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

    public ListMerger() {
        super();
    }

    @Override
    public final void makeImmutableListAt(Object message, long offset) {
        List list;
        List list2 = (List) x1_2.j(message, offset);
        if (list2 instanceof ViewableList) {
            list = ((ViewableList) list2).unmodifiableView();
        } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list2.getClass())) {
            // Already unmodifiable, so nothing is written back.
            return;
        } else if ((list2 instanceof ProtoList) && (list2 instanceof MutableList)) {
            MutableList mutableList = (MutableList) list2;
            // Freezes the list in place; the same object stays in the field, so no write-back
            // follows.
            if (mutableList.isModifiable()) {
                mutableList.makeImmutable();
            }
            return;
        } else {
            list = Collections.unmodifiableList(list2);
        }
        x1_2.c.v(message, offset, list);
    }

    @Override
    public final void mergeListsAt(Object message, Object other, long offset) {
        List list;
        List list2 = (List) x1_2.j(other, offset);
        int size = list2.size();
        List list3 = (List) x1_2.j(message, offset);
        if (list3.isEmpty()) {
            if (list3 instanceof ViewableList) {
                list3 = new ProtoArrayList(size);
            } else if ((list3 instanceof ProtoList) && (list3 instanceof MutableList)) {
                list3 = ((MutableList) list3).mutableCopyWithCapacity(size);
            } else {
                list3 = new ArrayList(size);
            }
            x1_2.c.v(message, offset, list3);
        } else {
            if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list3.getClass())) {
                ArrayList arrayList = new ArrayList(list3.size() + size);
                arrayList.addAll(list3);
                x1_2.c.v(message, offset, arrayList);
                list3 = arrayList;
            } else if (list3 instanceof RandomAccessList) {
                ProtoArrayList protoArrayList = new ProtoArrayList(list3.size() + size);
                RandomAccessList randomAccessList = (RandomAccessList) list3;
                // protoArrayList is new, so size() is 0 and the old elements go in at the start.
                protoArrayList.addAll(protoArrayList.size(), randomAccessList);
                x1_2.c.v(message, offset, protoArrayList);
                list3 = protoArrayList;
            } else if ((list3 instanceof ProtoList) && (list3 instanceof MutableList)) {
                MutableList mutableList = (MutableList) list3;
                if (!mutableList.isModifiable()) {
                    list3 = mutableList.mutableCopyWithCapacity(list3.size() + size);
                    x1_2.c.v(message, offset, list3);
                }
            }
        }
        int size2 = list3.size();
        int size3 = list2.size();
        if (size2 <= 0 || size3 <= 0) {
            list = list3;
        } else {
            list3.addAll(list2);
            list = list3;
        }
        // Worked cases: a target of [a,b] and a source of [c] give [a,b,c], which is stored back.
        // An empty target leaves size2 at 0, so the source's own list object, not a copy, is
        // stored and the list allocated above is dropped.
        if (size2 > 0) {
            list2 = list;
        }
        x1_2.c.v(message, offset, list2);
    }
}
