/*
 * Holds the price lines of an offer (offer price, buyer total, overall total and a list of
 * adjustment labels) and moves them across Android Parcels. writeToParcel emits the three
 * PriceLabels, then a count, then that many adjustment labels. CREATOR reads them back in the same
 * order into a fresh instance, so the two sides must change together.
 */
package com.tormero.android.dto.payments;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OfferSummary implements Parcelable {
    private PriceLabel offerPrice;
    private PriceLabel totalBuyerAmount;
    private PriceLabel totalAmount;

    private ArrayList<PriceLabel> adjustments;

    public static final Parcelable.Creator<OfferSummary> CREATOR = new Parcelable.Creator<OfferSummary>() {
        public OfferSummary createFromParcel(Parcel in) {
            OfferSummary offerSummary = new OfferSummary();

            offerSummary.offerPrice = in.readParcelable(PriceLabel.class.getClassLoader());
            offerSummary.totalBuyerAmount = in.readParcelable(PriceLabel.class.getClassLoader());
            offerSummary.totalAmount = in.readParcelable(PriceLabel.class.getClassLoader());

            // The count drives the loop. With 2 adjustments, the writer emits 2 followed by two
            // labels, and this reads the int and then exactly two labels. A zero count, including
            // one from a null list, yields an empty list.
            int adjustmentsSize = in.readInt();
            offerSummary.adjustments = new ArrayList<>();
            for (int i = 0; i < adjustmentsSize; i++) {
                offerSummary.adjustments.add(in.readParcelable(PriceLabel.class.getClassLoader()));
            }

            return offerSummary;
        }

        public OfferSummary[] newArray(int size) {
            return new OfferSummary[size];
        }
    };

    public PriceLabel getOfferPrice() {
        return offerPrice;
    }

    public PriceLabel getTotalBuyerAmount() {
        return totalBuyerAmount;
    }

    public PriceLabel getTotalAmount() {
        return totalAmount;
    }

    public ArrayList<PriceLabel> getAdjustments() {
        return adjustments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.offerPrice, flags);
        dest.writeParcelable(this.totalBuyerAmount, flags);
        dest.writeParcelable(this.totalAmount, flags);

        // A null adjustments list is written as a count of 0; copies rebuilt from a Parcel always have a list.
        dest.writeInt(this.adjustments == null ? 0 : this.adjustments.size());
        for (int i = 0 ; this.adjustments != null && i < this.adjustments.size(); i++) {
            dest.writeParcelable(this.adjustments.get(i), flags);
        }
    }
}
