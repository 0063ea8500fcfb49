/*
 * View holder for the no-network item. Its constructor sets the fixed network error message and
 * routes clicks on the settings button to the listener's launchNetworkSettings, through
 * ThrottleClickListener's onClicked. bind ignores the element; it only makes the item span every
 * column when the item sits in a StaggeredGridLayoutManager.
 */
package com.tormero.android.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tormero.R;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoFlatButton;

public class NoNetworkViewHolder extends BaseViewHolder
{
    private TextView errorText;
    private TormeRoFlatButton flatButton;

    public NoNetworkViewHolder(View v, NoNetworkViewHolderListener listener)
    {
        super(v);
        errorText = (TextView) v.findViewById(R.id.error_text);
        errorText.setText(R.string.network_error_message);

        flatButton = (TormeRoFlatButton) v.findViewById(R.id.network_settings);
        flatButton.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View v)
            {
                listener.launchNetworkSettings();
            }
        });
    }

    @Override
    public void bind(BaseViewHolder holder, Result element)
    {
        // The instanceof check leaves layout params from other layout managers untouched.
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)
        {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
        }
    }

    public interface NoNetworkViewHolderListener
    {
        void launchNetworkSettings();
    }
}
