/*
 * Looks up position data by index. Indices past either end of the list are extrapolated by
 * repeating the end item's width, keeping its top and bottom unchanged.
 */
package indicator;

import android.annotation.TargetApi;
import android.os.Build;

import java.util.List;

import model.PositionData;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class PositionDataHelper {
    // Returns the item at current, or one extrapolated from the nearest end of the list when current is out of range.
    public static PositionData getPositionData(List<PositionData> dataList, int current) {
        if (current >= 0 && current <= dataList.size() - 1) {
            return dataList.get(current);
        } else {
            PositionData offsetData = new PositionData();
            PositionData refData;
            int deltaCount;
            if (current < 0) {
                // Before the list start: current -2 shifts the first item left by two of its
                // widths. An empty list throws here.
                deltaCount = current;
                refData = dataList.get(0);
            } else {
                // After the list end: with 3 items and current 4, deltaCount is 2, so a last item
                // spanning 200..300 becomes 400..500.
                deltaCount = current - dataList.size() + 1;
                refData = dataList.get(dataList.size() - 1);
            }
            offsetData.left = refData.left + deltaCount * refData.width();
            offsetData.top = refData.top;
            offsetData.right = refData.right + deltaCount * refData.width();
            offsetData.bottom = refData.bottom;
            // Content edges shift by the full item width, not the content width, so the content's
            // offset inside the item is unchanged.
            offsetData.contentLeft = refData.contentLeft + deltaCount * refData.width();
            offsetData.contentTop = refData.contentTop;
            offsetData.contentRight = refData.contentRight + deltaCount * refData.width();
            offsetData.contentBottom = refData.contentBottom;
            return offsetData;
        }
    }
}
