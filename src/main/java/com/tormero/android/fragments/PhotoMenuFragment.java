/*
 * Shows a titled list dialog of photo actions for one photo position and reports the user's choice
 * to a PhotoMenuListener. newInstance stores the index in the fragment arguments and attaches the
 * listener. onCreate reads the index back, and each menu choice calls the listener and then
 * dismisses the dialog. The dialog is also dismissed whenever the fragment pauses.
 */
package com.tormero.android.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.tormero.R;

public class PhotoMenuFragment extends DialogFragment
{
    /**
     * Bundle key used both for the creation arguments and for the saved-state lookup in onCreate.
     */
    public static final String PHOTO_INDEX = "photo_index";
    private int photoIndex;

    /**
     * These values are positions in R.array.photo_menu_dialog_choices, so the array's entries must
     * stay in this order.
     */
    private static final int SET_AS_COVER_PHOTO_INDEX = 0;
    private static final int DELETE_PHOTO_INDEX = 1;

    /**
     * Set only in newInstance and not kept in any Bundle, so a fragment recreated from saved state
     * has a null listener, and its menu choices only dismiss.
     */
    private PhotoMenuListener listener;

    public interface PhotoMenuListener
    {
        void onSetAsCoverPhotoClicked(int photoIndex);

        void onDeletePhotoClicked(int photoIndex);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over the arguments. In both cases a missing key gives -1.
        if (savedInstanceState != null)
        {
            photoIndex = savedInstanceState.getInt(PHOTO_INDEX, -1);
        }
        else
        {
            // Relies on arguments having been set, as newInstance does. Without them
            // getArguments() returns null and this call throws.
            photoIndex = getArguments().getInt(PHOTO_INDEX, -1);
        }
    }

    @Override
    public void onPause()
    {
        // Closes the menu whenever the host pauses, so it is not shown again when the user
        // returns.
        dismiss();
        super.onPause();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(R.string.photo_menu_dialog_title);
        builder
                .setItems(R.array.photo_menu_dialog_choices, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // which is the tapped item's position in the array. A position other than
                        // 0 or 1 does nothing here.
                        if (which == SET_AS_COVER_PHOTO_INDEX)
                        {
                            setAsCoverPhoto();
                        }
                        else if (which == DELETE_PHOTO_INDEX)
                        {
                            deletePhoto();
                        }
                    }
                });

        // Create the AlertDialog object and return it
        return builder.create();
    }

    private void deletePhoto()
    {
        if (listener != null)
        {
            listener.onDeletePhotoClicked(photoIndex);
        }
        dismiss();
    }

    private void setAsCoverPhoto()
    {
        if (listener != null)
        {
            listener.onSetAsCoverPhotoClicked(photoIndex);
        }
        dismiss();
    }


    /**
     * For example, newInstance(3, l) stores photo_index=3, and tapping the second choice then
     * calls l.onDeletePhotoClicked(3).
     */
    public static PhotoMenuFragment newInstance(int photoIndex, PhotoMenuListener listener)
    {
        Bundle args = new Bundle();
        args.putInt(PHOTO_INDEX, photoIndex);
        PhotoMenuFragment fragment = new PhotoMenuFragment();
        fragment.listener = listener;
        fragment.setArguments(args);
        return fragment;
    }

}
