/*
 * Tracks page selection and scroll progress, and forwards selection, deselection, enter and leave
 * events. Each event goes to the matching PagerTitleView child of the LinearLayout held in the
 * navigator's field b. selectedFlags records selection per index, and onEnter consults the
 * per-index progress in leavePercents to decide whether to forward. onDeselected also scrolls
 * toward the selected title. State is recorded even while navigator is null. Once set, navigator
 * is cast to CommonNavigator, so any other Navigator2 implementation throws ClassCastException.
 */
package indicator;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import model.PositionData;
import pagertitle.PagerTitleView;

public class NavigatorHelper {
    /**
     * Passed as the second argument to every title view callback; within this class only reset
     * assigns it.
     */
    public int currentIndex;
    /**
     * onLeave always forwards for this index; onEnter forwards for its immediate neighbours unless
     * their stored value is exactly 1.0.
     */
    public int lastIndex;
    /**
     * onDeselected scrolls toward this index, not the deselected one, and onEnter always forwards
     * for it.
     */
    public int selectedIndex;
    /**
     * When true, every enter and leave event is forwarded.
     */
    public boolean followSelection;
    public float positionOffset;
    public int scrollState;
    public SparseBooleanArray selectedFlags;
    /**
     * onEnter stores the enter percent and onLeave stores one minus the leave percent, so a fully
     * entered page, or one that has not started leaving, reads 1.0.
     */
    public SparseArray<Float> leavePercents;
    public Navigator2 navigator;

    public NavigatorHelper() {
        selectedFlags = new SparseBooleanArray();
        leavePercents = new SparseArray<>();
    }

    public final void onSelected(int index) {
        if (navigator != null) {
            LinearLayout titleContainer = ((CommonNavigator) navigator).b;
            if (titleContainer != null) {
                View view = titleContainer.getChildAt(index);
                if (view instanceof PagerTitleView) {
                    ((PagerTitleView) view).onSelected(index, currentIndex);
                }
            }
        }

        // The flag is recorded even when no navigator or title view was found.
        selectedFlags.put(index, true);
    }

    public final void onDeselected(int index) {
        if (navigator != null) {
            CommonNavigator ct = (CommonNavigator) navigator;
            LinearLayout titleContainer = ct.b;
            if (titleContainer != null) {
                View view = titleContainer.getChildAt(index);
                if (view instanceof PagerTitleView) {
                    ((PagerTitleView) view).onDeselected(index, currentIndex);
                }
                // Scrolling needs a non-null a and at least one entry in D; h or y being set skips
                // it.
                if (!ct.h && !ct.y && ct.a != null && ct.D.size() > 0) {
                    // Clamps to the last entry: with 3 entries and selectedIndex 5, index 2 is
                    // used.
                    int curIndex = Math.min(ct.D.size() - 1, selectedIndex);
                    PositionData curPosition = ct.D.get(curIndex);
                    if (ct.v) {
                        // Puts the item's centre at fraction w of a's width, with x choosing
                        // smooth or instant scrolling. For example, centerX 500, width 400 and w
                        // 0.5 scroll to 300.
                        float curLocation = curPosition.centerX() - (ct.a.getWidth() * ct.w);
                        if (ct.x) {
                            ct.a.smoothScrollTo((int) curLocation, 0);
                        } else {
                            ct.a.scrollTo((int) curLocation, 0);
                        }
                    } else {
                        // Otherwise scrolls only as far as needed: the left edge is checked first,
                        // then the right edge.
                        int mScrollOffset = ct.a.getScrollX();
                        int leftEdge = curPosition.left;
                        if (mScrollOffset > leftEdge) {
                            if (ct.x) {
                                ct.a.smoothScrollTo(leftEdge, 0);
                            } else {
                                ct.a.scrollTo(leftEdge, 0);
                            }
                        } else {
                            // The right edge uses the navigator's own width: scrollX 0, width 400
                            // and item right 500 scroll to 100.
                            int rightEdge = mScrollOffset + ct.getWidth();
                            if (rightEdge < curPosition.right) {
                                if (ct.x) {
                                    ct.a.smoothScrollTo(curPosition.right - ct.getWidth(), 0);
                                } else {
                                    ct.a.scrollTo(curPosition.right - ct.getWidth(), 0);
                                }
                            }
                        }
                    }
                }
            }
        }

        selectedFlags.put(index, false);
    }

    /**
     * For example, with lastIndex 2, entering index 3 with a stored value of 0.4 forwards. The
     * same index at 1.0 does not, unless another condition holds; scroll state 1 means dragging.
     */
    public final void onEnter(int enterIndex, float enterPercent, boolean leftToRight, boolean deselected) {
        // scroll state 1: dragging
        if (followSelection || enterIndex == selectedIndex || scrollState == 1
                || ((enterIndex == lastIndex - 1 || enterIndex == lastIndex + 1)
                        && leavePercents.get(enterIndex, 0.0f) != 1.0f)
                || deselected) {
            if (navigator != null) {
                LinearLayout titleContainer = ((CommonNavigator) navigator).b;
                if (titleContainer != null) {
                    View view = titleContainer.getChildAt(enterIndex);
                    if (view instanceof PagerTitleView) {
                        ((PagerTitleView) view).onEnter(enterIndex, currentIndex, enterPercent, leftToRight);
                    }
                }
            }
            // Stored only when the event is forwarded, so skipped events keep the previous value.
            leavePercents.put(enterIndex, enterPercent);
        }
    }

    /**
     * Forwards only for lastIndex, when following selection or dragging, or when enter is true;
     * other indices keep their stored values.
     */
    public final void onLeave(int leaveIndex, float leavePercent, boolean leftToRight, boolean enter) {
        // scroll state 1: dragging
        if (followSelection || leaveIndex == lastIndex || scrollState == 1 || enter) {
            if (navigator != null) {
                LinearLayout titleContainer = ((CommonNavigator) navigator).b;
                if (titleContainer != null) {
                    View view = titleContainer.getChildAt(leaveIndex);
                    if (view instanceof PagerTitleView) {
                        ((PagerTitleView) view).onLeave(leaveIndex, currentIndex, leavePercent, leftToRight);
                    }
                }
            }
            leavePercents.put(leaveIndex, 1.0f - leavePercent);
        }
    }

    /**
     * Clears both maps and sets currentIndex; lastIndex, selectedIndex and scrollState keep their
     * values.
     */
    public void reset(int index) {
        currentIndex = index;
        selectedFlags.clear();
        leavePercents.clear();
    }

    public void setNavigatorScrollListener(Navigator2 navigatorScrollListener) {
        navigator = navigatorScrollListener;
    }

    public interface Navigator2 {
    }
}
