/*
 * Converts board fragment types into the app's Board, ItemList and Collaborators objects. It is
 * stateful: translate stores its results in fields that the three getters read, so getters must
 * run after translate. Item conversion first indexes a collection's actors by id so each item can
 * be paired with its contributor. convert goes the other way, turning an existing ItemList into
 * BoardItem entries.
 */
package com.tormero.android.dto.translator;

import android.util.LongSparseArray;

import com.tormero.android.boards.data.BoardItem;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.UserProfile;
import com.tormero.android.dto.boards.Board;
import com.tormero.android.dto.boards.BoardItemContributor;
import com.tormero.android.dto.boards.Collaborators;
import com.tormero.android.dto.boards.ItemList;
import com.tormero.fragment.OUQLBasicUserProfile;
import com.tormero.fragment.OUQLBoardDetail;
import com.tormero.fragment.OUQLBoardItem;
import com.tormero.fragment.OUQLBoardItemCollection;

import java.util.ArrayList;
import java.util.List;

public class BoardTranslator {
    private UserProfileTranslator userProfileTranslator = new UserProfileTranslator();
    private ItemTranslator itemTranslator = new ItemTranslator();
    /**
     * Results of the last translate call; null until one has run.
     */
    private Board board;
    private ItemList boardItems;
    private Collaborators boardCollaborators;

    public void translate(OUQLBoardDetail boardDetail) {
        // A null quick-save flag is read as false.
        boolean isQuickSaved = boardDetail.getIsQuickSave() != null && boardDetail.getIsQuickSave();
        int accessLevel = boardDetail.getAccessLevel();

        // The owner is optional; without one the board gets a null profile.
        UserProfile userProfile = boardDetail.getOwner() == null ? null :
                userProfileTranslator.getUserProfile(boardDetail.getOwner().getFragments().getOUQLBasicUserProfile());

        this.board = new Board(boardDetail.getId(),
                boardDetail.getName(),
                isQuickSaved,
                userProfile,
                accessLevel);

        boardCollaborators = new Collaborators();
        // Collaborators is always replaced, but its profile list is null rather than empty when
        // the fragment has no collaborators.
        boardCollaborators.setUserProfiles(convertCollaboratorList(boardDetail.getCollaborators()));

        // When the fragment has no items, boardItems is not reset, so getBoardItems keeps the list
        // from any earlier translate call, or null on a fresh instance.
        if (boardDetail.getItems() != null) {
            boardItems = new ItemList();
            convertBoardItemsAndCollaborators(boardDetail.getItems().getFragments().getOUQLBoardItemCollection(), boardItems);
        }
    }

    /**
     * Replaces only the item list; board and collaborators keep their earlier values.
     */
    public void translate(OUQLBoardItemCollection boardItemCollection) {
        boardItems = new ItemList();
        convertBoardItemsAndCollaborators(boardItemCollection, boardItems);
    }

    public Board getBoardData() {
        return board;
    }

    public ItemList getBoardItems() {
        return boardItems;
    }

    public Collaborators getBoardCollaborators() {
        return boardCollaborators;
    }

    private List<UserProfile> convertCollaboratorList(List<OUQLBoardDetail.Collaborator> collaborators) {
        List<UserProfile> collaboratorList = null;

        if (collaborators != null) {
            collaboratorList = new ArrayList<>();
            for (OUQLBoardDetail.Collaborator collaborator : collaborators) {
                collaboratorList.add(userProfileTranslator.getUserProfile(collaborator.getFragments().getOUQLBasicUserProfile()));
            }
        }

        return collaboratorList;
    }

    /**
     * Works in two passes: every actor is put into a map keyed by user id, then each item looks up
     * its contributor by actorId. For actors with id 7 and items with actorIds 7, null and 9, the
     * items get contributor 7, null and null, since an id absent from the map yields null.
     */
    private void convertBoardItemsAndCollaborators(OUQLBoardItemCollection boardItemCollection, ItemList itemList) {
        List<BoardItem> boardItems = new ArrayList<>();
        BoardItemContributor contributor;
        BoardItemContributor boardItemContributor;
        LongSparseArray<BoardItemContributor> contributors = new LongSparseArray<>();

        if (boardItemCollection.getActors() != null) {
            for (OUQLBoardItemCollection.Actor item : boardItemCollection.getActors()) {
                OUQLBasicUserProfile contributorData = item.getFragments().getOUQLBasicUserProfile();
                contributor = new BoardItemContributor(contributorData.getId(), contributorData.getName(), contributorData.getAvatarSquare(), null);
                // A repeated actor id overwrites the earlier entry, so the last actor with that id
                // wins.
                contributors.put(contributorData.getId(), contributor);
            }
        }

        if (boardItemCollection.getItems() != null) {
            for (OUQLBoardItemCollection.Item item : boardItemCollection.getItems()) {
                // Reset per item so an item without an actorId cannot reuse the previous item's
                // contributor.
                boardItemContributor = null;
                OUQLBoardItem ouqlBoardItem = item.getFragments().getOUQLBoardItem();
                if (ouqlBoardItem.getActorId() != null) {
                    boardItemContributor = contributors.get(ouqlBoardItem.getActorId());
                }
                boardItems.add(new BoardItem(itemTranslator.getItem(ouqlBoardItem),
                        boardItemContributor));
            }
        }

        itemList.setBoardItems(boardItems);
        // A missing total becomes 0; the total comes from the fragment, not from the number of
        // items converted.
        itemList.setTotal(boardItemCollection.getTotalItems() != null ? boardItemCollection.getTotalItems() : 0);
    }

    /**
     * Pairs each item with the actor stored under that item's own id in the list's actor map, or
     * null when the map or key is absent, and rebuilds the item through ItemTranslator. Returns an
     * empty list when there are no items.
     */
    public List<BoardItem> convert(ItemList itemList) {
        List<BoardItem> boardItems = new ArrayList<>();
        BoardItemContributor actor;

        if (itemList.getItemList() != null) {
            for (Item item : itemList.getItemList()) {
                if (itemList.getActors() != null && itemList.getActors().containsKey(item.getId())) {
                    actor = itemList.getActors().get(item.getId());
                } else {
                    actor = null;
                }
                boardItems.add(new BoardItem(itemTranslator.getItem(item), actor));
            }
        }
        return boardItems;
    }
}
