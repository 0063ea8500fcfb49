package com.tormero.android.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.tormero.R;

/**
 * Dialog that offers "take a photo" or "select a photo" for one photo slot. The outcome reaches
 * the listener only from onDismiss, as exactly one of the three callbacks.
 */
public class SelectPhotoFragment extends DialogFragment {

	public static final String PHOTO_INDEX = "photo_index";

	private static final int NO_SELECTION = -1;

	private int photoIndex;
	/**
	 * Stays NO_SELECTION unless an item was pressed, so any other dismissal is reported as a
	 * cancel.
	 */
	private int itemPressed = NO_SELECTION;
	private static final int TAKE_PHOTO = 0;
	private static final int SELECT_PHOTO = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (savedInstanceState != null) {
			// Falls back to NO_SELECTION (-1) when the key is absent from the saved state.
			photoIndex = savedInstanceState.getInt(PHOTO_INDEX, NO_SELECTION);
		}
		else {
			photoIndex = getArguments().getInt(PHOTO_INDEX, NO_SELECTION);
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.string.add_photo_dialog_title)
			   .setItems(R.array.add_photo_dialog_choices, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The 'which' argument contains the index position
						// of the selected item
						if (which == TAKE_PHOTO) {
							takePhoto();
						} else if (which == SELECT_PHOTO) {
							selectPhoto();
						}
					}
			   });
		return builder.create();
	}

	@Override
	public void onPause() {
		// Dismissing here with itemPressed unset sends onUpdatePhotoCancelled to the listener.
		dismiss();
		super.onPause();
	}

	private void selectPhoto() {
		// Must be set before dismiss(), because onDismiss reads it to choose the callback.
		itemPressed = SELECT_PHOTO;
		dismiss();
	}

	private void takePhoto() {
		itemPressed = TAKE_PHOTO;
		dismiss();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// The listener is only a field. A fragment recreated by the framework has none, so no
		// callback is sent.
		if (listener == null)
			return;
		switch (itemPressed) {
			case NO_SELECTION:
				listener.onUpdatePhotoCancelled(photoIndex);
				break;
			case TAKE_PHOTO:
				listener.onTakePhotoPressed(photoIndex);
				break;
			case SELECT_PHOTO:
				listener.onSelectPhotoPressed(photoIndex);
				break;
		}
	}

	public interface AddPhotoDialogListener {
		/**
		 * Called when the user pressed the 'take a photo' button. Use this
		 * method to actually open the camera.
		 *
		 * @param photoIndex The index of the photo you want to change, 0 indexed.
		 */
		void onTakePhotoPressed(int photoIndex);

		/**
		 * Called when the user pressed the 'select a photo' button. Use this
		 * method to actually open the gallery.
		 *
		 * @param photoInex The index of the photo you want to change, 0 indexed.
		 */
		void onSelectPhotoPressed(int photoInex);

		/**
		 * Called when the user has cancelled this dialog. Use this method to
		 * re-enable any actions you want the user to be able to do now.
		 *
		 * @param photoIndex The index of the photo you wanted to change, 0 indexed.
		 */
		void onUpdatePhotoCancelled(int photoIndex);
	}

	private AddPhotoDialogListener listener;

	/**
	 * Creates a new Instance of this fragment. These parameters should be
	 * considered required.
	 *
	 * @param photoIndex The index of the photo you want to change, 0 indexed.
	 * @param listener   The listener for the callbacks received.
	 * @return A new instance of this fragment
	 */
	public static SelectPhotoFragment newInstance(int photoIndex,
	        AddPhotoDialogListener listener) {
		Bundle args = new Bundle();
		args.putInt(SelectPhotoFragment.PHOTO_INDEX, photoIndex);
		SelectPhotoFragment fragment = new SelectPhotoFragment();
		// The listener is not put in the arguments Bundle; only photoIndex is.
		fragment.listener = listener;
		fragment.setArguments(args);

		return fragment;
	}
}
