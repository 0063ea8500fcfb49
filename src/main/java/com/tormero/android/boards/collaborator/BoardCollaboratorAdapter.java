/*
 * Displays a board's collaborators in a RecyclerView, one row per user with a circular avatar and
 * a name. A tap on a row sends that user's id to the listener. When the adapter is built with
 * canEdit true, a long press highlights the row and opens a popup with a single remove item, which
 * sends the user's current position and id to the listener's onLongPress. The row list changes
 * only through set and remove, and each of them redraws every row. Each holder attaches its
 * listeners once, when it is created, and looks up the row position only when an event fires.
 */
package com.tormero.android.boards.collaborator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.dto.UserProfile;
import com.tormero.android.utils.CircleBorderTransform;
import com.tormero.android.utils.ViewComponentUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

class BoardCollaboratorAdapter extends RecyclerView.Adapter<BoardCollaboratorAdapter.CollaboratorViewHolder> {

    /**
     * The adapter's own list, which is never reassigned: set refills it in place, so every
     * holder's listeners keep reading this same list.
     */
    private List<UserProfile> users;
    private CollaboratorListItemListener listener;
    /**
     * Read only when a holder is created, so only rows built while this is true get the long-press
     * menu.
     */
    private boolean canEdit;
    private Picasso picassoInstance;
    private ViewComponentUtil viewComponentUtil;

    BoardCollaboratorAdapter(
            Context applicationContext,
            CollaboratorListItemListener listener,
            boolean canEdit,
            Picasso picassoInstance
    ) {
        this.listener = listener;
        this.canEdit = canEdit;
        this.picassoInstance = picassoInstance;
        this.users = new ArrayList<>();
        // Built from the application context and used only to restore a row's background after its
        // popup closes.
        this.viewComponentUtil = new ViewComponentUtil(applicationContext);
    }

    @Override
    public CollaboratorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.board_collaborator_item_row, parent, false);
        return new CollaboratorViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CollaboratorViewHolder holder, int position) {
        holder.bind(users.get(position));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * Copies the given elements into the owned list and redraws all rows; an empty list clears the
     * display.
     */
    public void set(List<UserProfile> users) {
        this.users.clear();
        this.users.addAll(users);
        notifyDataSetChanged();
    }

    /**
     * The position must be a valid index, otherwise List.remove throws IndexOutOfBoundsException;
     * all rows are redrawn afterwards.
     */
    public void remove(int position) {
        users.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Linear scan that returns the first row with a matching id, or NO_POSITION if there is none;
     * for example, ids [5, 9, 12] and userId 9 give 1.
     */
    private int indexOfUser(long userId) {
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getUserId() == userId) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    protected class CollaboratorViewHolder extends RecyclerView.ViewHolder {
        private ImageView profilePicture;
        private TextView name;
        private View container;
        private View popupAnchor;

        private CollaboratorViewHolder(View itemView) {
            super(itemView);
            this.container = itemView;
            this.profilePicture = itemView.findViewById(R.id.profile_picture);
            this.name = itemView.findViewById(R.id.name);
            this.popupAnchor = itemView.findViewById(R.id.popup_anchor);

            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION while the holder is detached or an
                    // update is pending, and in that case the tap is ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onClick(users.get(position).getUserId());
                }
            });

            if (canEdit) {
                container.setOnLongClickListener(new View.OnLongClickListener() {
                       @Override
                       public boolean onLongClick(final View view) {
                           int pressedPosition = getAdapterPosition();
                           if (pressedPosition == RecyclerView.NO_POSITION) {
                               return false;
                           }
                           final long pressedUserId = users.get(pressedPosition).getUserId();
                           // The row stays highlighted while the popup is open; both the menu
                           // click and the dismiss listener put the gray selector back.
                           container.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.list_selected));
                           PopupMenu popup = new PopupMenu(container.getContext(), popupAnchor);
                           popup.getMenu().add(R.string.board_remove);
                           popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                               @Override
                               public boolean onMenuItemClick(MenuItem menuItem) {
                                   viewComponentUtil.setBackground(container, R.drawable.gray_grid_selector);
                                   // The position is found again by user id because the list may
                                   // have changed while the popup was open; if the user is gone,
                                   // nothing is reported.
                                   int position = indexOfUser(pressedUserId);
                                   if (position != RecyclerView.NO_POSITION) {
                                       listener.onLongPress(position, pressedUserId);
                                   }
                                   return true;
                               }
                           });
                           popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
                               @Override
                               public void onDismiss(PopupMenu popupMenu) {
                                   viewComponentUtil.setBackground(container, R.drawable.gray_grid_selector);
                               }
                           });
                           popup.show();
                           // Returning true consumes the long press, so the ordinary click
                           // listener does not also fire.
                           return true;
                       }
                   });
            }
        }

        /**
         * Picasso shows a grey circle until the avatar loads, then scales it to fit the view,
         * crops it to fill, and draws it as a circle.
         */
        private void bind(UserProfile user) {
            name.setText(user.getName());
            picassoInstance.load(user.getAvatarSquare())
                    .placeholder(R.drawable.light_grey_circle)
                    .fit()
                    .centerCrop()
                    .transform(new CircleBorderTransform(profilePicture.getContext(), false))
                    .into(profilePicture);
        }
    }

    /**
     * Receives row events, always with the user id that was read when the event fired.
     */
    interface CollaboratorListItemListener {
        void onClick(long id);
        void onLongPress(int position, long id);
    }
}
