/*
 * Carries two string resource ids, a title and a description, for the dashboard's empty or failed
 * state, and reports the empty-state layout id as its view type.
 */
package com.tormero.android.performancedashboard.pojo;

import com.tormero.R;
import com.tormero.android.viewholders.Result;

public class EmptyOrErrorResult extends Result {
    private int title = R.string.perf_dash_no_data;
    private int desc = R.string.perf_dash_come_back;
    private String message;

    public EmptyOrErrorResult(int title, int desc) {
        this.title = title;
        this.desc = desc;
    }

    public int getTitle() {
        return title;
    }

    public int getDescription() {
        return desc;
    }

    @Override
    public int getType() {
        return R.layout.perf_dash_empty;
    }
}
