/*
 * Declares the bundle keys and the two roles of the collaborator screen: the view side, which
 * shows or drops rows, and the presenter, which keeps state and handles user actions. Each key
 * joins the contract name and a field name with "::", such as
 * "BoardCollaboratorContract::BoardId".
 */
package com.tormero.android.boards.collaborator;

import com.tormero.android.dto.UserProfile;
import com.tormero.android.utils.BundleWrapper;

import java.util.List;

public interface BoardCollaboratorContract {

    String EXTRA_BOARD_ID_STRING =
            "BoardCollaboratorContract" + "::" + "BoardId";
    String EXTRA_COLLABORATORS_PARCELABLES =
            "BoardCollaboratorContract" + "::" + "CollaboratorList";
    String EXTRA_CAN_REMOVE_COLLABORATORS_BOOLEAN =
            "BoardCollaboratorContract" + "::" + "CanRemoveCollaborators";

    interface Displayer {
        void updateCollaborators(List<UserProfile> users);

        /**
         * The position is the row index in the list that was last passed to updateCollaborators.
         */
        void removeCollaborator(int position);
    }

    interface Presenter {
        void load(BundleWrapper state);

        boolean canRemoveCollaborators();

        void save(BundleWrapper state);

        void loadCollaborators();

        void cleanup();

        void launchUserDetailActivity(long id);

        void removeCollaborator(int position, long id);
    }
}
