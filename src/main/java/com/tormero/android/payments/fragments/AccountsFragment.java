/*
 * Shows a payments account screen: a header with the held balance, a cash-out control, the deposit
 * account and an optional instant payouts switch, above a list of saved payment methods with an
 * add-card footer. onStart loads the account info from PaymentService and starts observing the
 * Google Pay and Samsung Pay helpers. updateUI renders only once the account response has
 * succeeded and both wallet helpers report a state above 1, so whichever of those three arrives
 * last draws the screen. Rendering copies the response into fields (deposit method, information
 * needed, user data, balance) that the click handlers read later. Row taps record the chosen
 * payment method for the host's context menu, whose items come back through onContextItemSelected
 * to set a default or delete, after which the account info is reloaded; the instant payouts switch
 * detaches its own listeners while a change is pending and reattaches them when the server answers
 * or the change is reverted.
 */
package com.tormero.android.payments.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.gson.Gson;
import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dto.DepositMethod;
import com.tormero.android.dto.EmptyResponse;
import com.tormero.android.dto.InformationNeeded;
import com.tormero.android.dto.InstantPayoutsPayload;
import com.tormero.android.dto.PostingShippingInfo;
import com.tormero.android.dto.payments.PaymentAccountResponse;
import com.tormero.android.dto.payments.PaymentMethod;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.fragments.dialog.TormeRoDialogFragment;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.payments.activities.PaymentsActivity;
import com.tormero.android.payments.adapters.PaymentMethodsAdapter;
import com.tormero.android.payments.dagger.DaggerPaymentComponent;
import com.tormero.android.payments.dagger.PaymentModule;
import com.tormero.android.payments.data.PaymentUserData;
import com.tormero.android.payments.ewallets.GooglePayHelper;
import com.tormero.android.payments.ewallets.GooglePayStateObserver;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.payments.samsungPay.SamsungPayHelper;
import com.tormero.android.payments.utils.P2pPaymentsUtil;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.shipping.data.ShippingInfoModel;
import com.tormero.android.tooltips.TooltipHelper;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.RxUtil;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.utils.math.NumberUtils;
import com.tormero.android.views.NonUnderliningClickableSpan;
import com.dalrevo.android.utils.ItemPostPropertiesPrefs;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

import hirondelle.date4j.DateTime;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountsFragment extends Fragment implements SamsungPayHelper.SamsungPayHelperObserver,
    GooglePayStateObserver {

  /**
   * Argument key for the tab flag; the instant payouts flag instead uses the literal key
   * "instantPayoutsToggle" in newInstance, onCreate and onNewIntent, so those three spellings must
   * stay in step.
   */
  private static final String IS_SELECTED_TAB = "isSelectedTab";

  private ListView paymentMethodsListView;
  private View headerView;
  private View footerView;
  private View paymentMethodDivider;
  private TextView balanceTextView;
  private View cashoutButton;
  private View cashoutPending;
  private View cashoutContainer;
  private TextView depositAccountDescTextView;
  private TextView depositAccountLastFourTextView;
  private View depositAccountCarrot;
  private View depositAccountContainer;
  private View errorIcon;
  private View errorPopUp;
  private TextView errorLabel;
  private View progressBarContainer;
  /**
   * Last parsed balance; storeLocalData overwrites it only when the response balance passes
   * NumberUtils.isNumber, so a rejected value keeps the previous amount (0 before any load).
   */
  private float balance;
  /**
   * First deposit method of the latest response that listed one; null means no deposit account,
   * which drives the deposit header, the cash-out button and the instant payouts checks.
   */
  private DepositMethod depositMethod;
  /**
   * Payment method of the row last tapped or long-pressed; setPaymentMethodAsDefault and
   * deletePaymentMethod send this value's id, so those context menu actions depend on a row
   * selection having set it first.
   */
  private PaymentMethod paymentMethod;
  /**
   * Copy of the response's information-needed list, or null when that list is missing or empty, so
   * a non-null value means at least one item is still required.
   */
  private ArrayList<InformationNeeded> informationNeeded;
  /**
   * Latest account response, kept even when unsuccessful so that updateUI can re-check it whenever
   * a wallet state changes.
   */
  private PaymentAccountResponse paymentAccountResponse;
  private PaymentUserData paymentUserData;
  private PaymentMethodsAdapter adapter;
  private boolean isSelectedTab;

  /**
   * Held so each request can be cancelled: the toggle request before a newer toggle, the account
   * request on stop or reload, and the default/delete request when the view is destroyed.
   */
  private Subscription instantPayoutsToggleSubscription;
  private Subscription getAccountInfoSubscription;
  private Subscription paymentMethodModificationSubscription;
  private SamsungPayHelper samsungPayHelper;
  private GooglePayHelper googlePayHelper;
  /**
   * Gate result read in onCreate; when false the instant payouts views are hidden and the switch,
   * subtext and listeners are never looked up, so later switch access is kept behind this flag.
   */
  private boolean showInstantPayoutsToggle;
  private View instantPayoutsDivider;
  private View instantPayoutsLayout;
  private SwitchCompat instantPayoutsSwitch;
  /**
   * Kept as a field so deactivateInstantPayoutsSwitch can detach it and
   * reactivateInstantPayoutsSwitch can put the same instance back.
   */
  private CompoundButton.OnCheckedChangeListener instantPayoutSwitchChangeListener;
  private View freeTrialIndicator;
  private TextView instantPayoutsSubtext;
  private ThrottleClickListener instantPayoutsClickListener;
  /**
   * Free trial end parsed from stored shipping info, or null when none is stored or the stored
   * value is blank; it picks which of the two subtext strings is shown.
   */
  private DateTime instantPayoutsFreeTrialEndTime;
  /**
   * Set from the arguments or a new intent; when true the next full render turns the switch on and
   * sends the opt-in request, then the flag clears itself.
   */
  private boolean shouldAutoToggleInstantPayouts;

  // The payments activity that owns this fragment should implement this interface
  private OnFragmentInteractionListener mListener;

  // Dagger
  @Inject
  EventFactory eventFactory;
  @Inject
  PaymentService paymentService;
  @Inject
  PaymentsClient paymentsClient;
  @Inject
  Gson gson;
  @Inject
  ShippingInfoModel shippingInfoModel;
  @Inject
  GateHelper gateHelper;
  @Inject
  GenericDialogDisplayer genericDialogDisplayer;
  @Inject
  DateUtils dateUtils;
  @Inject
  UserUtilProvider userUtilProvider;
  @Inject
  Picasso picasso;

  private ItemPostPropertiesPrefs mItemPostPropertiesPrefs;

  /**
   * Created in onAttach and cleared in onDetach; used to navigate to the deposit wizard, add-card,
   * KYC, the debit card flow and the instant payouts web view.
   */
  private ActivityController activityController;

  public AccountsFragment() {
    // Required empty public constructor
  }

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @return A new instance of fragment AccountsFragment.
   */
  public static AccountsFragment newInstance(boolean isSelectedTab, boolean triggerInstantPayoutsToggle) {
    AccountsFragment fragment = new AccountsFragment();
    Bundle args = new Bundle();
    args.putBoolean(IS_SELECTED_TAB, isSelectedTab);
    // Read back in onCreate, and may later be replaced through onNewIntent.
    args.putBoolean("instantPayoutsToggle", triggerInstantPayoutsToggle);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments both flags stay false.
    if (getArguments() != null) {
      isSelectedTab = getArguments().getBoolean(IS_SELECTED_TAB, false);
      shouldAutoToggleInstantPayouts = getArguments().getBoolean("instantPayoutsToggle", false);
    }

    // Injection must come first, because gateHelper, gson and dateUtils are all used below. The
    // host must be an TormeRoApplication-backed BaseTormeRoActivity, and also a PaymentsActivity.
    DaggerPaymentComponent.builder()
        .applicationComponent(((TormeRoApplication) getActivity().getApplication())
            .getAppComponent())
        .paymentModule(new PaymentModule(getActivity()))
        .baseTormeRoActivityModule(((BaseTormeRoActivity) getActivity()).getBaseModule())
        .build()
        .inject(this);

    showInstantPayoutsToggle = gateHelper.isInstantPayoutsEnabled();

    mItemPostPropertiesPrefs = ItemPostPropertiesPrefs.init(getContext());
    // Shipping info is stored as JSON in the item-post prefs; a null parse result or a blank end
    // time leaves the free trial end time null.
    PostingShippingInfo postingShippingInfo = gson.fromJson(mItemPostPropertiesPrefs.getShippingInfo(), PostingShippingInfo.class);
    String instantPayoutsFreeTrial = postingShippingInfo != null
        ? postingShippingInfo.getInstantPayoutsFreeTrialEndTime() : null;
    instantPayoutsFreeTrialEndTime = StringUtils.isNotBlank(instantPayoutsFreeTrial)
        ? dateUtils.parseDateTime(instantPayoutsFreeTrial) : null;
    // Registers a forwarder so the host activity can pass its new intents and activity results to
    // this fragment; the cast requires the host to be a PaymentsActivity.
    AccountsFragmentActivityListenerImpl accountsFragmentActivityListener =
        new AccountsFragmentActivityListenerImpl(this);
    ((PaymentsActivity) getActivity())
        .setAccountsFragmentActivityListener(accountsFragmentActivityListener);
    // Both wallet helpers are built once here but are only observed between onStart and onStop.
    googlePayHelper = new GooglePayHelper(paymentsClient, gateHelper, getActivity());
    samsungPayHelper = new SamsungPayHelper(getActivity(), gateHelper);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_accounts, container, false);

    // The header is filled with views by setupDepositHeader and the instant payouts setup before
    // being added, and it is added as non-selectable, so it scrolls with the list without acting
    // as a row.
    paymentMethodsListView = (ListView) view.findViewById(R.id.accounts_payment_methods);
    setupDepositHeader(inflater);
    setupInstantPayoutsContainer();
    paymentMethodsListView.addHeaderView(headerView, null, false);

    // Starts empty; rows are filled in by updateUI once the account data and both wallet states
    // are ready.
    adapter =
        new PaymentMethodsAdapter(getActivity().getApplicationContext(), new ArrayList<>(),
            userUtilProvider);
    paymentMethodsListView.setAdapter(adapter);

    // The footer holds the add-card control and, like the header, is added with null data and is
    // not selectable.
    footerView = inflater.inflate(R.layout.payment_methods_footer, paymentMethodsListView,
        false);
    paymentMethodsListView.addFooterView(footerView, null, false);
    // Must run after the footer exists and relies on mListener, which onAttach has already set.
    setupPaymentMethodListeners();

    progressBarContainer = view.findViewById(R.id.progress_bar_container);

    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Samsung Pay state is requested on each start, the observers let later wallet changes re-run
    // updateUI, and the account request is reissued so returning to the screen shows fresh data.
    samsungPayHelper.determineStateOfSamsungPay();
    samsungPayHelper.addObserver(this);
    googlePayHelper.addObserver(this);
    getPaymentAccountInfo();
  }

  @Override
  public void onStop() {
    // Dropping the observers and the in-flight account request here stops wallet callbacks and the
    // account response from reaching the fragment while it is stopped; onStart restores both.
    samsungPayHelper.removeObserver(this);
    googlePayHelper.removeObserver(this);
    RxUtil.unsubscribeSubscription(getAccountInfoSubscription);
    super.onStop();
  }

  @Override
  public void onDestroyView() {
    // A pending default or delete request survives onStop and is cancelled only once the view goes
    // away.
    RxUtil.unsubscribeSubscription(paymentMethodModificationSubscription);
    super.onDestroyView();
  }

  /**
   * Handles items from the context menu the host opens for a payment row or for the deposit
   * account; default and delete act on the row stored in paymentMethod.
   */
  @Override
  public boolean onContextItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.menu_account_tab_card_default:
        eventFactory.onUIEvent("Payments_UI_Event", "PaymentAccounts", "SetAsDefault",
            ElementType.Button, ActionType.Click);
        setPaymentMethodAsDefault();
        return true;
      case R.id.menu_account_tab_card_delete:
        eventFactory.onUIEvent("Payments_UI_Event", "PaymentAccounts", "DeleteCard",
            ElementType.Button, ActionType.Click);
        showDeletePaymentMethodDialog();
        return true;
      case R.id.menu_account_tab_deposit_change:
        eventFactory.onUIEvent("Payments_UI_Event", "PaymentAccounts", "ChangeDepositAccount",
            ElementType.Button, ActionType.Click);
        // Opens the deposit wizard with the current information-needed list, which may be null.
        activityController.setupDepositWizard(informationNeeded, false);
        return true;
      default:
        return super.onContextItemSelected(item);
    }
  }

  /**
   * Only looks up views; their content is filled later by the update methods once data arrives.
   */
  void setupDepositHeader(LayoutInflater inflater) {
    headerView = inflater
        .inflate(R.layout.fragment_accounts_header_with_deposit, paymentMethodsListView, false);

    paymentMethodDivider = headerView.findViewById(R.id.payment_methods_divider);

    balanceTextView = (TextView) headerView.findViewById(R.id.accounts_cash_held_amount);
    cashoutButton = headerView.findViewById(R.id.accounts_cash_held_button);
    cashoutPending = headerView.findViewById(R.id.accounts_cash_held_pending);
    cashoutContainer = headerView.findViewById(R.id.accounts_cash_held);

    depositAccountDescTextView =
        (TextView) headerView.findViewById(R.id.accounts_deposit_account_description);
    depositAccountLastFourTextView =
        (TextView) headerView.findViewById(R.id.accounts_deposit_account_last_four);
    depositAccountCarrot = headerView.findViewById(R.id.accounts_deposit_account_carrot);
    depositAccountContainer = headerView.findViewById(R.id.accounts_deposit_account);
    errorIcon = headerView.findViewById(R.id.error_icon);
    errorPopUp = headerView.findViewById(R.id.error_pop_up);
    // The error label lives inside the popup, so it is looked up from errorPopUp rather than from
    // the header.
    errorLabel = (TextView) errorPopUp.findViewById(R.id.error_popup_text);
  }

  void setupInstantPayoutsContainer() {
    instantPayoutsLayout = headerView.findViewById(R.id.instant_payouts_container);
    instantPayoutsDivider = headerView.findViewById(R.id.instant_payouts_divider);
    if (!showInstantPayoutsToggle) {
      instantPayoutsLayout.setVisibility(View.GONE);
      instantPayoutsDivider.setVisibility(View.GONE);
    } else {
      instantPayoutsLayout.setVisibility(View.VISIBLE);
      instantPayoutsDivider.setVisibility(View.VISIBLE);
      instantPayoutsSwitch =
        (SwitchCompat) instantPayoutsLayout.findViewById(R.id.fast_deposit_switch);
      freeTrialIndicator = instantPayoutsLayout.findViewById(R.id.free_trial_indicator);
      instantPayoutsSubtext = (TextView) instantPayoutsLayout
        .findViewById(R.id.instant_payouts_subtext);
      // Tapping anywhere in the row flips the switch, which fires the change listener below
      // exactly like a direct tap on the switch; the throttled listener limits rapid repeats.
      instantPayoutsClickListener = new ThrottleClickListener() {
        @Override
        public void onClicked(View v) {
          instantPayoutsSwitch.toggle();
        }
      };

      instantPayoutSwitchChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          // Every user-driven change goes through toggleInstantPayoutsFlag, which first detaches
          // this listener so its own setChecked calls do not re-enter here.
          toggleInstantPayoutsFlag(isChecked);
        }
      };

      instantPayoutsLayout.setOnClickListener(instantPayoutsClickListener);
      instantPayoutsSwitch.setOnCheckedChangeListener(instantPayoutSwitchChangeListener);
      // The subtext is set only once, here, since the free trial end time is fixed after onCreate.
      updateInstantPayoutsSubtext();
    }
  }

  void setupPaymentMethodListeners() {
    footerView.findViewById(R.id.add_card_wrapper).setOnClickListener(
        new ThrottleClickListener() {
          @Override
          public void onClicked(View field) {
            eventFactory.onUIEvent("Payments_UI_Event", "PaymentAccounts", "AddCard",
                ElementType.Button, ActionType.Click);
            activityController.goToAddPaymentMethod();
          }
        }
    );

    // Registration lets the host attach a context menu to the list; a tap opens it explicitly
    // below, while a long press reaches it through the standard context menu path.
    mListener.registerForContextMenu(paymentMethodsListView);
    // A tap stores the row's payment method, tells the host whether it is the default and whether
    // it is a Google Pay or Samsung Pay card, then asks the host to open the menu on that row
    // view.
    paymentMethodsListView.setOnItemClickListener((parent, view, position, id) -> {
          paymentMethod = (PaymentMethod) paymentMethodsListView.getItemAtPosition(position);
          // Header and footer were added with null data, so their positions yield null and are
          // ignored.
          if (paymentMethod == null) return;

          boolean isGooglePayOrSamsungPay = "googlepaycard".equals(paymentMethod.getType())
            || "samsungpaycard".equals(paymentMethod.getType());

          mListener.setContextMenuForPaymentMethodState(paymentMethod.isDefaultPaymentMethod(),
            isGooglePayOrSamsungPay);

          mListener.openContextMenuForPaymentMethod(view);
        }
    );

    // Same preparation as a tap; returning false leaves the long press unconsumed so the
    // registered context menu still opens.
    paymentMethodsListView.setOnItemLongClickListener((parent, view, position, id) -> {
          paymentMethod = (PaymentMethod) paymentMethodsListView.getItemAtPosition(position);
          if (paymentMethod == null) return false;

          boolean isGooglePayOrSamsungPay = "googlepaycard".equals(paymentMethod.getType())
            || "samsungpaycard".equals(paymentMethod.getType());

          mListener.setContextMenuForPaymentMethodState(paymentMethod.isDefaultPaymentMethod(),
            isGooglePayOrSamsungPay);
          return false;
        }
    );
  }

  /**
   * Confirms before deleting; both buttons dismiss the dialog, and only the positive one starts
   * the delete request.
   */
  void showDeletePaymentMethodDialog() {
    TormeRoDialogFragment.Builder builder = new TormeRoDialogFragment.Builder(getContext());
    builder.setTitle(R.string.payments_accounts_alert_delete_card_title);
    builder
        .setMessage(R.string.payments_accounts_alert_delete_card_body);
    builder.setNegativeButton(R.string.cancel,
        oudi -> oudi.dismiss());
    builder.setPositiveButton(R.string.dialog_yes,
        (oudi) -> {
          oudi.dismiss();
          deletePaymentMethod();
        });
    TormeRoDialogFragment dialogFragment = builder.build();
    DialogHelper.show(dialogFragment, getActivity().getSupportFragmentManager());
  }

  /**
   * The progress bar stays up until the subscriber answers; success triggers a reload, which shows
   * progress again and redraws the list from the new response.
   */
  void setPaymentMethodAsDefault() {
    showProgressBar();
    paymentMethodModificationSubscription = paymentService.defaultPaymentMethod(paymentMethod.getId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new PaymentMethodModificationSubscriber(getString(
            R.string.payment_failed_make_default)));
  }

  /**
   * Same flow as setPaymentMethodAsDefault, with the delete request and its own fallback error
   * text.
   */
  void deletePaymentMethod() {
    showProgressBar();
    paymentMethodModificationSubscription = paymentService.deletePaymentMethod(paymentMethod.getId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new PaymentMethodModificationSubscriber(getString(
            R.string.payment_failed_delete)));
  }

  /**
   * Entry point for each reload: on start, and after a successful default or delete.
   */
  void getPaymentAccountInfo() {
    showProgressBar();
    getCombinedAccountAccountInfo();
  }

  private void getCombinedAccountAccountInfo() {
    // Cancelling any previous request keeps at most one account load in flight, so an older
    // response is never delivered after a newer request starts.
    if (getAccountInfoSubscription != null) {
      getAccountInfoSubscription.unsubscribe();
    }

    getAccountInfoSubscription = paymentService.getPaymentAccountInfo()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new PaymentAccountInfoSubscriber());
  }

  /**
   * Shared by default and delete; the message passed in goes to ErrorHelper together with a
   * RetrofitException, while other failures show the generic error dialog instead.
   */
  private class PaymentMethodModificationSubscriber extends Subscriber<EmptyResponse> {
    String defaultErrorMessage;

    public PaymentMethodModificationSubscriber(String defaultErrorMessage) {
      this.defaultErrorMessage = defaultErrorMessage;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
      // alert user update failed
      dismissProgressBar();

      if (e instanceof RetrofitException) {
        DialogHelper.showNeutralErrorDialog(getActivity(),
            getString(R.string.network_generic_error_title),
            ErrorHelper.getErrorMessage((RetrofitException) e, defaultErrorMessage));
      } else {
        DialogHelper.showGenericErrorMessage(getActivity());
      }
    }

    @Override
    public void onNext(EmptyResponse emptyResponse) {
      dismissProgressBar();
      // Success is followed by a full reload rather than editing the list locally.
      getPaymentAccountInfo();
    }
  }

  private class PaymentAccountInfoSubscriber extends Subscriber<PaymentAccountResponse> {
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
      LogHelper.e(this.getClass(), e);
      dismissProgressBar();
      // Clearing the field marks that no account request is in flight.
      getAccountInfoSubscription = null;

      if (e instanceof RetrofitException) {
        DialogHelper.showNeutralErrorDialog(getActivity(),
            getString(R.string.network_generic_error_title), ErrorHelper.getErrorMessage(
            (RetrofitException) e, getString(R.string.payment_failed_add_deposit_default)));
      } else {
        DialogHelper.showNeutralErrorDialog(getActivity(),
            getString(R.string.network_generic_error_title), getString(
            R.string.payment_failed_add_deposit_default));
      }
    }

    @Override
    public void onNext(PaymentAccountResponse paymentAccountResponse) {
      getAccountInfoSubscription = null;
      // Stored before the success check, so updateUI's own guard also sees a failed response and
      // stays idle when a wallet callback arrives later.
      AccountsFragment.this.paymentAccountResponse = paymentAccountResponse;
      if (paymentAccountResponse == null || !paymentAccountResponse.isSuccess()) {
        dismissProgressBar();
        DialogHelper.showNeutralErrorDialog(getActivity(),
            getString(R.string.network_generic_error_title), getString(
            R.string.payment_failed_add_deposit_default));
        return;
      }
      // updateUI can still return early if either wallet state is not ready yet; the wallet
      // callbacks then finish the render.
      updateUI();
    }
  }

  /**
   * Only records the flag; it takes effect on the next full render with the instant payouts row
   * shown. A missing key reads as false, which clears any pending auto-toggle.
   */
  public void onNewIntent(Intent intent) {
    if (intent != null && intent.getExtras() != null) {
      shouldAutoToggleInstantPayouts = intent.getExtras().getBoolean("instantPayoutsToggle");
    }
  }

  /**
   * Wallet state changes re-run the render because updateUI waits for both wallet states as well
   * as for the account response.
   */
  @Override // GooglePayStateObserver
  public void onGooglePayStateChanged() {
    updateUI();
  }

  @Override // SamsungPayHelperObserver
  public void onSamsungPayStateChange() {
    updateUI();
  }

  /**
   * INVISIBLE rather than GONE keeps the list's layout space while the progress container is
   * shown.
   */
  private void showProgressBar() {
    paymentMethodsListView.setVisibility(View.INVISIBLE);
    progressBarContainer.setVisibility(View.VISIBLE);
  }

  private void dismissProgressBar() {
    paymentMethodsListView.setVisibility(View.VISIBLE);
    progressBarContainer.setVisibility(View.INVISIBLE);
  }

  private void updateUI() {
    // Returns until the account response is successful and both wallet helpers report a state
    // above 1; a progress bar already shown stays up meanwhile.
    if (paymentAccountResponse == null
        || !paymentAccountResponse.isSuccess()
        || samsungPayHelper.getSamsungPayState() <= 1
        || googlePayHelper.getCurrentGooglePayState() <= 1) {
      return;
    }

    dismissProgressBar();

    List<PaymentMethod> paymentMethods = paymentAccountResponse.getPaymentMethods();

    // Google Pay and Samsung Pay cards are filtered against each helper's isSupported result by
    // their type strings before the list reaches the adapter.
    P2pPaymentsUtil p2pPaymentsUtil = new P2pPaymentsUtil();
    p2pPaymentsUtil.filterUnsupportedPaymentMethods(paymentMethods, googlePayHelper.isSupported(),
        "googlepaycard");
    p2pPaymentsUtil.filterUnsupportedPaymentMethods(paymentMethods, samsungPayHelper.isSupported(),
        "samsungpaycard");

    // update data and notify data set change
    if (paymentMethods.size() > 0) {
      paymentMethodDivider.setVisibility(View.VISIBLE);
      adapter.setPaymentMethods(paymentMethods);
    } else {
      paymentMethodDivider.setVisibility(View.GONE);
      adapter.clear();
    }
    adapter.notifyDataSetChanged();

    // store local data, update UI for deposit method & balance, & update button enabled state
    if (mListener != null) {
      // storeLocalData must run first, because each update call after it reads the fields it sets.
      storeLocalData(paymentAccountResponse);
      updateDepositAcctUI();
      updateBalanceUI();
      updateCashoutButtonState();
      updateDepositButtonState();
      if (showInstantPayoutsToggle) {
        updateInstantPayoutsState();
      }
    }
  }

  private void updateInstantPayoutsState() {
    // Auto path: listeners are detached so setChecked(true) sends nothing, then the opt-in is sent
    // directly; toggleInstantPayoutsFlag reattaches them on the answer or a revert. Example: with
    // no deposit method, the switch is set on, the revert flips it back off and the add-debit-card
    // dialog appears.
    if (shouldAutoToggleInstantPayouts) {
      deactivateInstantPayoutsSwitch();
      instantPayoutsSwitch.setChecked(true);
      toggleInstantPayoutsFlag(true);
      shouldAutoToggleInstantPayouts = false;
    } else {
      deactivateInstantPayoutsSwitch();
      // The switch is on only when the deposit method supports instant payouts and the user data
      // says opted in; it is set with listeners detached so mirroring the server state sends no
      // request.
      instantPayoutsSwitch.setChecked(depositMethod != null && depositMethod.isInstantPayoutsSupported()
          && paymentUserData != null && paymentUserData.isOptInToInstantPayouts());
      reactivateInstantPayoutsSwitch();
    }
  }

  private void updateInstantPayoutsSubtext() {
    // Example: a stored end time is formatted with the date4j pattern "MMM D YYYY", inserted into
    // the free-trial subtext, and the free trial indicator is shown.
    if (instantPayoutsFreeTrialEndTime != null) {
      String localisedFreeTrialEndTime =
          dateUtils.getFormattedTime(instantPayoutsFreeTrialEndTime, "MMM D YYYY");
      freeTrialIndicator.setVisibility(View.VISIBLE);
      setFormattedSubtext(getString(R.string.instant_payouts_free_trial_subtext, localisedFreeTrialEndTime));
    } else {
      freeTrialIndicator.setVisibility(View.GONE);
      setFormattedSubtext(getString(R.string.instant_payouts_subtext));
    }
  }

  /**
   * Turns the learn-more part of the subtext into a clickable span that opens the instant payouts
   * web view. Precondition: subtext contains the learn-more text, because indexOf supplies the
   * span start.
   */
  private void setFormattedSubtext(String subtext) {
    String linkText = getString(R.string.intant_payouts_learn_more);
    int linkStart = subtext.indexOf(linkText);
    // Example: learn-more text of length 10 found at index 25 gives a span from 25 to 35, end
    // exclusive.
    int linkEnd = linkStart + linkText.length();
    SpannableString subtextSpannable = new SpannableString(subtext);
    NonUnderliningClickableSpan clickableSpan = new NonUnderliningClickableSpan() {
      @Override
      public void onClick(View view) {
        activityController.gotoInstantPayoutsWebview();
      }
    };
    subtextSpannable.setSpan(clickableSpan, linkStart, linkEnd, 0);
    instantPayoutsSubtext.setText(subtextSpannable);
    // LinkMovementMethod lets the span receive taps; the long-click listener returning true
    // consumes long presses on the text.
    instantPayoutsSubtext.setMovementMethod(new LinkMovementMethod());
    instantPayoutsSubtext.setOnLongClickListener(v -> true);
  }

  /**
   * Deposit method, user data and balance are replaced only when the response carries them, so a
   * response without them keeps the earlier values; the information-needed list is always replaced
   * and becomes null when missing or empty.
   */
  void storeLocalData(PaymentAccountResponse paymentAccountResponse) {
    // store deposit method info
    if (paymentAccountResponse.getDepositMethods() != null
        && paymentAccountResponse.getDepositMethods().size() > 0) {
      // Only the first deposit method is kept.
      depositMethod = paymentAccountResponse.getDepositMethods().get(0);
    }

    // store information needed list
    if (paymentAccountResponse.getInformationNeededList() != null
        && paymentAccountResponse.getInformationNeededList().size() > 0) {
      informationNeeded =
          new ArrayList<>(paymentAccountResponse.getInformationNeededList());
    } else {
      informationNeeded = null;
    }

    if (paymentAccountResponse.getPaymentUserData() != null) {
      paymentUserData = paymentAccountResponse.getPaymentUserData();
    }

    // store balance
    if (NumberUtils.isNumber(paymentAccountResponse.getBalance())) {
      // Example: a balance string of "12.5" becomes 12.5f.
      balance = Float.parseFloat(paymentAccountResponse.getBalance());
    }
  }

  /**
   * With a deposit method: shows its last four through the prefix format string, hides
   * depositAccountCarrot, and shows the error popup with a fade animation when the method has an
   * error message. Without one: hides the last four and any error, shows depositAccountCarrot and
   * the account-needed text.
   */
  void updateDepositAcctUI() {
    // update deposit acct
    if (depositMethod != null) {
      depositAccountLastFourTextView.setVisibility(View.VISIBLE);
      depositAccountCarrot.setVisibility(View.GONE);
      depositAccountDescTextView.setText(R.string.payments_accounts_account_number);
      depositAccountLastFourTextView
          .setText(String
              .format(getString(R.string.payments_accounts_account_number_prefix),
                  depositMethod.getLastFour()));

      // if there is an error message, inform the user accordingly
      if (depositMethod.getErrorMessage() != null) {
        Animation fadeInOut = AnimationUtils
            .loadAnimation(getContext(), R.anim.edit_text_error_dialog);
        errorLabel
            .setText(depositMethod.getErrorMessage());
        errorPopUp.setAnimation(fadeInOut);
        errorPopUp.setVisibility(View.VISIBLE);
        errorIcon.setVisibility(View.VISIBLE);
      } else {
        errorLabel
            .setText(null);
        errorPopUp.setVisibility(View.GONE);
        errorIcon.setVisibility(View.GONE);
      }
    } else {
      errorLabel
          .setText(null);
      errorPopUp.setVisibility(View.GONE);
      errorIcon.setVisibility(View.GONE);
      depositAccountLastFourTextView.setVisibility(View.GONE);
      depositAccountCarrot.setVisibility(View.VISIBLE);
      depositAccountDescTextView.setText(R.string.payments_accounts_account_number_needed);
    }
  }

  void updateDepositButtonState() {
    // Reinstalled on each render; the handler reads depositMethod at click time, opening the
    // host's deposit context menu when one exists and the deposit wizard otherwise.
    depositAccountContainer.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onClicked(View v) {
        if (depositMethod != null) {
          mListener.openContextMenuForDepositMethod(v);
        } else {
          eventFactory.onUIEvent("Payments_UI_Event", "PaymentAccounts", "AddDepositAccount",
              ElementType.Button, ActionType.Click);
          activityController.setupDepositWizard(informationNeeded, false);
        }
      }
    });
  }

  void updateBalanceUI() {
    // update balance
    String amount =
        balance % 1 == 0 ? new DecimalFormat("#0").format(balance)
            : new DecimalFormat("#0.00").format(balance);

    balanceTextView.setText(
        String.format(getString(R.string.payments_accounts_account_balance_amount), amount));
  }

  void updateCashoutButtonState() {
    // based on data update button / button container states
    if (depositMethod == null || informationNeeded != null) {
      cashoutPending.setVisibility(View.INVISIBLE);
      cashoutButton.setVisibility(View.VISIBLE);

      // set on click listeners
      cashoutContainer.setOnClickListener(new ThrottleClickListener() {
        @Override
        public void onClicked(View v) {
          if (cashoutButton.getVisibility() == View.VISIBLE) {
            cashoutClicked();
          }
        }
      });

      cashoutButton.setOnClickListener(new ThrottleClickListener() {
        @Override
        public void onClicked(View v) {
          cashoutClicked();
        }
      });
    } else {
      cashoutButton.setVisibility(View.INVISIBLE);
      if (balance > 0) {
        cashoutPending.setVisibility(View.VISIBLE);
      } else {
        cashoutPending.setVisibility(View.INVISIBLE);
      }
    }
  }

  void cashoutClicked() {
    eventFactory
        .onUIEvent("Payments_UI_Event", "PaymentAccounts", "CashOut", ElementType.Button,
            ActionType.Click);

    // Steers the user to the next missing step: the deposit wizard when no deposit method exists,
    // otherwise KYC for the first needed item, and an error dialog asking to contact support when
    // nothing is needed.
    if (depositMethod == null) { // no deposit method
      activityController.setupDepositWizard(informationNeeded, false);
    } else { //Deposit method exists next KYC
      if (informationNeeded != null && informationNeeded.size() > 0) {
        activityController.kyc(informationNeeded.get(0));
      } else {
        DialogHelper
            .showNeutralErrorDialog(getActivity(),
                getString(R.string.network_generic_error_title),
                getString(
                    R.string.network_generic_error_contact_support_message));
      }
    }
  }

  private void toggleInstantPayoutsFlag(boolean newState) {
    // Listeners are detached first so the revert and later setChecked calls do not re-enter this
    // method. Without an instant-payout-capable deposit method, the switch is flipped back and the
    // add-debit-card dialog is shown instead of sending a request.
    deactivateInstantPayoutsSwitch();
    if (depositMethod == null || !depositMethod.isInstantPayoutsSupported()) {
      revertInstantPayoutsSwitch();
      showInstantPayoutsDialog();
      return;
    }

    eventFactory.onPaymentsUiEvent("PaymentAccounts", "FasterDepositSwitch", ElementType.Switch,
        newState ? ActionType.Select : ActionType.Deselect);
    // Any earlier toggle request is cancelled before the new one is sent.
    RxUtil.unsubscribeSubscription(instantPayoutsToggleSubscription);
    instantPayoutsToggleSubscription =
        paymentService.toggleInstantPayouts(new InstantPayoutsPayload(newState))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new InstantPayoutsToggleSubscriber());
  }

  private void showInstantPayoutsDialog() {
    // The dialog's button logs an event and opens the add-debit-card flow; the flag is cleared
    // after showing so a later render does not retry the opt-in.
    genericDialogDisplayer.showSingleButtonDialogWithCloseButton(
        R.string.instant_payouts_dialog_header,
        R.string.instant_payouts_dialog_body,
        R.string.instant_payouts_dialog_button_text, dialog -> {
          eventFactory.onPaymentsUiEvent("PaymentAccounts", "FasterDepositAddDebitCardDialogButton",
              ElementType.Button, ActionType.Click);
          activityController.addDepositMethodDebitCard(true);
        });
    shouldAutoToggleInstantPayouts = false;
  }

  /**
   * Answer to the opt-in or opt-out request: success reattaches the listeners keeping the new
   * switch position, failure flips the switch back before showing an error.
   */
  private class InstantPayoutsToggleSubscriber extends Subscriber<EmptyResponse> {
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
      revertInstantPayoutsSwitch();
      RetrofitException retrofitException = (RetrofitException) e;
      String errorMessage = ErrorHelper.getErrorMessage(retrofitException);
      // An empty message from ErrorHelper falls back to the generic network error text.
      if (StringUtils.isNotEmpty(errorMessage)) {
        genericDialogDisplayer.showAppStyleError(R.string.generic_error_title, errorMessage);
      } else {
        genericDialogDisplayer.showAppStyleError(R.string.network_generic_error_title,
            R.string.network_generic_error_message);
      }
    }

    @Override
    public void onNext(EmptyResponse emptyResponse) {
      reactivateInstantPayoutsSwitch();
      // The tooltip is shown only after instant payouts were turned on.
      if (instantPayoutsSwitch.isChecked()) {
        showInstantPayoutsTooltip();
      }
    }
  }

  @Override // SamsungPayHelper.SamsungPayHelperObserver
  public void onSamsungPayError() {
    // do nothing
  }

  @Override // SamsungPayHelper.SamsungPayHelperObserver
  public void onSamsungPayCancelled() {
    // do nothing
  }

  @Override // SamsungPayHelper.SamsungPayHelperObserver
  public void onSamsungPayTokenGenerated(String token) {
    // do nothing
  }

  @Override // Fragment
  public void onAttach(Context context) {
    // Runs before onCreate, so activityController and mListener exist by the time onCreateView
    // wires the list listeners; a host that does not implement OnFragmentInteractionListener stops
    // here with an exception.
    super.onAttach(context);
    activityController = new ActivityController((FragmentActivity) context);
    if (context instanceof OnFragmentInteractionListener) {
      mListener = (OnFragmentInteractionListener) context;
    } else {
      throw new RuntimeException(
          context.toString() + " must implement OnFragmentInteractionListener");
    }
  }

  @Override // Fragment
  public void onDetach() {
    super.onDetach();
    // With mListener null, updateUI skips its header updates until the fragment is attached again.
    mListener = null;
    activityController = null;
  }

  private void showInstantPayoutsTooltip() {
    // Duration is 4 under test and 3 otherwise.
    int duration = ((TormeRoApplication) getActivity().getApplication()).isUnderTest() ? 4: 3;
    TooltipHelper.builder(getContext())
        .setDuration(duration)
        .setBodyContextId(R.string.instant_payouts_tooltip_text)
        .setLayoutAlignmentRules(new int[] { RelativeLayout.ALIGN_BOTTOM, RelativeLayout.ALIGN_PARENT_RIGHT })
        .setTarget(instantPayoutsSwitch)
        .build()
        .show();
  }

  private void revertInstantPayoutsSwitch() {
    // Flips the switch back while its listeners are still detached, so the flip sends no request,
    // then reattaches them.
    instantPayoutsSwitch.setChecked(!instantPayoutsSwitch.isChecked());
    reactivateInstantPayoutsSwitch();
  }

  private void deactivateInstantPayoutsSwitch() {
    instantPayoutsLayout.setOnClickListener(null);
    instantPayoutsSwitch.setOnCheckedChangeListener(null);
  }

  private void reactivateInstantPayoutsSwitch() {
    instantPayoutsLayout.setOnClickListener(instantPayoutsClickListener);
    instantPayoutsSwitch.setOnCheckedChangeListener(instantPayoutSwitchChangeListener);
  }

  /**
   * Host callbacks for context menus: the fragment registers the list, passes the selected row's
   * default and wallet status, and asks the host to open the menu for a row or for the deposit
   * account.
   */
  public interface OnFragmentInteractionListener {

    void openContextMenuForDepositMethod(View v);

    void openContextMenuForPaymentMethod(View v);

    void registerForContextMenu(View listView);

    void setContextMenuForPaymentMethodState(boolean isDefault, boolean isGooglePayOrSamsungPay);
  }

  /**
   * Static, so it holds only the explicit fragment reference given in onCreate; it forwards the
   * host activity's new intents and activity results to that fragment.
   */
  private static class AccountsFragmentActivityListenerImpl implements
      PaymentsActivity.AccountsFragmentActivityListener {

    private AccountsFragment accountsFragment;

    AccountsFragmentActivityListenerImpl(AccountsFragment accountsFragment) {
      this.accountsFragment = accountsFragment;
    }

    @Override
    public void onNewIntent(Intent intent) {
      accountsFragment.onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
      accountsFragment.onActivityResult(requestCode, resultCode, data);
    }
  }
}
