/*
 * Lets the user name a new board. A presenter does the loading, validation and creation, while the
 * inner displayer turns its outcomes into view changes. onCreate builds the presenter from
 * component and the dialog displayer, so inject must already have run by then. Saved state is
 * passed to load ahead of intent extras. On success the activity returns RESULT_OK to its caller
 * and finishes; the presenter also writes to the instance-state bundle and is cleaned up in
 * onDestroy.
 */
package com.tormero.android.boards.creation;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.boards.dagger.BoardComponent;
import com.tormero.android.boards.dagger.DaggerBoardComponent;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.RoundedCornersTransform;
import com.tormero.android.views.TormeRoEditText;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class BoardCreationActivity extends BaseTormeRoActivity {

    private ImageView boardThumbnail;
    private TormeRoEditText boardName;
    private View saveButton;
    private View headerText;
    private BoardCreationPresenter presenter;

    @Inject Picasso picassoInstance;

    private BoardComponent component;
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        navigator.setTitle(R.string.activity_board_creation);
        navigator.setAnalyticsIdentifier("BoardCreation");

        boardThumbnail = (ImageView) findViewById(R.id.board_thumbnail);
        boardName = (TormeRoEditText) findViewById(R.id.board_name_edit_text);
        saveButton = findViewById(R.id.save_board);
        headerText = findViewById(R.id.save_item_header);

        // The displayer is an inner class, so it reaches this activity's boardName, headerText,
        // boardThumbnail and picassoInstance.
        presenter = new BoardCreationPresenter(new BoardCreationDisplayerImpl(), genericDialogDisplayer, component);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The raw text goes to the presenter unchecked, and an invalid name comes back
                // through showBoardNameErrorValidation.
                presenter.createBoard(boardName.getText().toString());
            }
        });

        // Saved state wins over extras. With neither, load is not called and the presenter keeps
        // its initial state.
        if (savedInstanceState != null) {
            presenter.load(new BundleWrapper(savedInstanceState));
        } else if (getIntent().getExtras() != null) {
            presenter.load(new BundleWrapper(getIntent().getExtras()));
        }

        boardName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The Done key goes through performClick, so the keyboard and the button share one
                // save path. Returning false for other actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    saveButton.performClick();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        component = DaggerBoardComponent.builder()
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .baseTormeRoActivityModule(getBaseModule())
                .build();
        component.inject(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        BundleWrapper wrapper = new BundleWrapper(outState);
        // The presenter writes into outState before super saves it, so its values are in the
        // bundle that a later onCreate receives.
        presenter.save(wrapper);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        TormeRoUtils.dismissKeyboard(getWindow());
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Presenter cleanup runs before the activity's own teardown.
        presenter.cleanup();
        super.onDestroy();
    }

    @Override
    public int getBaseActionMenuId() {
        return R.menu.empty_menu;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_board_creation;
    }

    private class BoardCreationDisplayerImpl implements BoardCreationContract.Displayer {

        @Override
        public void showBoardNameErrorValidation() {
            boardName.setError(R.string.board_creation_validation_message);
        }

        @Override
        public void showBoardCreationSuccessIndicator() {
            // RESULT_OK tells the caller a board was created, and finish closes this screen.
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void updateHeader(Uri imageUri) {
            // A null URI hides both the header text and the thumbnail; any other URI shows both.
            if(imageUri == null) {
                headerText.setVisibility(View.GONE);
                boardThumbnail.setVisibility(View.GONE);
            }  else {
                headerText.setVisibility(View.VISIBLE);
                boardThumbnail.setVisibility(View.VISIBLE);
            }

            // centerCrop with fit sizes the image to the thumbnail's bounds before the corners are
            // rounded.
            picassoInstance.load(imageUri)
                    .centerCrop()
                    .fit()
                    .transform(new RoundedCornersTransform())
                    .into(boardThumbnail);
        }
    }
}
