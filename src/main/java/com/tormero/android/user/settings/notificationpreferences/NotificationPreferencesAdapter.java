/*
 * Binds the preference list to CheckedTextView rows and holds no data itself: the count and rows
 * come from the activity, which forwards them to the model. A tap toggles the row and reports the
 * preference's type to the activity. For the push list while system notifications are off, rows
 * are shown unchecked and a tap opens a dialog instead of toggling.
 */
package com.tormero.android.user.settings.notificationpreferences;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.utils.TormeRoUtils;

public class NotificationPreferencesAdapter extends RecyclerView.Adapter<NotificationPreferencesAdapter.NotificationPrefViewHolder>
{
    /**
     * Every read and write of preference data goes through this activity.
     */
    private NotificationPreferencesActivity activity;
    private TormeRoUtils tormeRoUtils;
    /**
     * True for the e-mail list, which skips both notifications-enabled checks.
     */
    private boolean isEmail;

    NotificationPreferencesAdapter(NotificationPreferencesActivity activity, TormeRoUtils tormeRoUtils, boolean isEmail)
    {
        this.activity = activity;
        this.tormeRoUtils = tormeRoUtils;
        this.isEmail = isEmail;
    }

    @Override
    public NotificationPrefViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the view itself; the layout's root
        // must be a CheckedTextView for the cast in the holder.
        View view = LayoutInflater.from(activity).inflate(R.layout.listitem_checkbox, parent, false);
        return new NotificationPrefViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationPrefViewHolder holder, int position)
    {
        holder.bind(activity.getNotificationPreference(position), position);
    }

    @Override
    public int getItemCount()
    {
        return activity.getPreferenceCount();
    }

    /**
     * Called by the activity once data arrives; redraws every row.
     */
    void onNotificationPreferencesAvailable()
    {
        notifyDataSetChanged();
    }

    class NotificationPrefViewHolder extends RecyclerView.ViewHolder
    {
        CheckedTextView checkedTextView;
        /**
         * Last preference bound to this row; the click listener reads its type here, so the row
         * follows view recycling.
         */
        NotificationPreferencesResponse.NotificationPreferenceData.NotificationPreference pref;

        NotificationPrefViewHolder(View itemView)
        {
            super(itemView);
            checkedTextView = (CheckedTextView) itemView;
            checkedTextView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Checked when tapped, not when bound, so turning notifications off after
                    // binding still blocks toggling.
                    if (!tormeRoUtils.isNotificationEnabled() && !isEmail)
                    {
                        activity.displayGoToNotificationSettingErrorDialog();
                        return;
                    }

                    // The checkmark is flipped in place without a rebind, and the model records
                    // the change under the preference's type.
                    checkedTextView.toggle();
                    activity.togglePreference(pref.getType());
                }
            });
        }

        void bind(NotificationPreferencesResponse.NotificationPreferenceData.NotificationPreference pref, int position)
        {
            // Row 0 gets the top-and-bottom border drawable, and every later row gets the
            // bottom-only one.
            if (position == 0)
            {
                checkedTextView.setBackgroundResource(R.drawable.white_top_bottom_gray_border);
            }
            else
            {
                checkedTextView.setBackgroundResource(R.drawable.white_bottom_gray_border);
            }

            this.pref = pref;
            checkedTextView.setText(this.pref.getDisplayString());

            // If push notifications are disabled, uncheck them all but still display
            if (!tormeRoUtils.isNotificationEnabled() && !isEmail)
            {
                // Only the display is forced unchecked; the preference's own enabled value is left
                // as it is.
                checkedTextView.setChecked(false);
            }
            else
            {
                checkedTextView.setChecked(this.pref.isEnabled());
            }
        }
    }
}
