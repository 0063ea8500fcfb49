/*
 * Screen for renaming or deleting a board and viewing its collaborators. onCreate builds the
 * Dagger component and a presenter that owns the logic, finds the views the displayer later
 * reaches into, and wires clicks to presenter calls. Board state comes from the saved bundle when
 * the activity is recreated, otherwise from the launch intent's extras. onSaveInstanceState and
 * onDestroy hand state persistence and cleanup to the presenter.
 */
package com.tormero.android.boards.edit;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tormero.android.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer$Impl;
import com.tormero.android.utils.TormeRoUtils;

public class BoardEditActivity extends BaseTormeRoActivity {

    /**
     * Package-visible so BoardEditDisplayerImpl can call deleteBoard() from its dialog.
     */
    BoardEditPresenter presenter;

    /**
     * These views are package-visible because BoardEditDisplayerImpl reads and changes them
     * directly.
     */
    LinearLayout collaboratorContainer;
    EditText boardName;
    private View edit;
    private View save;

    View header;
    View separator1;
    View separator2;

    private BoardEditComponent component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_board_edit);

        // Built before the presenter because the presenter constructor takes the component.
        component = DaggerBoardEditComponent.builder()
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .boardEditModule(new BoardEditModule(this))
                .build();
        presenter = new BoardEditPresenter(new BoardEditDisplayerImpl(this), new
                GenericDialogDisplayer$Impl(this), component);

        collaboratorContainer = (LinearLayout) findViewById(R.id.collaborator_container);
        boardName = (EditText) findViewById(R.id.name);
        edit = findViewById(R.id.edit);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focuses the name field with the cursor at the end of the text, then opens the
                // keyboard.
                boardName.requestFocus();
                boardName.setSelection(boardName.getText().length());
                TormeRoUtils.showKeyboard(getApplicationContext());
            }
        });
        save = findViewById(R.id.save_btn);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is trimmed first, so surrounding whitespace is never saved.
                presenter.saveChanges(boardName.getText().toString().trim());
            }
        });

        header = findViewById(R.id.header);
        separator1 = findViewById(R.id.separator);
        separator2 = findViewById(R.id.separator2);

        collaboratorContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.launchCollaboratorScreen();
            }
        });

        // A non-null saved state means the activity is being recreated, so the presenter restores
        // what it stored in save() instead of rereading the intent.
        if (savedInstanceState != null) {
            presenter.load(new BundleWrapper(savedInstanceState));
        } else {
            presenter.load(new BundleWrapper(getIntent().getExtras()));
        }
        // Runs after load() so the collaborators come from the board that was just loaded.
        presenter.appendCollaborators();
    }

    @Override
    protected void setupActionBar(ActionBar actionBar) {
        super.setupActionBar(actionBar);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(R.string.edit_board);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into the same bundle before super persists it.
        BundleWrapper wrapper = new BundleWrapper(outState);
        presenter.save(wrapper);
        super.onSaveInstanceState(outState);
    }

    @Override
    public String getAnalyticsScreenName() {
        return "EditBoard";
    }

    @Override
    public int getBaseActionMenuId() {
        return R.menu.menu_board_edit;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the delete action is handled here; other items go to the superclass and return its
        // result.
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.action_delete_board:
                // Only asks for confirmation; deletion happens once the dialog's positive button
                // is pressed.
                presenter.confirmBoardDeletion();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onPause() {
        // Skips dismissing the keyboard if the name field was never looked up.
        if (boardName != null) {
            TormeRoUtils.dismissKeyboard(getApplicationContext(), boardName);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        TormeRoUtils.dismissKeyboard(getWindow());
        // Lets the presenter release whatever it holds before the activity is destroyed.
        presenter.cleanup();
        super.onDestroy();
    }
}
