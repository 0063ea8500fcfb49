/*
 * Renders a list of payment transactions, each row showing an item photo, a title, the payment
 * date and an amount, and passes a row click to the controller. For a non-null entry,
 * onBindViewHolder fills every part through the update helpers. For a null entry it clears every
 * part through the clear helpers, so a recycled row keeps no data from an earlier position. The
 * controller decides whether a payment status is deposit pending. userUtilProvider decides whether
 * the item is the user's own, which chooses both the amount shown and whether the image overlay
 * appears.
 */
package com.tormero.android.payments.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.dto.payments.PaymentHistory;
import com.tormero.android.payments.controller.PaymentHistoryController;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.squareup.picasso.Picasso;

import hirondelle.date4j.DateTime;

import java.util.List;
import java.util.Locale;

public class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.ViewHolder>
{

  /**
   * Stored by reference, not copied. getItemCount treats a null list as empty.
   */
  private List<PaymentHistory> transactions;
  private Context context;
  private PaymentHistoryController controller;
  private Picasso picassoInstance;
  private UserUtilProvider userUtilProvider;

  public PaymentHistoryAdapter(Context context, List<PaymentHistory> transactions,
      PaymentHistoryController controller, Picasso picassoInstance,
      UserUtilProvider userUtilProvider)
  {
    this.transactions = transactions;
    this.context = context;
    this.controller = controller;
    this.picassoInstance = picassoInstance;
    this.userUtilProvider = userUtilProvider;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    View view = LayoutInflater.from(context).inflate(R.layout.fragment_payment_history_item, null);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position)
  {
    final PaymentHistory history = transactions.get(position);

    if (history != null) {
      // Image View
      updateImageView(holder, history);

      // Title View
      updateTitleView(holder, history);

      // Date View
      updateDateView(holder, history);

      // Price View
      updatePriceView(holder, history);

      // A new listener per bind captures this row's history. Clicks on rows without a payment do
      // nothing.
      holder.view.setOnClickListener(new ThrottleClickListener() {
        @Override
        public void onClicked(View v) {
          if (history.getPayment() != null) {
            controller.selectTransaction(history.getItem(), history.getPayment());
          }
        }
      });
    } else {
      clearImageView(holder);
      clearTitleView(holder);
      clearDateView(holder);
      clearPriceView(holder);
      // Removing the listener keeps a recycled row from still opening the transaction bound to it
      // earlier.
      holder.view.setOnClickListener(null);
    }
  }

  private void clearPriceView(ViewHolder holder)
  {
    holder.price.setText("");
  }

  private void clearDateView(ViewHolder holder)
  {
    holder.date.setText("");
  }

  private void clearTitleView(ViewHolder holder)
  {
    holder.title.setText("");
  }

  private void clearImageView(ViewHolder holder)
  {
    // Cancelling first stops a still-pending Picasso load for an earlier row from landing in this
    // ImageView after it has been cleared.
    picassoInstance.cancelRequest(holder.image);
    holder.image.setImageResource(0);
    clearImageOverlay(holder);
  }

  private void clearImageOverlay(ViewHolder holder)
  {
    holder.overlay.setVisibility(View.INVISIBLE);
  }

  private void updateDateView(ViewHolder holder, PaymentHistory history)
  {
    DateUtils dateUtils = new DateUtils(new ResourceProvider.Impl(context));
    if (history.getPayment() != null && history.getPayment().getPaymentDate() != null) {
      DateTime date = history.getPayment().getPaymentDate();

      // In date4j patterns, text between vertical bars is literal, MMM is the short month name and
      // D is the day without padding. If getDateSuffix returns "rd" for March 3, the row reads
      // "Mar 3rd". Locale.ENGLISH keeps month names in English whatever the device language.
      String datePattern = String.format("MMM D|%s|", dateUtils.getDateSuffix(date));

      holder.date.setText(date.format(datePattern, Locale.ENGLISH));
    } else {
      clearDateView(holder);
    }
  }

  private void updateTitleView(ViewHolder holder, PaymentHistory history)
  {
    if (StringUtils.isNotEmpty(history.getTitle())) {
      // Html.fromHtml renders any markup in the title instead of showing the tags.
      holder.title.setText(Html.fromHtml(history.getTitle()));
    } else {
      clearTitleView(holder);
    }
  }

  private void updateImageView(ViewHolder holder, PaymentHistory history)
  {
    // Only the first photo is used. Each check guards the next, so a missing item, an empty photo
    // array or a missing list URL clears the image instead of throwing.
    if (history.getItem() != null
        && history.getItem().getPhotos() != null
        && history.getItem().getPhotos().length > 0
        && history.getItem().getPhotos()[0].getListUrl() != null) {

      picassoInstance.load(history.getItem().getPhotos()[0].getListUrl())
          .fit()
          .centerCrop()
          .into(holder.image);

      // The overlay is decided only when an image loads. In every other case clearImageView hides
      // it.
      updateImageOverlay(holder, history);
    } else {
      clearImageView(holder);
    }
  }

  /**
   * The amount depends on the user's side of the sale. For their own item it is the seller payout,
   * otherwise the buyer debit amount. Either string is inserted into the currency_format_usd
   * resource, and a missing payment, blank amount or missing item clears the price.
   */
  private void updatePriceView(ViewHolder holder, PaymentHistory history)
  {
    if (history.getItem() != null) {
      if (userUtilProvider.isMyItem(history.getItem())) {
        if (history.getPayment() != null
            && StringUtils.isNotBlank(history.getPayment().getSellerPayout())) {
          holder.price
              .setText(context.getString(R.string.currency_format_usd,
                  history.getPayment().getSellerPayout()));
        } else {
          clearPriceView(holder);
        }
      } else {
        if (history.getPayment() != null && StringUtils
            .isNotBlank(history.getPayment().getBuyerDebitAmount())) {
          holder.price
              .setText(
                  context.getString(R.string.currency_format_usd,
                      history.getPayment().getBuyerDebitAmount()));
        } else {
          clearPriceView(holder);
        }
      }
    } else {
      clearPriceView(holder);
    }
  }

  private void updateImageOverlay(ViewHolder holder, PaymentHistory history)
  {
    // The overlay shows only when the controller reports the payment as deposit pending and the
    // item is the user's own. For another user's item it stays hidden.
    if (history.getPayment() != null && controller
        .isDepositPending(history.getPayment().getPaymentStatus())) {
      if (history.getItem() != null && userUtilProvider.isMyItem(history.getItem())) {
        holder.overlay.setVisibility(View.VISIBLE);
      } else {
        clearImageOverlay(holder);
      }
    } else {
      clearImageOverlay(holder);
    }
  }

  @Override
  public int getItemCount()
  {
    return transactions == null ? 0 : transactions.size();
  }

  /**
   * Looks up the row's views once at creation so that binding does no lookups.
   */
  class ViewHolder extends RecyclerView.ViewHolder
  {
    View view;
    ImageView image;
    TextView title;
    TextView date;
    TextView price;
    TextView overlay;
    public ViewHolder(View view)
    {
      super(view);
      this.view = view;
      image = view.findViewById(R.id.transaction_image);
      title = view.findViewById(R.id.transaction_title);
      date = view.findViewById(R.id.transaction_date);
      price = view.findViewById(R.id.transaction_price);
      overlay = view.findViewById(R.id.transaction_image_overlay);
    }
  }
}
