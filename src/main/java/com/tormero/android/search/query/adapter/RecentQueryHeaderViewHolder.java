/*
 * Header row of the recent-query list. When bound, it shows either the edit control or the
 * delete-all container, depending on the inherited inEditMode flag. Taps on edit, delete-all and
 * cancel are forwarded to the QueryListener given at construction, which decides what each action
 * does.
 */
package com.tormero.android.search.query.adapter;

import android.view.View;

import com.tormero.R;
import com.tormero.android.search.query.QueryListener;

public class RecentQueryHeaderViewHolder extends QueryBaseViewHolder implements View.OnClickListener {

    private View editRecentQuery;
    private View deleteAllContainer;
    private QueryListener queryListener;

    RecentQueryHeaderViewHolder(View itemView, QueryListener listener) {
        super(itemView);

        this.queryListener = listener;
        editRecentQuery = itemView.findViewById(R.id.edit_recent_query);
        editRecentQuery.setOnClickListener(this);
        deleteAllContainer = itemView.findViewById(R.id.delete_all_container);
        itemView.findViewById(R.id.delete_all_recent_query).setOnClickListener(this);
        itemView.findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    protected void bind(QueryCompletionResult suggestion) {
        // The suggestion argument is ignored. Exactly one of the two views is visible, so the
        // header only flips after inEditMode changes and the row is bound again.
        if(inEditMode){
            deleteAllContainer.setVisibility(View.VISIBLE);
            editRecentQuery.setVisibility(View.GONE);
        } else {
            editRecentQuery.setVisibility(View.VISIBLE);
            deleteAllContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the three views registered in the constructor reach here. Any other id falls
        // through without a call.
        switch (v.getId()) {
            case R.id.cancel:
                queryListener.onCancelEditHistoryClick();
                break;
            case R.id.delete_all_recent_query:
                queryListener.onDeleteAllRecentQueriesClick();
                break;
            case R.id.edit_recent_query:
                queryListener.onEditHistoryClick();
                break;
        }
    }
}
