/*
 * Shows a dialog confirming a subscription purchase, with either one item image or up to five
 * images and a message. The Builder packs the items and the one-item flag into a Parcelable
 * SubscriptionParams stored in the fragment arguments. It hands Picasso, the ResourceProvider and
 * the OK click listener to the instance through setters, so those live only in fields and not in
 * the arguments. onCreateView reads the arguments, picks the one-item or five-item layout and
 * loads images with Picasso. The dialog dismisses itself in onPause.
 */
package com.tormero.android.itempromo.displayer;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.tormero.R;
import com.tormero.android.itempromo.dto.PromotedItem;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.RoundedCornersTransform;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.TormeRoDialogInterface;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SubscriptionPurchaseConfirmationDialogFragment extends DialogFragment implements
    TormeRoDialogInterface {
  /**
   * The Bundle key under which build() stores the SubscriptionParams that onCreateView reads.
   */
  protected static final String PARAM_KEY = "param_key";

  protected ConstraintLayout singleItemContainer;
  protected ConstraintLayout fiveItemContainer;
  protected TextView dialogBody;
  protected TormeRoPrimaryButton okButton;
  protected Picasso picasso;
  protected ResourceProvider resourceProvider;
  protected ThrottleClickListener onClickListener;

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    // No title bar and a transparent window background, so only the inflated layout's own shape is
    // visible.
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    this.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TormeRoDialogTheme);
    // Tapping outside does not close the dialog, so the user must press OK or leave the screen.
    dialog.setCanceledOnTouchOutside(false);
    return dialog;
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_subscription_purchase_dialog, container, false);
    View content = view.findViewById(R.id.container_view);
    singleItemContainer = (ConstraintLayout) content.findViewById(R.id.single_item_container);
    fiveItemContainer = (ConstraintLayout) content.findViewById(R.id.five_item_container);
    dialogBody = (TextView) content.findViewById(R.id.dialog_body);
    okButton = (TormeRoPrimaryButton) content.findViewById(R.id.dialog_ok_button);
    // The listener comes from the field that the Builder sets before the fragment is shown. If it
    // is set later, the button keeps the old value.
    okButton.setOnClickListener(onClickListener);
    // Expects arguments from Builder.build(). If the fragment is created another way,
    // getArguments() returns null and this line throws.
    SubscriptionParams params = getArguments().getParcelable(PARAM_KEY);
    if (params != null) {
      // In the one-item case, only the first item is used. A non-null list must have at least one
      // element, or get(0) throws.
      if (params.flagIsOneItem) {
        PromotedItem item = null;
        if (params.promotedItems != null) {
          item = params.promotedItems.get(0);
        }
        setOneItemView(item);
      } else {
        setFiveItemView(params.promotedItems);
      }
    }

    return view;
  }

  public void setOnClickListener(ThrottleClickListener onClickListener) {
    this.onClickListener = onClickListener;
  }

  private void setOneItemView(PromotedItem item) {
    fiveItemContainer.setVisibility(View.GONE);
    singleItemContainer.setVisibility(View.VISIBLE);
    dialogBody.setText(R.string.subscription_purchase_one_message);
    // A null item still shows the single container and message, but no image request is made.
    if (item != null) {
      ImageView itemImage = (ImageView) singleItemContainer.findViewById(R.id.item_image);
      // Picasso sizes the image to the view, center-crops it, shows a placeholder while loading
      // and rounds the corners.
      picasso.load(item.getImgPermalinkSmall())
          .fit()
          .centerCrop()
          .placeholder(R.drawable.default_item_image_placeholder)
          .transform(new RoundedCornersTransform())
          .into(itemImage);
    }
  }

  private void setFiveItemView(ArrayList<PromotedItem> promotedItems) {
    singleItemContainer.setVisibility(View.GONE);
    fiveItemContainer.setVisibility(View.VISIBLE);
    // A null list shows the five-item container but leaves the body text and images as inflated.
    if (promotedItems != null) {
      // Exactly five slots. Items beyond the fifth are ignored.
      ImageView[] itemImages = {
          (ImageView) fiveItemContainer.findViewById(R.id.item_image1),
          (ImageView) fiveItemContainer.findViewById(R.id.item_image2),
          (ImageView) fiveItemContainer.findViewById(R.id.item_image3),
          (ImageView) fiveItemContainer.findViewById(R.id.item_image4),
          (ImageView) fiveItemContainer.findViewById(R.id.item_image5)
      };
      // Counts only null entries within the visited range. A list shorter than five does not add
      // to this count.
      int numberOfItemsMissing = 0;
      int i = 0;
      // Visits min(5, size) entries. For example, a list of three with the second one null loads
      // images 1 and 3 and gives numberOfItemsMissing = 1. Three non-null items give 0, so the
      // five-item message is shown.
      while (i < itemImages.length && i < promotedItems.size()) {
        PromotedItem item = promotedItems.get(i);
        if (item != null) {
          picasso.load(item.getImgPermalinkSmall())
              .fit()
              .centerCrop()
              .placeholder(R.drawable.default_item_image_placeholder)
              .transform(new RoundedCornersTransform())
              .into(itemImages[i]);
        } else {
          ++numberOfItemsMissing;
        }
        ++i;
      }
      if (numberOfItemsMissing == 0) {
        dialogBody.setText(R.string.subscription_purchase_five_message);
      } else {
        // Formats the message with the count as text and the quantity string that ResourceProvider
        // picks for that count. This path needs resourceProvider, which build() does not check.
        String message = getString(R.string.subscription_purchase_mis_not_enough_items,
            Integer.toString(numberOfItemsMissing),
            resourceProvider.getQuantityString(R.plurals.item, numberOfItemsMissing)
        );
        dialogBody.setText(message);
      }
    }
  }

  private void setPicasso(Picasso picasso) {
    this.picasso = picasso;
  }

  private void setResourceProvider(ResourceProvider resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  /**
   * The part of the dialog's input that is saved in the arguments Bundle. flagIsOneItem defaults
   * to true, so a Builder that never calls setIsOneItem shows the one-item layout.
   */
  protected static class SubscriptionParams implements Parcelable {
    ArrayList<PromotedItem> promotedItems;
    boolean flagIsOneItem = true;

    public SubscriptionParams() {

    }

    public int describeContents() {
      return 0;
    }

    /**
     * The write order, list then flag, must match SubscriptionParams(Parcel).
     */
    public void writeToParcel(Parcel dest, int flags) {

      // A null list is written as a marker and read back as null by createTypedArrayList, which
      // the null checks in onCreateView rely on.
      dest.writeTypedList(this.promotedItems);
      dest.writeByte(flagIsOneItem ? (byte) 1 : (byte) 0);
    }

    protected SubscriptionParams(Parcel in) {

      this.promotedItems = in.createTypedArrayList(PromotedItem.CREATOR);
      flagIsOneItem = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SubscriptionParams> CREATOR
        = new Parcelable.Creator<SubscriptionParams>() {
      public SubscriptionParams createFromParcel(Parcel source) {
        return new SubscriptionParams(source);
      }

      public SubscriptionParams[] newArray(int size) {
        return new SubscriptionParams[size];
      }
    };
  }

  /**
   * Closes the dialog whenever the host pauses, so it does not stay on screen after the user
   * leaves.
   */
  @Override
  public void onPause() {
    dismiss();
    super.onPause();
  }


  /**
   * Collects the dialog's inputs. build() puts the items and the flag into the arguments and
   * passes the rest to the new instance through setters.
   */
  public static class Builder {
    SubscriptionParams params;
    Picasso picasso;
    ResourceProvider resourceProvider;
    ThrottleClickListener onClickListener;

    public Builder() {
      this.params = new SubscriptionParams();
    }

    public Builder setPromotedItems(ArrayList<PromotedItem> promotedItems) {
      this.params.promotedItems = promotedItems;
      return this;
    }

    public Builder setIsOneItem(boolean flagIsOneItem) {
      this.params.flagIsOneItem = flagIsOneItem;
      return this;
    }

    public Builder setOnClickListener(ThrottleClickListener otherListener) {
      this.onClickListener = otherListener;
      return this;
    }

    public Builder setPicasso(Picasso picasso) {
      this.picasso = picasso;
      return this;
    }

    public Builder setResourceProvider(ResourceProvider resourceProvider) {
      this.resourceProvider = resourceProvider;
      return this;
    }

    /**
     * Returns null when the listener or Picasso is missing, so callers must check the result. A
     * null resourceProvider is passed through unchecked.
     */
    public SubscriptionPurchaseConfirmationDialogFragment build() {
      Bundle args = new Bundle();
      args.putParcelable(PARAM_KEY, params);


      if ((onClickListener == null) || (picasso == null)) {
        return null;
      }

      SubscriptionPurchaseConfirmationDialogFragment dialog =
          new SubscriptionPurchaseConfirmationDialogFragment();
      dialog.setPicasso(picasso);
      dialog.setResourceProvider(resourceProvider);
      dialog.setArguments(args);
      dialog.setOnClickListener(onClickListener);

      return dialog;
    }
  }

}
