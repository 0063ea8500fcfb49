/*
 * Binds the chat screen's views from the injected activity and turns presenter calls into
 * visibility, text and scroll changes. It also forwards taps, pull-to-refresh, scrolls, toggle
 * changes and keyboard changes back to the presenter. The constructor injects the activity first,
 * then finds every view and wires the listeners, so the show/hide methods assume that setup has
 * run. One suggested-messages adapter backs both the horizontal in-chat strip and the vertical
 * list in the ask panel, so one notify refreshes both. A global layout listener on the window
 * infers keyboard show and hide from changes in visible height, and reshapes the ask panel to
 * match.
 */
package com.tormero.android.chat.messages;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.chat.adapter.ChatAdapter;
import com.tormero.android.chat.adapter.ChatSuggestedMessagesAdapter;
import com.tormero.android.chat.dagger.ChatComponent;
import com.tormero.android.core.recyclerview.OULinearLayoutManager;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.TormeRoEditText;
import com.tormero.android.views.RecyclerViewWithProgressBar;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;
import com.tormero.android.views.buttons.TormeRoSecondaryButton;
import com.dalrevo.android.utils.LogHelper;

import javax.inject.Inject;

public class ChatMessagesDisplayer implements ChatMessagesContract.Displayer,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled by chatComponent.inject in the constructor. Every findViewById call during setup goes
     * through it, so it must be set before setupChatUIComponents runs.
     */
    @Inject
    BaseTormeRoActivity activity;

    /**
     * Receives every user event this class observes. It is set once in the constructor and shared
     * with both adapters.
     */
    private final ChatMessagesContract.Presenter presenter;
    private View chatSuggestedMessagesWrapperView;
    private RelativeLayout askSuggestedResponsesWrapperView;
    private RecyclerView suggestedResponsesRecyclerView;
    private RecyclerView askSuggestedResponsesRecyclerView;
    private RecyclerView messageRecyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View moreMessagesProgressSpinnerView;
    private RecyclerViewWithProgressBar messageRecyclerViewWithProgressBar;
    private TormeRoSecondaryButton shipUpsellButton;
    private TextView tapMessageTextView;
    private TextView upsellMessageTextView;
    private ChatAdapter chatAdapter;
    /**
     * Layout manager of the message list, which the scroll listener reads for the first visible
     * position. Other setup methods declare locals with the same name that shadow this field.
     */
    private LinearLayoutManager layoutManager;
    /**
     * A single instance attached to two RecyclerViews, the in-chat strip and the ask panel list,
     * so one notifyDataSetChanged updates both.
     */
    private ChatSuggestedMessagesAdapter chatSuggestedMessagesAdapter;
    private ChatComponent chatComponent;
    private ConstraintLayout upsellConstraintLayout;
    private TormeRoEditText askEditText;
    private TormeRoPrimaryButton sendButton;
    private View quickCallDivider;
    private TextView quickCallButton;
    private View includeCarBuyerProfileDivider;
    private SwitchCompat includeCarBuyerProfileCheckbox;
    private ConstraintLayout carBuyerProfileView;
    private TextView editCarBuyProfileButton;
    private TextView carBuyerProfilePhoneNumber;
    private TextView carBuyerProfileEmail;
    private TextView carBuyerProfileName;


    public ChatMessagesDisplayer(ChatComponent chatComponent, ChatMessagesContract.Presenter presenter) {
        // Must come before setupChatUIComponents, because activity is null until injection and
        // every view lookup uses it.
        chatComponent.inject(this);
        this.chatComponent = chatComponent;
        this.presenter = presenter;
        setupChatUIComponents();
    }

    /**
     * Order matters. setupMessagesRecyclerView creates chatAdapter, and
     * setupChatSuggestedResponsesRecyclerView creates chatSuggestedMessagesAdapter before
     * setupAskSuggestedResponsesLayout attaches it to the second list; swapping them would attach
     * a null adapter. The keyboard detector comes last because its callbacks touch views found in
     * the ask layout.
     */
    private void setupChatUIComponents() {
        setupPullToRefreshLayout();
        setupMessagesRecyclerView();
        setupMoreMessagesSpinnerView();
        setupChatSuggestedResponsesRecyclerView();
        setupAskSuggestedResponsesLayout();
        setupKeyboardVisibilityDetector();
    }

    /**
     * Sets up functional logic to view when the keyboard is hidden or shown
     */
    private void setupKeyboardVisibilityDetector() {
        final View decorView = activity.getWindow().getDecorView();
        // 128dp converted to pixels. The visible height must change by more than this before a
        // keyboard event is reported, so smaller layout shifts are ignored.
        final int thresholdKeyboardHeight = DeveloperUtil.dpToPx(activity, 128);

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            // Starts at 0, so the first layout pass only records a height and reports nothing.
            private int lastVisibleDecorViewHeight;

            private final Rect windowVisibleDisplayFrame = new Rect();

            @Override
            public void onGlobalLayout() {
                // Fills the reused Rect with the window area still visible, which shrinks when the
                // soft keyboard covers part of the window.
                decorView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame);

                final int visibleDecorViewHeight = windowVisibleDisplayFrame.height();

                // Example with a threshold of 384px (128dp at 3x density): going from 1800 to 1000
                // gives 1800 > 1000 + 384, so the keyboard is shown. Going from 1000 back to 1800
                // gives 1000 + 384 < 1800, so it is hidden. A change of 300px triggers neither
                // branch.
                if (this.lastVisibleDecorViewHeight != 0) {
                    if (this.lastVisibleDecorViewHeight > visibleDecorViewHeight + thresholdKeyboardHeight) {
                        onKeyboardShown();
                    } else if (this.lastVisibleDecorViewHeight + thresholdKeyboardHeight < visibleDecorViewHeight) {
                        onKeyboardHidden();
                    }
                }

                // Updated on every pass, including passes that reported nothing, so each
                // comparison is against the previous layout only.
                this.lastVisibleDecorViewHeight = visibleDecorViewHeight;
            }
        });
    }

    /**
     * Sets visibility on view components when keyboard is shown
     */
    private void onKeyboardShown() {
        askSuggestedResponsesRecyclerView.setVisibility(View.GONE);
        hideUpsellSection();
        askEditText.setHint("");
        askEditText.setLines(6);
        tapMessageTextView.setVisibility(View.GONE);
        sendButton.setVisibility(View.VISIBLE);
        quickCallDivider.setVisibility(View.GONE);
        quickCallButton.setVisibility(View.GONE);
        // When the car buyer profile toggle is visible, this overrides the 6 lines set above and
        // leaves the input at 5 lines.
        if (includeCarBuyerProfileCheckbox.getVisibility() == View.VISIBLE)
            askEditText.setLines(5);
    }

    /**
     * Sets visibility on view components when keyboard is hidden
     */
    private void onKeyboardHidden() {
        // The suggestion count decides which is shown. With suggestions, the list and its title
        // appear and the send button is hidden; with none, only the send button is shown.
        if (chatSuggestedMessagesAdapter.getItemCount() > 0) {
            askSuggestedResponsesRecyclerView.setVisibility(View.VISIBLE);
            tapMessageTextView.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.GONE);
        } else {
            askSuggestedResponsesRecyclerView.setVisibility(View.GONE);
            tapMessageTextView.setVisibility(View.GONE);
            sendButton.setVisibility(View.VISIBLE);
        }
        askEditText.setLines(1);
        askEditText.setHint(R.string.ask_suggested_response_message_hint);
        // onKeyboardShown hid the upsell section unconditionally. Here the presenter is asked to
        // set the upsell options again, rather than this method showing the section itself.
        presenter.onSuggestedAskKeyBoardHidden();
        presenter.setupUpsellPaymentOptions();
    }

    @Override
    public void setAskInputLines(int lines) {
        askEditText.setLines(lines);
    }

    @Override
    public void showSuggestedResponsesAndTitle() {
        askSuggestedResponsesRecyclerView.setVisibility(View.VISIBLE);
        tapMessageTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSuggestedResponsesAndTitle() {
        askSuggestedResponsesRecyclerView.setVisibility(View.GONE);
        tapMessageTextView.setVisibility(View.GONE);
    }

    @Override
    public void hideAskSendButton() {
        sendButton.setVisibility(View.GONE);
    }

    private void setupPullToRefreshLayout() {
        swipeRefreshLayout = (SwipeRefreshLayout) activity.findViewById(R.id.swipe_container);
        // Makes onRefresh below run when the user pulls down on the message list.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.green);
    }

    private void setupMoreMessagesSpinnerView() {
        moreMessagesProgressSpinnerView = activity.findViewById(R.id.chat_message_more_messages_progressbar);
    }

    private void setupMessagesRecyclerView() {
        messageRecyclerViewWithProgressBar = (RecyclerViewWithProgressBar) activity.findViewById(R.id.messageRecyclerViewWithProgressBar);
        messageRecyclerView = messageRecyclerViewWithProgressBar.getRecyclerView();
        layoutManager = new OULinearLayoutManager(activity);
        messageRecyclerView.setLayoutManager(layoutManager);

        chatAdapter = new ChatAdapter(chatComponent, presenter);
        messageRecyclerView.setAdapter(chatAdapter);
        messageRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The list's bottom edge moved up, so its height shrank. Scrolling to the last
                // message keeps the newest one in view after the resize.
                if (bottom < oldBottom)
                    smoothScrollLayoutToLastMessage();
            }
        });
        messageRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every onScrolled callback, so fetchMessagesFromServer can be called many
                // times in one gesture with the same position.
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                presenter.fetchMessagesFromServer(firstVisibleItem);
            }
        });
    }

    private void createUpsellButtons() {
        // Looks inside askSuggestedResponsesWrapperView, so this must run after that field is
        // assigned in setupAskSuggestedResponsesLayout.
        shipUpsellButton = (TormeRoSecondaryButton) askSuggestedResponsesWrapperView.findViewById(R.id.btn_ship);
        shipUpsellButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.shipButtonUpsellClicked();
            }
        });
    }

    private void setupChatSuggestedResponsesRecyclerView() {
        chatSuggestedMessagesWrapperView = activity.findViewById
                (R.id.suggested_responses_in_chat_wrapper);

        suggestedResponsesRecyclerView = (RecyclerView)
                chatSuggestedMessagesWrapperView.findViewById(R.id.chat_suggested_responses);

        // A local variable that shadows the field. The in-chat suggestions scroll horizontally,
        // while the ask panel reuses the same adapter vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayout.HORIZONTAL, false);
        chatSuggestedMessagesAdapter = new ChatSuggestedMessagesAdapter(chatComponent, presenter);
        suggestedResponsesRecyclerView.setAdapter(chatSuggestedMessagesAdapter);
        suggestedResponsesRecyclerView.setLayoutManager(layoutManager);
        chatSuggestedMessagesAdapter.notifyDataSetChanged();
    }

    @Override
    public void setupUpsellConstraintLayout() {
        showUpsellSection();
        showShipUpsellButton();
        assignUpsellTextView(R.string.ask_suggested_text_view_ship_and_hold);
    }

    @Override
    public void assignUpsellTextView(int stringResource) {
        upsellMessageTextView.setText(stringResource);
    }

    @Override
    public void showShipUpsellButton() {
        shipUpsellButton.setVisibility(View.VISIBLE);
        shipUpsellButton.setText(R.string.ask_suggested_response_ship_button);
    }

    @Override
    public void hideUpsellSection() {
        upsellConstraintLayout.setVisibility(View.GONE);
    }

    @Override
    public void showUpsellSection() {
        upsellConstraintLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideShipUpsellButton() {
        shipUpsellButton.setVisibility(View.GONE);
    }

    private void setupAskSuggestedResponsesLayout() {
        askSuggestedResponsesWrapperView = (RelativeLayout)
                activity.findViewById(R.id.ask_suggested_responses_wrapper);
        upsellConstraintLayout = (ConstraintLayout)
                activity.findViewById(R.id.upsell_constraint_layout);
        createUpsellButtons();
        upsellMessageTextView = (TextView)  askSuggestedResponsesWrapperView.findViewById(R.id.upsell_text_view);
        tapMessageTextView = (TextView) askSuggestedResponsesWrapperView.findViewById(R.id.tap_message_text_view);

        // Uses the same id as the strip list, but the lookup runs under a different wrapper, so
        // this is a separate RecyclerView.
        askSuggestedResponsesRecyclerView = (RecyclerView)
                askSuggestedResponsesWrapperView.findViewById(R.id.chat_suggested_responses);

        askEditText = (TormeRoEditText) askSuggestedResponsesWrapperView.findViewById(R.id.new_message_edit_text);
        sendButton = (TormeRoPrimaryButton) askSuggestedResponsesWrapperView.findViewById(R.id.send_button_new_ask);
        quickCallDivider = askSuggestedResponsesWrapperView.findViewById(R.id.quick_call_divider);
        quickCallButton = (TextView) askSuggestedResponsesWrapperView.findViewById(R.id.quick_call_button);
        quickCallButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                presenter.onCallClick();
            }
        });

        includeCarBuyerProfileDivider = askSuggestedResponsesWrapperView.findViewById(R.id.include_car_buyer_profile_divider);
        includeCarBuyerProfileCheckbox = (SwitchCompat) askSuggestedResponsesWrapperView.findViewById(R.id.include_car_buyer_profile_toggle);
        carBuyerProfileView = askSuggestedResponsesWrapperView.findViewById(R.id.car_buyer_profile_container);
        editCarBuyProfileButton = askSuggestedResponsesWrapperView.findViewById(R.id.edit_car_buyer_profile);
        editCarBuyProfileButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.onCarBuyerProfileEditClicked();
            }
        });
        carBuyerProfilePhoneNumber = askSuggestedResponsesWrapperView.findViewById(R.id.car_buyer_profile_phone);
        carBuyerProfileEmail = askSuggestedResponsesWrapperView.findViewById(R.id.car_buyer_profile_email);
        carBuyerProfileName = askSuggestedResponsesWrapperView.findViewById(R.id.car_buyer_profile_name);

        setupCarBuyerProfileCheckbox();
        setupSendButtonClickListener();
        // Needs shipUpsellButton and upsellMessageTextView, which createUpsellButtons and the
        // lookups above have already set.
        setupUpsellConstraintLayout();

        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayout.VERTICAL, false);

        // Attaches the adapter created for the in-chat strip, so both lists always show the same
        // suggestions.
        askSuggestedResponsesRecyclerView.setAdapter(chatSuggestedMessagesAdapter);
        askSuggestedResponsesRecyclerView.setLayoutManager(layoutManager);
        chatSuggestedMessagesAdapter.notifyDataSetChanged();
    }

    private void setupCarBuyerProfileCheckbox() {
        // CompoundButton also fires this listener when setChecked changes the state in code, so
        // showIncludeCarBuyerProfileCheckbox can trigger presenter.onIncludeCarBuyerProfileToggled
        // too.
        includeCarBuyerProfileCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> presenter.onIncludeCarBuyerProfileToggled(isChecked));
    }

    private void setupSendButtonClickListener() {
        sendButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                // The check is on the raw text, so a message of only spaces is not empty and is
                // sent to the presenter.
                if (!askEditText.getText().toString().isEmpty())
                    presenter.onSendFirstAskMessage(askEditText.getText().toString());
                else {
                    presenter.showEmptyMessageError();
                }
            }
        });
    }

    /**
     * Hides
     * 1. Progress bar for page change
     * 2. Pull down to refresh progress.
     */
    @Override
    public void stopRefreshing() {
        moreMessagesProgressSpinnerView.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Displays Progress bar when changing pages
     */
    @Override
    public void startRefreshing() {
        moreMessagesProgressSpinnerView.setVisibility(View.VISIBLE);
    }

    /**
     * Scrolls recycler view to most recent message
     */
    @Override
    public void scrollLayoutToLastMessage() {
        // Guards against an empty list, where the last index would be -1. Any exception from
        // scrolling is logged rather than thrown to the caller.
        if (chatAdapter != null && chatAdapter.getItemCount() > 0) {
            try {
                messageRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
            } catch (Exception e) {
                LogHelper.e(getClass(), e);
            }
        }
    }

    /**
     * Scolls to last chat message with smooth animation
     */
    @Override
    public void smoothScrollLayoutToLastMessage() {
        if (chatAdapter != null && chatAdapter.getItemCount() > 0) {
            try {
                messageRecyclerView.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
            } catch (Exception e) {
                LogHelper.e(getClass(), e);
            }
        }
    }

    /**
     * If new messages updates messages in adapter
     *
     * @param diffResult contains messages list with updated changes
     */
    @Override
    public void updateMessages(DiffUtil.DiffResult diffResult) {
        // DiffUtil only sends insert, remove, move and change notifications. The adapter's backing
        // list should already hold the new messages when this runs.
        diffResult.dispatchUpdatesTo(chatAdapter);
    }


    @Override
    public void updateMessage(int positionInAdapter) {
        // Positions at or past the item count are skipped. For example, with 5 items, position 5
        // is ignored and position 4 is redrawn.
        if (chatAdapter.getItemCount() > positionInAdapter) {
            chatAdapter.notifyItemChanged(positionInAdapter);
        }
    }

    /**
     * Updates suggested messages adapter
     */
    @Override
    public void updateSuggestedMessages() {
        chatSuggestedMessagesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        presenter.reloadMessages();
        // Clears the pull spinner as soon as the reload is requested, not when it completes. Page
        // loading uses the separate spinner controlled by startRefreshing and stopRefreshing.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Shows or hides Suggested Responses and Upsell depending on current chat state
     */
    @Override
    public void setSuggestedResponsesLayoutVisibility(boolean isChatActive, boolean shouldShowLayout) {
        // All three conditions must hold. For example, an active chat with zero suggestions still
        // hides the strip and the upsell section.
        if (chatSuggestedMessagesAdapter.getItemCount() > 0 && isChatActive && shouldShowLayout) {
            showSuggestedResponsesLayout();
        } else {
            hideSuggestedResponsesLayout();
        }

        // Runs in both branches, scrolling to the newest message whenever the list has any items.
        if (chatAdapter.getItemCount() != 0)
            messageRecyclerView.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
    }

    private void showSuggestedResponsesLayout() {
        // The strip and the upsell section are always shown or hidden together by this pair of
        // methods.
        chatSuggestedMessagesWrapperView.setVisibility(View.VISIBLE);
        suggestedResponsesRecyclerView.setVisibility(View.VISIBLE);
        showUpsellSection();
    }

    private void hideSuggestedResponsesLayout() {
        chatSuggestedMessagesWrapperView.setVisibility(View.GONE);
        suggestedResponsesRecyclerView.setVisibility(View.GONE);
        hideUpsellSection();
    }

    @Override
    public void hideChatMessagesLayout() {
        swipeRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void showChatMessagesLayout() {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAskLayout() {
        askSuggestedResponsesWrapperView.setVisibility(View.VISIBLE);
        askEditText.setVisibility(View.VISIBLE);
        // Unlike onKeyboardHidden, the send button is hidden here even when there are no
        // suggestions; onKeyboardShown makes it visible.
        sendButton.setVisibility(View.GONE);
        showUpsellSection();

        if (chatSuggestedMessagesAdapter.getItemCount() > 0) {
            tapMessageTextView.setVisibility(View.VISIBLE);
            askSuggestedResponsesRecyclerView.setVisibility(View.VISIBLE);
        } else {
            tapMessageTextView.setVisibility(View.GONE);
            askSuggestedResponsesRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the ask layout together with its suggested responses,
     * upsell section and car buyer profile toggle
     */
    @Override
    public void hideAskSuggestedResponsesLayout() {
        askSuggestedResponsesWrapperView.setVisibility(View.GONE);
        askSuggestedResponsesRecyclerView.setVisibility(View.GONE);
        askEditText.setVisibility(View.GONE);
        sendButton.setVisibility(View.GONE);
        hideUpsellSection();
        hideIncludeCarBuyerProfileCheckbox();
    }

    @Override
    public void goBackToChatAndShowMessageSentToast() {
        Intent intent = new Intent();
        // The result carries an empty intent. It is set before showMessageSentToast, which
        // finishes the activity, so the caller receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK, intent);
        showMessageSentToast();
    }

    @Override
    public void showMessageSentToast() {
        Toast.makeText(activity, R.string.send_message_success, Toast.LENGTH_SHORT).show();
        // Any caller of this method also closes the screen, not just
        // goBackToChatAndShowMessageSentToast.
        activity.finish();
    }

    @Override
    public void showAutosQuickCallButton() {
        // On devices without telephony, both the divider and the call button are hidden instead of
        // shown.
        if (activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY))
        {
            quickCallDivider.setVisibility(View.VISIBLE);
            quickCallButton.setVisibility(View.VISIBLE);
        } else {
            hideAutosQuickCallButton();
        }
    }

    @Override
    public void hideAutosQuickCallButton() {
        quickCallDivider.setVisibility(View.GONE);
        quickCallButton.setVisibility(View.GONE);
    }

    @Override
    public void finishActivity() {
        activity.finish();
    }

    @Override
    public void setAskInputBackgroundGray() {
        askEditText.setBackgroundColor(activity.getResources().getColor(R.color.smoke_white));
    }

    @Override
    public void showIncludeCarBuyerProfileCheckbox(boolean isChecked) {
        includeCarBuyerProfileDivider.setVisibility(View.VISIBLE);
        includeCarBuyerProfileCheckbox.setVisibility(View.VISIBLE);
        // Because of the listener from setupCarBuyerProfileCheckbox, a change in checked state
        // here is reported to the presenter as well.
        includeCarBuyerProfileCheckbox.setChecked(isChecked);
    }

    @Override
    public void hideIncludeCarBuyerProfileCheckbox() {
        includeCarBuyerProfileDivider.setVisibility(View.GONE);
        includeCarBuyerProfileCheckbox.setVisibility(View.GONE);
    }

    @Override
    public void showCarBuyerProfileViews() {
        carBuyerProfileView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCarBuyerProfileViews() {
        carBuyerProfileView.setVisibility(View.GONE);
    }

    @Override
    public void setCarBuyerProfilePhoneNumber(String phoneNumber) {
        setCarBuyerProfileText(carBuyerProfilePhoneNumber, phoneNumber);
    }

    @Override
    public void setCarBuyerProfileEmail(String email) {
        setCarBuyerProfileText(carBuyerProfileEmail, email);
    }

    @Override
    public void setCarBuyerProfileName(String name) {
        setCarBuyerProfileText(carBuyerProfileName, name);
    }

    private void setCarBuyerProfileText(TextView textView, String text) {
        textView.setText(text);
        // Filled values use dark grey text and blank placeholders use secondary black, so the two
        // states differ by colour as well as by content.
        textView.setTextColor(activity.getResources().getColor(R.color.dark_grey_text));
    }

    @Override
    public void setCarBuyerProfilePhoneNumberBlank() {
        setCarBuyerProfileTextBlank(carBuyerProfilePhoneNumber, R.string.car_buyer_profile_phone_placeholder);
    }

    @Override
    public void setCarBuyerProfileEmailBlank() {
        setCarBuyerProfileTextBlank(carBuyerProfileEmail, R.string.car_buyer_profile_email_placeholder);
    }

    @Override
    public void setCarBuyerProfileNameBlank() {
        setCarBuyerProfileTextBlank(carBuyerProfileName, R.string.car_buyer_profile_name_placeholder);
    }

    private void setCarBuyerProfileTextBlank(TextView textView, int textId) {
        textView.setText(textId);
        textView.setTextColor(activity.getResources().getColor(R.color.secondary_black_text));
    }

    @Override
    public void setSendButtonToFillCarBuyerProfile() {
        sendButton.setText(R.string.next);
    }

    @Override
    public void clearAskEditText() {
        askEditText.setText("");
        // Focus is cleared before the keyboard is dismissed. If the window then grows back by more
        // than the threshold, the layout listener runs onKeyboardHidden.
        askEditText.clearFocus();
        TormeRoUtils.dismissKeyboard(activity, askEditText);
    }

    @Override
    public void showProgressView() {
        // The progress indicator belongs to the wrapper around the message list, separate from
        // both refresh spinners.
        messageRecyclerViewWithProgressBar.showProgress();
    }

    @Override
    public void hideProgressView() {
        messageRecyclerViewWithProgressBar.hideProgress();
    }
}
