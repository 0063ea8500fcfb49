/*
 * Response for one page of performance charts, holding a nested data object with the next-page
 * cursor and the charts. Both public getters return null when that object is absent, so callers
 * need not check it themselves. toString builds on the base response's own text.
 */
package com.tormero.android.performancedashboard.dto;

import com.tormero.android.dto.response.BaseResponse;

import java.util.List;

public class MOSPerformanceResultsResponse extends BaseResponse {
    Data data;

    public String getNextPageCursor() {
        return data == null ? null : data.getNextPageCursor();
    }

    public List<Chart> getCharts() {
        return data == null ? null : data.getCharts();
    }

    @Override
    public String toString() {
        String out = super.toString();
        out += " { cursor: " + (getNextPageCursor() == null ? "null" : getNextPageCursor());
        if (getCharts() != null && !getCharts().isEmpty()) {
            for (int i=0; i<getCharts().size(); i++) {
                out += getCharts().get(i).toString();
                if (i == getCharts().size() - 1) {
                    out += " ]";
                }
                else {
                    out += ", ";
                }
            }
        }
        return out;
    }

    /**
     * Inner holder that is only reached through the outer getters, which guard against it being
     * null.
     */
    protected static class Data {
        String nextPageCursor;
        List<Chart> charts;

        public String getNextPageCursor() {
            return nextPageCursor;
        }

        public List<Chart> getCharts() {
            return charts;
        }
    }
}
