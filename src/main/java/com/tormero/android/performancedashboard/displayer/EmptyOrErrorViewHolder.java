/*
 * Holds one list row that shows the title and description of an empty or error result. The
 * constructor looks up both text views once, and bind copies the result's title and description
 * into them each time the row is reused.
 */
package com.tormero.android.performancedashboard.displayer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.performancedashboard.pojo.EmptyOrErrorResult;

public class EmptyOrErrorViewHolder extends RecyclerView.ViewHolder {

    TextView emptyTitle;
    TextView emptyDesc;

    public EmptyOrErrorViewHolder(View itemView) {
        super(itemView);
        emptyTitle = itemView.findViewById(R.id.tv_no_data);
        emptyDesc = itemView.findViewById(R.id.tv_come_back);

    }

    public void bind(EmptyOrErrorResult empty) {
        emptyTitle.setText(empty.getTitle());
        emptyDesc.setText(empty.getDescription());
    }
}
