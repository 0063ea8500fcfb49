/*
 * Connects the search screen's views to the presenter in both directions. The constructor injects
 * dependencies, looks up the query field, the list-name label, the clear and voice buttons and the
 * result list, and wires each one to a presenter call. Typing, the keyboard search action, button
 * taps and adapter row callbacks all flow out to the presenter. The presenter drives the screen
 * back through the Displayer methods, which set text, toggle button visibility and hand lists to
 * the adapter. Injection runs before any listener is registered, so the event router and dialog
 * helpers are set by the time a handler can fire.
 */
package com.tormero.android.search.query;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.instabug.library.util.KeyboardUtils;
import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.ui.SearchUIEventData;
import com.tormero.android.search.NoFunItemAnimator;
import com.tormero.android.search.query.adapter.QueryAdapter;
import com.tormero.android.search.query.adapter.QueryCompletionResult;
import com.tormero.android.search.query.dagger.SearchQueryComponent;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.TormeRoDialogInterface;

import java.util.List;

import javax.inject.Inject;

public class QueryDisplayer implements QueryContract.Displayer {

    private final BaseTormeRoActivity activity;
    private EditText queryText;
    private TextView listNameTextView;
    private View clearBtn;
    private View voiceBtn;
    private RecyclerView recyclerView;
    private QueryAdapter adapter;
    private QueryContract.Presenter presenter;

    @Inject GenericDialogDisplayer dialogDisplayer;
    @Inject ResourceProvider resourceProvider;
    @Inject EventRouter eventRouter;

    QueryDisplayer(SearchQueryComponent component, BaseTormeRoActivity activity,
                   QueryContract.Presenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
        // Fills the @Inject fields. They are read only inside click handlers, which cannot run
        // before this line.
        component.inject(this);

        queryText = activity.findViewById(R.id.query_term);
        queryText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString();
                // The hint disappears as soon as there is any text and comes back when the field
                // is emptied. For example, typing "a" swaps the hint to the empty string resource,
                // and deleting it restores search_hint.
                queryText.setHint(StringUtils.isNotEmpty(query) ? R.string.empty :
                        R.string.search_hint);
                // Every edit reaches the presenter, including text set from code through
                // updateQueryAndListName.
                presenter.onQueryChanged(query);
            }
        });
        queryText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false for other actions, such as
                // done, leaves their default keyboard handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    presenter.onKeyboardActionSearch(v.getText().toString());
                    return true;
                }
                return false;
            }
        });

        listNameTextView = activity.findViewById(R.id.list_name_text_view);

        listNameTextView.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                // Tapping the label moves the cursor to the end of the current query before
                // opening the keyboard, so the user keeps typing after the existing text.
                queryText.setSelection(queryText.getText().length());
                KeyboardUtils.showKeyboard(activity, queryText);
            }
        });
        clearBtn = activity.findViewById(R.id.clear_query);
        clearBtn.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                // The analytics click event is sent before the presenter clears the query.
                SearchUIEventData.Builder clickSearchBarCancelBuilder =
                        new SearchUIEventData.Builder();
                clickSearchBarCancelBuilder
                        .setScreenName("Search")
                        .setElementName("SearchHistoryCancel")
                        .setElementType(ElementType.Button)
                        .setActionType(ActionType.Click);
                eventRouter.onEvent(clickSearchBarCancelBuilder.build());

                presenter.clearQuery();
            }
        });
        voiceBtn = activity.findViewById(R.id.search_voice);
        voiceBtn.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.getVoiceInput();
            }
        });

        // Row callbacks are forwarded to the presenter. Delete-all only opens a confirmation
        // dialog here, and the actual deletion waits for the dialog's positive button.
        adapter = new QueryAdapter(component, new QueryListener() {
            @Override
            public void onQuerySelected(QueryCompletionResult query) {
                presenter.onQuerySelected(query);
            }

            @Override
            public void onDeleteQueryClick(QueryCompletionResult query) {
                presenter.onDeleteQueryClick(query);
            }

            @Override
            public void onDeleteAllRecentQueriesClick() {
                showDeleteAllQueriesConfirmDialog();

                presenter.trackButtonClickUIEvent("RecentHistoryDeleteAll");
            }

            @Override
            public void onEditHistoryClick() {
                presenter.setSearchHistoryInEditMode(true);
                // The keyboard is closed so the history rows being edited are not covered.
                TormeRoUtils.dismissKeyboard(activity.getApplicationContext(), queryText);
                // The edit-mode flag is stored in the presenter, so all rows are rebound so they
                // can reflect the new mode.
                adapter.notifyDataSetChanged();

                presenter.trackButtonClickUIEvent("RecentHistoryEdit");
            }

            @Override
            public void onCancelEditHistoryClick() {
                presenter.setSearchHistoryInEditMode(false);
                adapter.notifyDataSetChanged();

                presenter.trackButtonClickUIEvent("RecentHistoryEditCancel");
            }
        }, presenter);

        recyclerView = activity.findViewById(R.id.results);

        recyclerView.setItemAnimator(new NoFunItemAnimator());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Focus goes to the query field so the user can type immediately.
        queryText.requestFocus();
    }

    @Override
    public void updateQueryAndListName(String query, String listName) {
        // setText triggers the TextWatcher above, so this also calls presenter.onQueryChanged with
        // the same query and updates the hint.
        queryText.setText(query);
        if (StringUtils.isNotEmpty(listName)) {
            // A non-empty list name is parsed as HTML, so markup in it is rendered rather than
            // shown literally. An empty or null name is set as-is.
            listNameTextView.setText(Html.fromHtml(listName));
        } else {
            listNameTextView.setText(listName);
        }
    }
    
    @Override
    public void moveCursorToEndOfQuery() {
        queryText.setSelection(queryText.getText().toString().length());
    }

    @Override
    public void showClearButton() {
        clearBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideClearButton() {
        clearBtn.setVisibility(View.GONE);
    }

    @Override
    public void showVoiceButton() {
        voiceBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideVoiceButton() {
        voiceBtn.setVisibility(View.GONE);
    }

    @Override
    public void setSuggestions(List<QueryCompletionResult> suggestions) {
        // Scrolls to the top before swapping data so the newest first entries are in view.
        recyclerView.smoothScrollToPosition(0);
        adapter.setSuggestions(suggestions);
    }

    @Override
    public void setRecents(List<QueryCompletionResult> recentsList) {
        recyclerView.smoothScrollToPosition(0);
        adapter.setRecents(recentsList);
    }

    @Override
    public void finishActivity() {
        activity.finish();
    }

    /**
     * Builds a two-button dialog from string resources. Delete dismisses the dialog and then asks
     * the presenter to remove all recents, while Cancel only dismisses it and records the cancel
     * click.
     */
    private void showDeleteAllQueriesConfirmDialog() {
        dialogDisplayer.showPositiveNegativeChoiceDialog(
                resourceProvider.getString(R.string.recent_query_delete_all_confirm_title),
                resourceProvider.getString(R.string.recent_query_delete_all_confirm_body),
                resourceProvider.getString(R.string.delete),
                new TormeRoDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(TormeRoDialogInterface dialog) {
                        dialog.dismiss();
                        presenter.onDeleteAllRecentQueriesDialogYesClick();
                    }
                },
                resourceProvider.getString(R.string.cancel),
                new TormeRoDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(TormeRoDialogInterface dialog) {
                        dialog.dismiss();

                        presenter.trackButtonClickUIEvent(
                                "RecentHistoryDeleteAllDialogCancel");
                    }
                });
    }
}
