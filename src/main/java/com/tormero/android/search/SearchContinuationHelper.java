/*
 * Records list positions of continuation headers and maps a position to the last header before it.
 * addHeaderPosition appends unique values in call order, and getPassedHeaderPosition scans that
 * order from the end, so its answers rely on headers being added in ascending order; clear empties
 * the record.
 */
package com.tormero.android.search;

import java.util.ArrayList;
import java.util.List;

public class SearchContinuationHelper {
    public static final int NOT_IN_CONTINUATION_RESULT = -1;
    public static final int CONTINUATION_ON_TOP = 1;

    private List<Integer> headerPositions;

    public SearchContinuationHelper() {
        headerPositions = new ArrayList<Integer>();
    }

    /**
     * The comparison is strict less-than: with headers [3, 10], position 12 gives 10, position 10
     * gives 3, and position 3 or below gives NOT_IN_CONTINUATION_RESULT.
     */
    public int getPassedHeaderPosition(int position) {
        if (headerPositions.isEmpty() || position < headerPositions.get(0))
            return NOT_IN_CONTINUATION_RESULT;

        for (int i = headerPositions.size() - 1; i >= 0; i--) {
            int headerPosition = headerPositions.get(i);
            if (headerPosition < position)
                return headerPosition;
        }
        return NOT_IN_CONTINUATION_RESULT;
    }

    public int getFirstContinuationHeaderPosition() {
        return headerPositions.isEmpty() ? NOT_IN_CONTINUATION_RESULT : headerPositions.get(0);
    }

    public void addHeaderPosition(int position) {
        // Duplicates are dropped so the list stays a set of distinct positions; contains is a
        // linear scan.
        if (headerPositions.contains(position)) return;
        headerPositions.add(position);
    }

    public void clear() {
        headerPositions.clear();
    }
}
