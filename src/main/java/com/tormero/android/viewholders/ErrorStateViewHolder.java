package com.tormero.android.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tormero.R;

/**
 * Row shown in place of a list's results when they fail to load: it shows the error result's
 * message; in a staggered grid it spans every column.
 */
public class ErrorStateViewHolder extends BaseViewHolder
{
    private final TextView errorText;

    public ErrorStateViewHolder(View v)
    {
        super(v);
        errorText = v.findViewById(R.id.error_text);
    }

    @Override
    public void bind(BaseViewHolder holder, Result element)
    {
        errorText.setText(((ErrorResult) element).getErrorText());
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)
        {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
        }
    }
}
