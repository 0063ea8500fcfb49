/*
 * Shows a list of offer price adjustments, each row a name and an amount, where the amount can be
 * swapped for a loading-dots animation. setAdjustments wraps each incoming PriceLabel in an
 * AdjustmentResult and rebinds, and onBindViewHolder passes the row's result to ViewHolder.bind.
 * Every row reads the adapter-level shouldShowAnimation flag. startLoadingDotsAnimation and
 * stopLoadingDotsAnimation flip that flag and rebind all rows, swapping amounts for dots or back.
 * Each holder registers itself as the animation callback when it is built, so the last one created
 * is the one called.
 */
package com.tormero.android.payments.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.dto.payments.PriceLabel;
import com.tormero.android.payments.utils.LoadingDotsAnimationLayout;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.viewholders.BaseViewHolder;
import com.tormero.android.viewholders.Result;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;

public class OfferAdjustmentsListAdapter extends RecyclerView.Adapter<OfferAdjustmentsListAdapter.ViewHolder> {

  /**
   * Row model holding one adjustment. getType returns 0 for every row and the adapter does not
   * override getItemViewType, so one row layout serves all rows.
   */
  static class AdjustmentResult extends Result {
    private PriceLabel adjustment;

    AdjustmentResult(PriceLabel adjustment) {
      this.adjustment = adjustment;
    }

    public PriceLabel getAdjustment() {
      return adjustment;
    }

    @Override
    public int getType() {
      return 0;
    }
  }

  /**
   * Owned by the adapter and rebuilt on each setAdjustments call, so later changes to the caller's
   * list do not reach the rows.
   */
  private ArrayList<AdjustmentResult> offerAdjustments = new ArrayList<>();

  /**
   * Read at bind time by every row, so a change takes effect on a row only once that row is
   * rebound.
   */
  private boolean shouldShowAnimation;
  /**
   * Holds the most recently built holder. Each holder's callback writes the shared adapter flag,
   * so which holder is stored does not change the outcome.
   */
  private LoadingDotsAnimationCallbacks animationCallbackListerner;

  private interface LoadingDotsAnimationCallbacks {
    void startAnimation();

    void stopAnimation();
  }

  class ViewHolder extends BaseViewHolder<AdjustmentResult> implements
      LoadingDotsAnimationCallbacks {

    TextView priceLabel;
    TextView typeText;
    LoadingDotsAnimationLayout loadingDotsAnimationLayout;

    public ViewHolder(View view) {
      super(view);
      priceLabel = view.findViewById(R.id.price_label);
      typeText = view.findViewById(R.id.type_text);
      loadingDotsAnimationLayout =
          view.findViewById(R.id.loading_dots_animation);
      // Each new holder replaces the previous registration, so the listener is non-null once any
      // row has been created.
      registerToAnimationCallback(this);
    }

    @Override
    public void bind(BaseViewHolder baseViewHolder, AdjustmentResult result) {
      PriceLabel adjustment = result.getAdjustment();
      if (adjustment != null && adjustment.getValue() != null) {
        // Falls back to 0.0 when the value is not numeric. "12.50" gives 12.5, while "abc" is
        // reported as non-fatal and the row shows a formatted zero.
        Double adjustmentValue = 0.0;
        try {
          adjustmentValue = Double.parseDouble(adjustment.getValue());
        } catch (NumberFormatException e) {
          LogHelper.eReportNonFatal(getClass(),
              new Exception("Number format exception in offer adjustment adapter in inspect and pay"
                  + " for item flow"));
        }
        // While animating, the dots replace the amount but the adjustment name still shows.
        if (shouldShowAnimation) {
          priceLabel.setVisibility(View.GONE);
          loadingDotsAnimationLayout.setVisibility(View.VISIBLE);
          loadingDotsAnimationLayout.startLoadingDotsAnimation();
        } else {
          priceLabel.setVisibility(View.VISIBLE);
          loadingDotsAnimationLayout.setVisibility(View.GONE);
          // Holders are recycled, so a row that was animating has its dots stopped here as well as
          // hidden.
          loadingDotsAnimationLayout.stopLoadingDotsAnimation();
          priceLabel.setText(PriceFormatterUtil.priceForDisplayWithCents(adjustmentValue));
        }
        typeText.setVisibility(View.VISIBLE);
        typeText.setText(adjustment.getName());
      } else {
        // A null adjustment or a null value hides both text views instead of showing a zero
        // amount.
        DeveloperUtil.Assert(false,
            "Received invalid price adjustment from backend - " + result.getAdjustment());
        LogHelper.eReportNonFatal(getClass(),
            new Exception("null offerAdjustment used in adapter"));
        typeText.setVisibility(View.GONE);
        priceLabel.setVisibility(View.GONE);
      }
    }

    @Override
    public void startAnimation() {
      // Writes the outer adapter's field, not a per-row one, so every row picks it up on its next
      // bind.
      shouldShowAnimation = true;
    }

    @Override
    public void stopAnimation() {
      shouldShowAnimation = false;
    }
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    return new ViewHolder(
        LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.list_item_offer_adjustment_item, viewGroup, false));
  }

  @Override
  public void onBindViewHolder(OfferAdjustmentsListAdapter.ViewHolder viewHolder, int position) {
    viewHolder.bind(viewHolder, offerAdjustments.get(position));
  }

  @Override
  public int getItemCount() {
    return offerAdjustments.size();
  }

  /**
   * A null list empties the adapter. Each element, even a null one, becomes a row, and null rows
   * take the invalid-adjustment branch in bind.
   */
  public void setAdjustments(ArrayList<PriceLabel> priceLabels) {
    offerAdjustments.clear();
    if (priceLabels != null) {
      for (PriceLabel adjustment : priceLabels) {
        offerAdjustments.add(new AdjustmentResult(adjustment));
      }
    }
    notifyDataSetChanged();
  }

  public void startLoadingDotsAnimation() {
    // Before any holder exists the flag is set directly, so rows created later pick it up.
    if (animationCallbackListerner == null) {
      shouldShowAnimation = true;
      return;
    }
    // Rebinding every row after the flag flips makes each visible row pick up the new animation
    // state.
    animationCallbackListerner.startAnimation();
    notifyDataSetChanged();
  }

  public void stopLoadingDotsAnimation() {
    if (animationCallbackListerner == null) {
      shouldShowAnimation = false;
      return;
    }
    animationCallbackListerner.stopAnimation();
    notifyDataSetChanged();
  }

  private void registerToAnimationCallback(
      LoadingDotsAnimationCallbacks animationCallbackListerner) {
    this.animationCallbackListerner = animationCallbackListerner;
  }
}
