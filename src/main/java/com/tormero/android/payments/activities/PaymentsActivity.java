package com.tormero.android.payments.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.payments.Payment;
import com.tormero.android.navigation.RootElement;
import com.tormero.android.payments.fragments.AccountsFragment;
import com.tormero.android.payments.fragments.PaymentHistoryFragment;
import com.tormero.android.views.SlidingTabLayout;

/**
 * The payments hub: an accounts tab (payment and deposit methods, instant payouts) and a history
 * tab (past transactions). The "tab" extra picks the tab shown first (0 accounts, 1 history) and
 * "instantPayoutsToggle" asks the accounts tab to switch instant payouts on.
 */
public class PaymentsActivity extends BaseTormeRoActivity
        implements PaymentHistoryFragment.OnFragmentPaymentHistoryListener,
        AccountsFragment.OnFragmentInteractionListener {

    static final int TAB_ACCOUNTS = 0;
    static final int TAB_HISTORY = 1;

    /**
     * Lets the accounts tab receive the intents and results this activity gets.
     */
    public interface AccountsFragmentActivityListener {
        void onNewIntent(Intent intent);

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    private AccountsFragmentActivityListener accountsFragmentActivityListener;
    private ViewPager viewPager;
    // what the next context menu is for: the deposit account row, or a payment method and its state
    private boolean contextMenuForDepositMethod;
    private boolean paymentMethodIsDefault;
    private boolean paymentMethodIsWallet;

    public static Uri createUri() {
        return new Uri.Builder()
                .appendPath("payments")
                .build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigator.setAnalyticsIdentifier("Payments").setRootElement(RootElement.PAYMENTS);
        navigator.setTitle(R.string.payments_title);

        final int startingTab = getIntent().getIntExtra("tab", TAB_ACCOUNTS);
        final boolean toggleInstantPayouts = getIntent().getBooleanExtra("instantPayoutsToggle", false);
        viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                if (position == TAB_HISTORY) {
                    return PaymentHistoryFragment.newInstance();
                }
                return AccountsFragment.newInstance(startingTab == TAB_ACCOUNTS, toggleInstantPayouts);
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == TAB_HISTORY ? R.string.payments_tab_history
                                                         : R.string.payments_tab_accounts);
            }
        });
        SlidingTabLayout tabs = findViewById(R.id.sliding_tabs);
        tabs.setDistributeEvenly(true);
        tabs.setViewPager(viewPager);
        if (savedInstanceState == null && startingTab == TAB_HISTORY) {
            viewPager.setCurrentItem(TAB_HISTORY);
        }
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_payments;
    }

    public void setAccountsFragmentActivityListener(AccountsFragmentActivityListener listener) {
        this.accountsFragmentActivityListener = listener;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.hasExtra("tab")) {
            viewPager.setCurrentItem(intent.getIntExtra("tab", TAB_ACCOUNTS));
        }
        if (accountsFragmentActivityListener != null) {
            accountsFragmentActivityListener.onNewIntent(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (accountsFragmentActivityListener != null) {
            accountsFragmentActivityListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void openContextMenuForDepositMethod(View v) {
        contextMenuForDepositMethod = true;
        openContextMenu(v);
    }

    @Override
    public void openContextMenuForPaymentMethod(View v) {
        contextMenuForDepositMethod = false;
        openContextMenu(v);
    }

    @Override
    public void setContextMenuForPaymentMethodState(boolean isDefault, boolean isGooglePayOrSamsungPay) {
        paymentMethodIsDefault = isDefault;
        paymentMethodIsWallet = isGooglePayOrSamsungPay;
    }

    /**
     * The accounts tab handles the chosen item. A default method offers no "make default", and a
     * wallet (Google Pay, Samsung Pay) is not a stored card, so it offers no "delete".
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        if (contextMenuForDepositMethod) {
            menu.add(Menu.NONE, R.id.menu_account_tab_deposit_change, Menu.NONE, R.string.payments_menu_deposit_change);
            return;
        }
        if (!paymentMethodIsDefault) {
            menu.add(Menu.NONE, R.id.menu_account_tab_card_default, Menu.NONE, R.string.payments_menu_card_default);
        }
        if (!paymentMethodIsWallet) {
            menu.add(Menu.NONE, R.id.menu_account_tab_card_delete, Menu.NONE, R.string.payments_menu_card_delete);
        }
    }

    @Override
    public void onItemSelected(Item item, Payment payment) {
        activityController.goToPaymentReceipt(payment.getId());
    }
}
