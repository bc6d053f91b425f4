// Stand-in for androidx.databinding.ViewDataBinding (data binding runtime, not served here). The
// binding classes in com/selrevik/video/databinding extend it as they would the runtime's.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.selrevik.video.awesome.R;

/**
 * Base of the binding classes. A subclass marks what changed in its dirty flags and calls
 * requestRebind(); the bindings then run on the main thread, once the root is attached and the
 * lifecycle owner (if any) is started.
 */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {

    private static final String BINDING_TAG_PREFIX = "binding_";

    private static final int BINDING_NUMBER_START = BINDING_TAG_PREFIX.length();

    /** Runs the pending bindings once a detached root is attached again. */
    private static final View.OnAttachStateChangeListener ROOT_REATTACHED_LISTENER =
            new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    getBinding(v).rebindRunnable.run();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            };

    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            if (!root.isAttachedToWindow()) {
                root.removeOnAttachStateChangeListener(ROOT_REATTACHED_LISTENER);
                root.addOnAttachStateChangeListener(ROOT_REATTACHED_LISTENER);
                return;
            }
            executePendingBindings();
        }
    };

    final DataBindingComponent bindingComponent;

    private final View root;

    /**
     * In this stub only LiveData fields can be observed, and each LiveDataListener holds its
     * binding strongly as an inner class; the library also registers Observable, ObservableList
     * and ObservableMap fields through weakly held listeners, and has an unbind() that drops them
     * all.
     */
    private final LiveDataListener[] localFieldObservers;

    private final Handler uiThreadHandler = new Handler(Looper.getMainLooper());

    private boolean pendingRebind;

    private boolean isExecutingPendingBindings;

    private boolean inLiveDataRegisterObserver;

    private ViewDataBinding containingBinding;

    private LifecycleOwner lifecycleOwner;

    private LifecycleEventObserver onStartListener;

    /**
     * This stub casts the component directly, so a wrong type throws ClassCastException rather
     * than the library's IllegalArgumentException; it also builds on any thread, whereas the
     * library's constructor throws IllegalStateException when the current thread has no Looper.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.bindingComponent = (DataBindingComponent) bindingComponent;
        this.root = root;
        this.localFieldObservers = new LiveDataListener[localFieldCount];
    }

    /** The binding held by a root view, or null. */
    @Nullable
    static ViewDataBinding getBinding(@Nullable View view) {
        if (view != null) {
            Object tag = view.getTag(R.id.dataBinding);
            if (tag instanceof ViewDataBinding) {
                return (ViewDataBinding) tag;
            }
        }
        return null;
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    protected void setRootTag(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            view.setTag(R.id.dataBinding, this);
        }
    }

    /** Makes an included binding run its bindings as part of this one. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, @Nullable Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * Observed LiveData follow this owner; while it is not started, rebinds wait until it is.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        if (lifecycleOwner == owner) {
            return;
        }
        if (lifecycleOwner != null && onStartListener != null) {
            lifecycleOwner.getLifecycle().removeObserver(onStartListener);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            if (onStartListener == null) {
                onStartListener = (source, event) -> {
                    if (event == Lifecycle.Event.ON_START) {
                        executePendingBindings();
                    }
                };
            }
            owner.getLifecycle().addObserver(onStartListener);
        }
        for (LiveDataListener listener : localFieldObservers) {
            if (listener != null) {
                listener.setLifecycleOwner(owner);
            }
        }
    }

    /** Schedules the pending bindings on the main thread (through the outermost binding). */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        if (lifecycleOwner != null
                && !lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        // The library posts the rebind as a Choreographer frame callback on API 16 and up; this
        // stub always posts it to a main-looper Handler, so pending bindings run as the next
        // message rather than at the next frame.
        uiThreadHandler.post(rebindRunnable);
    }

    /** Runs the pending bindings now; call it on the main thread. */
    public void executePendingBindings() {
        if (containingBinding == null) {
            executeBindingsInternal();
        } else {
            containingBinding.executePendingBindings();
        }
    }

    private void executeBindingsInternal() {
        if (isExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        // This stub has no OnRebindCallback support: the library lets registered rebind callbacks
        // observe each pass and halt it before executeBindings, while here executeBindings always
        // runs once bindings are pending.
        isExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            isExecutingPendingBindings = false;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other != null) {
            other.executeBindingsInternal();
        }
    }

    /**
     * Observes liveData as local field localFieldId (null stops observing); a change calls
     * onFieldChange and, if that returns true, requests a rebind.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        inLiveDataRegisterObserver = true;
        try {
            LiveDataListener listener = localFieldObservers[localFieldId];
            if (liveData == null) {
                if (listener != null) {
                    listener.setTarget(null);
                    localFieldObservers[localFieldId] = null;
                    return true;
                }
                return false;
            }
            if (listener != null && listener.target == liveData) {
                return false;
            }
            if (listener == null) {
                listener = new LiveDataListener(localFieldId);
                localFieldObservers[localFieldId] = listener;
                listener.setLifecycleOwner(lifecycleOwner);
            }
            listener.setTarget(liveData);
            return true;
        } finally {
            inLiveDataRegisterObserver = false;
        }
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        // registering an observer delivers the current value, which executeBindings reads anyway
        if (inLiveDataRegisterObserver) {
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /** The observer of one LiveData local field. */
    private class LiveDataListener implements Observer<Object> {

        final int localFieldId;

        LiveData<?> target;

        LifecycleOwner owner;

        LiveDataListener(int localFieldId) {
            this.localFieldId = localFieldId;
        }

        void setTarget(LiveData<?> liveData) {
            if (target != null) {
                target.removeObserver(this);
            }
            target = liveData;
            if (target != null && owner != null) {
                target.observe(owner, this);
            }
        }

        void setLifecycleOwner(LifecycleOwner newOwner) {
            if (owner == newOwner) {
                return;
            }
            if (target != null) {
                target.removeObserver(this);
            }
            owner = newOwner;
            if (target != null && owner != null) {
                target.observe(owner, this);
            }
        }

        @Override
        public void onChanged(Object value) {
            if (target != null) {
                handleFieldChange(localFieldId, target, 0);
            }
        }
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    /**
     * The library falls back to Resources.getColor below API 23; this stub always calls
     * Context.getColor, which exists only from API 23.
     */
    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    /**
     * Finds the views of a layout: slot 0 is the root (tag "layout/<name>_0"), views tagged
     * "binding_N" go to slot N, views whose id is in viewsWithIds to the slot given there, and each
     * include (a child tagged "layout/<included>_0" inside a slot listed in includes) is bound to
     * its own binding in its slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    /** As above, for a merge layout whose top-level views are roots. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds,
            boolean isRoot) {
        if (getBinding(view) != null) {
            // already bound by an include
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        boolean isBound = false;
        int indexInIncludes = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscore = tag.lastIndexOf('_');
            if (underscore > 0 && isNumeric(tag, underscore + 1)) {
                int index = parseTagInt(tag, underscore + 1);
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                indexInIncludes = includes == null ? -1 : index;
                isBound = true;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)
                && isNumeric(tag, BINDING_NUMBER_START)) {
            int index = parseTagInt(tag, BINDING_NUMBER_START);
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            indexInIncludes = includes == null ? -1 : index;
            isBound = true;
        }
        if (!isBound) {
            int id = view.getId();
            if (id > 0 && viewsWithIds != null) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int minInclude = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            boolean isInclude = false;
            if (indexInIncludes >= 0 && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                if (childTag.endsWith("_0") && childTag.startsWith("layout")
                        && childTag.indexOf('/') > 0) {
                    int includeIndex = findIncludeIndex(childTag, minInclude, includes,
                            indexInIncludes);
                    if (includeIndex >= 0) {
                        isInclude = true;
                        minInclude = includeIndex + 1;
                        int index = includes.indexes[indexInIncludes][includeIndex];
                        int layoutId = includes.layoutIds[indexInIncludes][includeIndex];
                        int last = findLastMatching(group, i);
                        if (last == i) {
                            bindings[index] = DataBindingUtil.bind(bindingComponent, child, layoutId);
                        } else {
                            View[] included = new View[last - i + 1];
                            for (int j = 0; j < included.length; j++) {
                                included[j] = group.getChildAt(i + j);
                            }
                            bindings[index] = DataBindingUtil.bind(bindingComponent, included,
                                    layoutId);
                            i = last;
                        }
                    }
                }
            }
            if (!isInclude) {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** The position in includes of a child tagged "layout/<name>_0", or -1. */
    private static int findIncludeIndex(String tag, int minInclude, IncludedLayouts included,
            int includedIndex) {
        int slash = tag.indexOf('/');
        CharSequence layoutName = tag.subSequence(slash + 1, tag.length() - 2);
        String[] layouts = included.layouts[includedIndex];
        for (int i = minInclude; i < layouts.length; i++) {
            if (layoutName.equals(layouts[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The last sibling from firstIncludedIndex on that belongs to the same include (a merge
     * layout's further top-level views are tagged "layout/<name>_N" with N > 0).
     */
    private static int findLastMatching(ViewGroup group, int firstIncludedIndex) {
        String firstTag = (String) group.getChildAt(firstIncludedIndex).getTag();
        String tagBase = firstTag.substring(0, firstTag.length() - 1);
        int max = firstIncludedIndex;
        for (int i = firstIncludedIndex + 1; i < group.getChildCount(); i++) {
            Object objTag = group.getChildAt(i).getTag();
            String tag = objTag instanceof String ? (String) objTag : null;
            if (tag != null && tag.startsWith(tagBase)) {
                if (tag.length() == firstTag.length() && tag.charAt(tag.length() - 1) == '0') {
                    return max;
                }
                if (isNumeric(tag, tagBase.length())) {
                    max = i;
                }
            }
        }
        return max;
    }

    private static boolean isNumeric(String tag, int start) {
        int length = tag.length();
        if (length == start) {
            return false;
        }
        for (int i = start; i < length; i++) {
            if (!Character.isDigit(tag.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static int parseTagInt(String str, int start) {
        int val = 0;
        for (int i = start; i < str.length(); i++) {
            val = val * 10 + (str.charAt(i) - '0');
        }
        return val;
    }

    /** The layouts included in each slot: their names, target slots and layout ids. */
    protected static class IncludedLayouts {

        public final String[][] layouts;

        public final int[][] indexes;

        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
