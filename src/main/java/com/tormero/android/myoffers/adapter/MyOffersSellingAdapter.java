/*
 * Adapts the selling list on top of ItemListAdapter and adds up to two full-width header rows: a
 * payments banner and a performance dashboard banner. The header check first runs when
 * setEmptyStateAndListenerInfo injects the dependencies, then again before every data reload, and
 * flags keep each header from being added twice. The payments header starts with a sentinel
 * balance and asks mosModel to load account data. The model's onPaymentAccountInformationReady
 * callback then stores the real balance and redraws that header. View types are layout resource
 * ids, which onCreateViewHolder maps to the matching holder.
 */
package com.tormero.android.myoffers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.SellerAdsPromosStatus;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData;
import com.tormero.android.eventsV2.data.event.ui.MyOffersUIEventData;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.myoffers.dagger.MyOffersComponent;
import com.tormero.android.myoffers.models.MyOffersSellingModel;
import com.tormero.android.payments.utils.PaymentHelper;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.viewholders.Result;
import com.squareup.picasso.Picasso;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class MyOffersSellingAdapter extends ItemListAdapter implements
    MyOffersSellingModel.MyOffersSellingPaymentsObserver {

  /**
   * Sentinel meaning no deposit is available. A balance of zero or below is replaced by it, and
   * the banner then shows the verified message with no price.
   */
  private static final double NO_PAYMENTS_DEPOSIT_AMOUNT = -1.0;
  private MyOffersSellingModel mosModel;
  /**
   * Set in setEmptyStateAndListenerInfo and handed to every item row holder, so rows created
   * before that call receive null.
   */
  private MyOffersComponent component;
  /**
   * The injected fields stay null until setEmptyStateAndListenerInfo calls component.inject. The
   * dashboard holder uses eventRouter and activityController in its bind and click handling.
   */
  @Inject
  EventRouter eventRouter;
  @Inject
  GateHelper gateHelper;
  @Inject
  ActivityController activityController;

  /**
   * These guards make updateHeadersIfNeeded add each header at most once, however many reloads
   * occur.
   */
  private boolean hasPerfDashBanner = false;
  private boolean hasPaymentsBanner = false;
  /**
   * Read once at construction, so a later change in what the payment helper reports is not picked
   * up.
   */
  private boolean shouldShowPaymentsInfo;

  public MyOffersSellingAdapter(MyOffersSellingModel model, ImageUtil imageUtil,
                                Context context, PaymentHelper paymentHelper, Picasso picasso) {
    super(model, imageUtil, context, picasso);
    this.mosModel = model;
    this.shouldShowPaymentsInfo = paymentHelper.shouldShowPaymentsInfo();
  }

  /**
   * Call this before the headers or the dashboard holder are needed, because injection and the
   * first header check happen here.
   */
  public void setEmptyStateAndListenerInfo(EmptyStateInformationWrapper emptyStateInfo,
      ItemsListListener itemsGridListener, MyOffersComponent component) {
    super.setEmptyStateAndListenerInfo(emptyStateInfo, itemsGridListener);
    this.component = component;
    component.inject(this);
    updateHeadersIfNeeded();
  }

  /**
   * Walks the headers in order, counting them, until it finds the PaymentsResult. That header
   * index is then used as the adapter position to redraw. For example, if payments is the first
   * header, resultCount stays 0 and position 0 is notified. If no payments header exists, nothing
   * happens.
   */
  @Override
  public void onPaymentAccountInformationReady(float userAccountBalance) {
    Iterator<Result> resultsIterator = getHeaderResultsIterator();
    int resultCount = 0;
    while (resultsIterator.hasNext()) {
      Result result = resultsIterator.next();
      if (result instanceof PaymentsResult) {
        PaymentsResult paymentsResult = (PaymentsResult) result;
        paymentsResult.setUserAccountBalance(userAccountBalance > 0
            ? userAccountBalance : NO_PAYMENTS_DEPOSIT_AMOUNT);
        this.notifyItemChanged(resultCount);
        break;
      }
      ++resultCount;
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The base class's staggered row type is inflated here with the selling list layout and bound
    // by the selling row holder.
    if (viewType == R.layout.myoffers_row_staggered) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.my_offers_selling_list_view, parent, false);
      return new MyOffersSellingItemListViewHolder(view, itemsGridListener, component);
    } else if (viewType == R.layout.my_offers_selling_payments_banner) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.my_offers_selling_payments_banner, parent, false);
      return new PaymentsBannerViewHolder(view);
    } else if (viewType == R.layout.my_offers_selling_performance_dashboard_banner) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.my_offers_selling_performance_dashboard_banner, parent, false);
      return new PerformanceDashboardViewHolder(view);
    }

    // Any other view type falls back to the base adapter.
    return super.onCreateViewHolder(parent, viewType);
  }

  @Override
  void onBindBaseViewHolder(BaseViewHolder holder, int position) {
    if (holder instanceof MyOffersSellingItemListViewHolder) {
      // Hides the separator under the last item: with 5 items, position 4 gets GONE and the others
      // get VISIBLE. With a null model, every separator stays visible.
      if (this.model != null && position == this.model.getCount() - 1) {
        ((MyOffersSellingItemListViewHolder) holder).itemSeparator.setVisibility(View.GONE);
      } else {
        ((MyOffersSellingItemListViewHolder) holder).itemSeparator.setVisibility(View.VISIBLE);
      }
    }
    super.onBindBaseViewHolder(holder, position);
  }

  /**
   * Decides whether a row must be rebound. Promo array lengths are compared only when both items
   * have the whole chain down to a non-null promos array; otherwise that check is skipped.
   */
  @Override
  boolean areItemContentsTheSame(Item o1, Item o2) {
    boolean areContentsTheSame = true;

    if (o1.getItemActions() != null && o2.getItemActions() != null &&
        o1.getItemActions().getItemPromos() != null &&
        o2.getItemActions().getItemPromos() != null &&
        o1.getItemActions().getItemPromos().getPromos() != null &&
        o2.getItemActions().getItemPromos().getPromos() != null) {
      areContentsTheSame &= o1.getItemActions().getItemPromos().getPromos().length ==
          o2.getItemActions().getItemPromos().getPromos().length;
    }

    // Combines state, title, id, paid flag, discussion count, view count and first photo. The
    // first photos are compared with ==, meaning by reference, with null standing in when there
    // are no photos.
    areContentsTheSame &= o1.getState() == o2.getState() &&
        StringUtils.equals(o1.getTitle(), o2.getTitle()) &
        o1.getId() == o2.getId() &
        o1.isPaid() == o2.isPaid() &
        o1.getDiscussionCount() == o2.getDiscussionCount() &
        o1.getViewCountOverall() == o2.getViewCountOverall() &
        (o1.getPhotos() != null && o1.getPhotos().length > 0 ? o1.getPhotos()[0] : null) ==
            (o2.getPhotos() != null && o2.getPhotos().length > 0 ? o2.getPhotos()[0] : null);

    // Counts active seller-ad promotions, with 0 for items without a valid list, so an empty list
    // and a missing list compare equal.
    areContentsTheSame &= (itemHasValidActivePromos(o1) ?
        o1.getPurchasedPromos().getActive().getSellerAd().getPromotions().size() : 0) ==
        (itemHasValidActivePromos(o2) ?
            o2.getPurchasedPromos().getActive().getSellerAd().getPromotions().size() : 0);
    return areContentsTheSame;
  }

  /**
   * True only when purchased promos, the active set, its seller ad and the promotions list all
   * exist and the list is non-empty.
   */
  private boolean itemHasValidActivePromos(Item item) {
    boolean hasValidActivePromos = (item.getPurchasedPromos() != null &&
        item.getPurchasedPromos().getActive() != null);
    if (hasValidActivePromos) {
      SellerAdsPromosStatus sellerAdsPromosStatus = item.getPurchasedPromos().getActive()
          .getSellerAd();
      hasValidActivePromos = sellerAdsPromosStatus != null &&
          sellerAdsPromosStatus.getPromotions() != null &&
          sellerAdsPromosStatus.getPromotions().size() > 0;
    }

    return hasValidActivePromos;
  }

  /**
   * Headers are only ever added here, never removed. The dashboard header depends on the model
   * reporting promoted items, so it may first appear on a later reload.
   */
  private void updateHeadersIfNeeded() {
    if (shouldShowPaymentsInfo && !hasPaymentsBanner) {
      addHeader(new PaymentsResult(NO_PAYMENTS_DEPOSIT_AMOUNT));
      // The load starts only after the payments header exists, so the callback has a header to
      // update.
      mosModel.loadPaymentAccountData();
      hasPaymentsBanner = true;
    }
    if (mosModel.hasPromotedItems() && !hasPerfDashBanner) {
      addHeader(new PerformanceDashboardResult());
      hasPerfDashBanner = true;
    }
  }

  @Override
  public void onReloadAllData(List<Item> newData, List<Item> oldItems) {
    // The header check runs before the base reload, so a dashboard header enabled by the new data
    // is added first.
    updateHeadersIfNeeded();
    super.onReloadAllData(newData, oldItems);
  }

  /**
   * Header row data holding the balance for the payments banner. Its type is the banner layout id
   * that onCreateViewHolder matches.
   */
  private static class PaymentsResult extends Result {
    private double userAccountBalance;

    PaymentsResult(double userAccountBalance) {
      this.userAccountBalance = userAccountBalance;
    }

    void setUserAccountBalance(double userAccountBalance) {
      this.userAccountBalance = userAccountBalance;
    }

    double getUserAccountBalance() {
      return this.userAccountBalance;
    }

    @Override
    @LayoutRes
    public int getType() {
      return R.layout.my_offers_selling_payments_banner;
    }
  }

  /**
   * Header row with no data; only its type, the dashboard layout id, matters.
   */
  private static class PerformanceDashboardResult extends Result {
    @Override
    @LayoutRes
    public int getType() {
      return R.layout.my_offers_selling_performance_dashboard_banner;
    }
  }

  private class PaymentsBannerViewHolder extends HeaderViewHolder {
    private TextView infoText;
    private TextView price;
    private View paymentsContainer;

    PaymentsBannerViewHolder(View resultView) {
      super(resultView);
      this.infoText = (TextView) resultView.findViewById(R.id.payments_banner_text);
      this.price = (TextView) resultView.findViewById(R.id.payments_banner_price);
      this.paymentsContainer = resultView.findViewById(R.id.payments_banner_container);
      // Taps go through ThrottleClickListener to the list listener's payments callback.
      this.paymentsContainer.setOnClickListener(new ThrottleClickListener() {
        @Override
        public void onClicked(View v) {
          itemsGridListener.onPaymentsBannerPressed();
        }
      });

      // The cast requires a StaggeredGridLayoutManager parent. Full span stretches the banner
      // across all columns.
      StaggeredGridLayoutManager.LayoutParams lp =
          (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
      lp.setFullSpan(true);
    }

    @Override
    void bind(Result result) {
      if (result instanceof PaymentsResult) {
        double price = ((PaymentsResult) result).getUserAccountBalance();
        // An exact comparison is reliable here because the sentinel is stored unchanged rather
        // than computed.
        if (price != NO_PAYMENTS_DEPOSIT_AMOUNT) {
          this.infoText.setText(R.string.ready_for_deposit);
          this.price.setText(PriceFormatterUtil.priceForDisplay(price));
          return;
        }
      }
      // Also reached for any non-payments result, which shows the verified text and clears the
      // price.
      this.infoText.setText(R.string.my_account_payments_verified);
      this.price.setText("");
    }
  }

  private class PerformanceDashboardViewHolder extends HeaderViewHolder {

    PerformanceDashboardViewHolder(View resultView) {
      super(resultView);
      StaggeredGridLayoutManager.LayoutParams lp =
          (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
      lp.setFullSpan(true);

      // A tap logs a click event and then opens the performance dashboard screen.
      resultView.setOnClickListener(new ThrottleClickListener() {
        @Override
        public void onClicked(View v) {
          ClientUIEventData clientUIEventData = new MyOffersUIEventData.Builder()
              .setElementType(ElementType.Button)
              .setActionType(ActionType.Click)
              .setScreenName("MyOffersSelling")
              .setElementName("PromotionResults")
              .build();
          eventRouter.onEvent(clientUIEventData);
          activityController.launchPerformanceDashboardActivity();
        }
      });
    }

    @Override
    void bind(Result result) {
      // Logs a Show event on every bind, so a banner rebound several times is reported several
      // times.
      ClientUIEventData clientUIEventData = new MyOffersUIEventData.Builder()
          .setElementType(ElementType.Button)
          .setActionType(ActionType.Show)
          .setScreenName("MyOffersSelling")
          .setElementName("PromotionResults")
          .build();
      eventRouter.onEvent(clientUIEventData);
    }
  }
  
}
