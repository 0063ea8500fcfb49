/*
 * Drives the screen where a seller gives a reason for declining. The constructor looks up every
 * view from the activity. One of two public initializers then chooses between a list of suggested
 * reasons and free text with a send button, and both end in initialize. initialize wires the
 * person/item header and the send button to the presenter and installs a keyboard detector. On
 * each global layout the detector compares the window's visible height with the height seen at the
 * previous layout. It then switches between a compact layout and an expanded text-entry layout.
 * The adapter field records which initializer ran, so the compact layout can be restored
 * correctly.
 */
package com.tormero.android.shipping.displayers;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.core.recyclerview.OULinearLayoutManager;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.Rating;
import com.tormero.android.shipping.activities.ShippingSellerDeclineReasonActivity;
import com.tormero.android.shipping.adapter.ShippingSellerDeclineReasonAdapter;
import com.tormero.android.shipping.presenters.ShippingSellerDeclineReasonPresenter;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.TormeRoEditText;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;
import com.tormero.android.views.buttons.PersonItemHeaderView;
import com.squareup.picasso.Picasso;

public class ShippingSellerDeclineReasonDisplayer {

  private PersonItemHeaderView personItemHeaderView;
  private RecyclerView reasonRecyler;
  private TextView personKnowText;
  private TormeRoEditText reasonText;
  private TormeRoPrimaryButton sendButton;
  private ShippingSellerDeclineReasonActivity activity;
  private Picasso picassoInstance;
  /**
   * Stays null unless initializeWithDeclineReasons ran; onKeyboardHidden reads that null to choose
   * between the reason list and the send button.
   */
  private ShippingSellerDeclineReasonAdapter adapter;
  private ShippingSellerDeclineReasonPresenter presenter;

  /**
   * Views are found through the activity here, so the activity's content view must already be set;
   * otherwise findViewById returns null and later calls throw.
   */
  public ShippingSellerDeclineReasonDisplayer(ShippingSellerDeclineReasonActivity activity
      , Picasso picassoInstance) {

    this.activity = activity;
    this.picassoInstance = picassoInstance;

    personItemHeaderView = (PersonItemHeaderView) this.activity
        .findViewById(R.id.person_item_view);
    reasonRecyler = (RecyclerView) this.activity.findViewById(R.id.suggested_responses);
    personKnowText = (TextView) this.activity.findViewById(R.id.buyer_know_text_view);
    reasonText = (TormeRoEditText) this.activity.findViewById(R.id.new_message_edit_text);
    sendButton = (TormeRoPrimaryButton) this.activity.findViewById(R.id.send_button);
  }

  /**
   * Suggested-reasons mode: each string in reasons becomes an adapter entry, and the send button
   * stays hidden until the keyboard opens.
   */
  public void initializeWithDeclineReasons(final ShippingSellerDeclineReasonPresenter presenter,
      final String reasons[], final String personName, String personImageUrl,
      String subtitle, Rating rating, Item item) {

    // Vertical and not reversed, so the reasons read top to bottom in array order.
    reasonRecyler.setLayoutManager(new OULinearLayoutManager(this.activity,
        LinearLayoutManager.VERTICAL,
        false));

    adapter = new ShippingSellerDeclineReasonAdapter(reasons, presenter);

    reasonRecyler.setAdapter(adapter);
    reasonRecyler.setVisibility(View.VISIBLE);

    sendButton.setVisibility(View.GONE);

    initialize(presenter, personName, personImageUrl, subtitle, rating, item);
  }

  /**
   * Free-text mode: the adapter stays null, so when the keyboard closes the send button is kept
   * visible instead of a list.
   */
  public void initializeWithoutDeclineReasons(final ShippingSellerDeclineReasonPresenter
      presenter, final String personName, String personImageUrl, String subtitle,
      Rating rating, Item item) {

    reasonRecyler.setVisibility(View.GONE);
    sendButton.setVisibility(View.VISIBLE);

    initialize(presenter, personName, personImageUrl, subtitle, rating, item);
  }

  /**
   * Shared tail of both initializers; every click target here forwards to the presenter, which
   * holds the decision logic.
   */
  private void initialize(final ShippingSellerDeclineReasonPresenter presenter,
      String personName, String personImageUrl, String subtitle, Rating rating,
      Item item) {

    personItemHeaderView.setUpPerson(personName, personImageUrl, subtitle,
        rating, new ThrottleClickListener() {
          @Override
          public void onClicked(View v) {
            presenter.onPersonClicked();
          }
        }, picassoInstance);

    personItemHeaderView.setUpItem(item, new ThrottleClickListener() {
      @Override
      public void onClicked(View v) {
        presenter.onItemClicked();
      }
    }, picassoInstance);


    sendButton.setOnClickListener(new ThrottleClickListener() {
      @Override public void onClicked(View v) {
        // The text is read when the button is clicked, not when the listener is set up, so the
        // presenter receives whatever is typed at that moment.
        presenter.onSendButtonPressed(reasonText.getText());
      }
    });

    setupKeyboardVisibilityDetector();
  }

  private void setupKeyboardVisibilityDetector() {
    final View decorView = activity.getWindow().getDecorView();
    // 128 dp converted to pixels is the minimum height change treated as the keyboard; smaller
    // resizes toggle nothing.
    final int keyboardHeight = DeveloperUtil.dpToPx(activity, 128);
    // Register global layout listener.
    decorView.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          private final Rect windowVisibleDisplayFrame = new Rect();
          // Zero before the first layout, so the first callback only records a baseline and never
          // toggles.
          private int lastVisibleDecorViewHeight;

          @Override
          public void onGlobalLayout() {
            // Retrieve visible rectangle inside window.
            decorView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame);
            final int visibleDecorViewHeight = windowVisibleDisplayFrame.height();

            // Decide whether keyboard is visible from changing decor view height.
            if (lastVisibleDecorViewHeight != 0) {
              // Example with keyboardHeight 384 px (128 dp at density 3): going from 2000 to 1200
              // px gives 2000 > 1584, so shown; going from 1200 to 2000 gives 1584 < 2000, so
              // hidden; a 100 px change does neither.
              if (lastVisibleDecorViewHeight > visibleDecorViewHeight + keyboardHeight) {
                ShippingSellerDeclineReasonDisplayer.this.onKeyboardShown();
              } else if (lastVisibleDecorViewHeight + keyboardHeight < visibleDecorViewHeight) {
                ShippingSellerDeclineReasonDisplayer.this.onKeyboardHidden();
              }
            }

            // Save current decor view height for the next call.
            lastVisibleDecorViewHeight = visibleDecorViewHeight;
          }
        });
  }

  /**
   * Expanded entry mode: the suggestion list and explanatory text disappear, the input grows to
   * six lines, and the send button becomes the only action.
   */
  private void onKeyboardShown() {
    // hide the suggested decline reasons
    reasonRecyler.setVisibility(View.GONE);
    reasonText.setHint("");
    reasonText.setLines(6);
    personKnowText.setVisibility(View.GONE);
    sendButton.setVisibility(View.VISIBLE);

  }

  /**
   * Restores compact mode and puts back the reason list or the send button, depending on which
   * initializer ran.
   */
  private void onKeyboardHidden() {
    if (adapter != null) {
      reasonRecyler.setVisibility(View.VISIBLE);
      sendButton.setVisibility(View.GONE);
    } else {
      reasonRecyler.setVisibility(View.GONE);
      sendButton.setVisibility(View.VISIBLE);
    }
    personKnowText.setVisibility(View.VISIBLE);
    reasonText.setLines(1);
    reasonText.setHint(R.string.ask_suggested_response_message_hint);
  }

  public void showReasonTextError() {
    reasonText.setError(R.string.shipping_decline_reason_error);
  }

  public void finish() {
    activity.finish();
  }
}
