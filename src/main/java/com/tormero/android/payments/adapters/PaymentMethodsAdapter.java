/*
 * Supplies rows for a list of saved payment methods. Each row shows a card image, a name, the
 * card's last four digits, and badges for the default and expired methods. getView reuses a
 * recycled row through the ViewHolder kept in its tag, then picks one of four layouts: credit
 * card, Google Pay wallet, Samsung Pay wallet, or a fully hidden row for anything else. Rows are
 * recycled, so every branch sets the visibility of each view it relies on.
 */
package com.tormero.android.payments.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.dto.CreditCard;
import com.tormero.android.dto.payments.PaymentMethod;
import com.tormero.android.payments.utils.PaymentHelper;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.StringUtils;

import java.util.List;

public class PaymentMethodsAdapter extends BaseAdapter
{

  private LayoutInflater inflater;
  private List<PaymentMethod> paymentMethods;
  private Context context;
  private PaymentHelper paymentHelper;

  /**
   * The list is kept by reference. The inflater and PaymentHelper are built from the application
   * context.
   */
  public PaymentMethodsAdapter(Context context, List<PaymentMethod> paymentMethods,
      UserUtilProvider userUtilProvider)
  {
    this.paymentMethods = paymentMethods;
    inflater = LayoutInflater.from(context.getApplicationContext());
    this.context = context;
    paymentHelper = PaymentHelper.init(context.getApplicationContext(), userUtilProvider);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    ViewHolder holder;
    // A new row has its views looked up once and stored as the tag, and a recycled row reads them
    // back, so lookups run only when no row is available to reuse.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.credit_card_row, null);
      holder = new ViewHolder();
      holder.creditCardImage = (ImageView) convertView.findViewById(R.id.card_image);
      holder.cardInfo = (TextView) convertView.findViewById(R.id.card_info);
      holder.lastFour = (TextView) convertView.findViewById(R.id.card_last_4);
      holder.maskedNumber = convertView.findViewById(R.id.card_last_masked);
      holder.defaultCard = convertView.findViewById(R.id.card_default);
      holder.expiredCard = convertView.findViewById(R.id.card_expired);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    PaymentMethod paymentMethod = paymentMethods.get(position);
    // Set first for every row, but the final branch hides the badge again for unsupported types.
    if (paymentMethod.isDefaultPaymentMethod()) {
      holder.defaultCard.setVisibility(View.VISIBLE);
    } else {
      holder.defaultCard.setVisibility(View.GONE);
    }
    // A credit card takes priority over the type string, so a method with a card is drawn as a
    // card whatever its type.
    if (paymentMethod.getCreditCard() != null) {
      holder.setAllVisible();
      CreditCard creditCard = paymentMethod.getCreditCard();
      if (StringUtils.isNotEmpty(creditCard.getCardType())) {
        holder.maskedNumber.setVisibility(View.VISIBLE);
        holder.lastFour.setVisibility(View.VISIBLE);
        //lookup image
        int imageResourceId =
            paymentHelper.getCreditCardSmallImageResource(creditCard.getCardType());
        // A result of 0 or less hides the image, so no recycled row's icon is left showing.
        if (imageResourceId > 0) {
          holder.creditCardImage.setVisibility(View.VISIBLE);
          holder.creditCardImage.setImageResource(imageResourceId);
        } else {
          holder.creditCardImage.setVisibility(View.GONE);
        }
      } else {
        holder.creditCardImage.setVisibility(View.GONE);
      }
      holder.cardInfo.setText(creditCard.getDisplayName());
      holder.lastFour.setText(creditCard.getLastFour());
      if (creditCard.isExpired()) {
        holder.expiredCard.setVisibility(View.VISIBLE);
      } else {
        holder.expiredCard.setVisibility(View.GONE);
      }
    } else if (paymentMethod.getType().equals("googlepaycard")) {
      holder.setAllVisible();
      holder.expiredCard.setVisibility(View.GONE);
      holder.creditCardImage.setImageResource(R.drawable.ic_google_pay);
      holder.cardInfo.setText(context.getString(R.string.pay_payment_title_wallet_google_pay));
      holder.maskedNumber.setVisibility(View.GONE);
      holder.lastFour.setVisibility(View.GONE);
    } else if (paymentMethod.getType().equals("samsungpaycard")) {
      holder.setAllVisible();
      holder.expiredCard.setVisibility(View.GONE);
      holder.creditCardImage.setImageResource(R.drawable.ic_samsung_pay);
      holder.cardInfo.setText(context.getString(R.string.pay_payment_title_wallet_samsung_pay));
      holder.maskedNumber.setVisibility(View.GONE);
      holder.lastFour.setVisibility(View.GONE);
    } else {
      // Unknown types hide all six views, leaving an empty row instead of stale data.
      holder.setAllInvisible();
    }
    return convertView;
  }

  @Override
  public PaymentMethod getItem(int position)
  {
    return paymentMethods.get(position);
  }

  @Override
  public int getCount()
  {
    // A null list counts as empty here, though getItem still needs a non-null list.
    return paymentMethods != null ? paymentMethods.size() : 0;
  }

  @Override
  public long getItemId(int position) {return position;}

  /**
   * Only swaps the reference. Nothing here notifies the list, so rows change only after
   * notifyDataSetChanged is called on this adapter.
   */
  public void setPaymentMethods(List<PaymentMethod> paymentMethods)
  {
    this.paymentMethods = paymentMethods;
  }

  public void clear()
  {
    // Empties the list object that was handed in, so the caller's list is emptied too. A null list
    // throws here.
    paymentMethods.clear();
  }

  static class ViewHolder
  {
    ImageView creditCardImage;
    TextView cardInfo;
    TextView lastFour;
    View maskedNumber;
    View defaultCard;
    View expiredCard;

    /**
     * Shows the four main views and leaves the default and expired badges to the caller.
     */
    void setAllVisible()
    {
      creditCardImage.setVisibility(View.VISIBLE);
      cardInfo.setVisibility(View.VISIBLE);
      maskedNumber.setVisibility(View.VISIBLE);
      lastFour.setVisibility(View.VISIBLE);
    }

    void setAllInvisible()
    {
      creditCardImage.setVisibility(View.GONE);
      cardInfo.setVisibility(View.GONE);
      maskedNumber.setVisibility(View.GONE);
      lastFour.setVisibility(View.GONE);
      defaultCard.setVisibility(View.GONE);
      expiredCard.setVisibility(View.GONE);
    }
  }
}
