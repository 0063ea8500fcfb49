/*
 * Carries the data for a return's self-resolution screen (a nested ReturnData record plus a
 * returnView string) and lets it travel between Android components as a Parcel. Each of the three
 * Parcelable types writes its fields in a fixed order in writeToParcel, and its CREATOR reads them
 * back in exactly that order, so any added, removed or reordered field must change both sides
 * together. The outer object nests ReturnData through writeParcelable, and ReturnData nests its
 * list of ReturnReasonOption through writeTypedList. Dates cross the Parcel as epoch milliseconds,
 * with -1 standing for null.
 */
package com.tormero.android.dto;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.shipping.models.SelfResolutionModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SelfResolutionData implements Parcelable {

    /**
     * May be null; writeParcelable then records a null marker, and the creator reads null back.
     */
    private ReturnData returnData;
    /**
     * Passed through as an opaque string; nothing here interprets it.
     */
    private String returnView;

    public ReturnData getReturnData() {
        return returnData;
    }

    public String getReturnView() {
        return returnView;
    }

    /**
     * Exposes only getters; the CREATOR below fills its private fields, which it may assign
     * directly because it sits inside the same outer class.
     */
    public static class ReturnData implements Parcelable {
        private String returnId;
        private String paymentId;
        private String itemId;
        private String itemTitle;
        private String itemPrice;
        private Uri sellerImageUrl;
        private Uri buyerImageUrl;
        private Uri itemImageUrl;
        /**
         * Each Date field here may be null; writeToParcel writes null as -1, and the CREATOR maps
         * -1 back to null.
         */
        private Date inspectionExpirationTime;
        private Date inspectionTime;
        /**
         * Day counts are plain ints, so an absent value is 0 rather than null.
         */
        private int inspectionWindowDays;
        private Date buyerRequestReturnExpirationTime;
        private Date buyerRequestReturnTime;
        private Date sellerRequestReturnTime;
        private Date buyerProtectionClaimExpirationTime;
        private Date sellerAcceptReturnExpirationTime;
        private int sellerAcceptReturnWindowDays;
        private String buyerName;
        private String buyerEmail;
        private String returnReason;
        private String returnAmount;
        private String buyerDebitAmount;
        private String sellerPayout;
        private boolean showCanSendPhotosLabel;
        /**
         * Can be null, for example when the Parcel carried a null list; getReturnReasonOptions
         * hides that from callers.
         */
        private List<ReturnReasonOption> returnReasonOptions;
        private String returnReasonDescription;

        public String getReturnId() {
            return returnId;
        }

        public String getPaymentId() {
            return paymentId;
        }

        public String getItemId() {
            return itemId;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public String getItemPrice() {
            return itemPrice;
        }

        public Uri getSellerImageUrl() {
            return sellerImageUrl;
        }

        public Uri getBuyerImageUrl() {
            return buyerImageUrl;
        }

        public Uri getItemImageUrl() {
            return itemImageUrl;
        }

        public Date getInspectionExpirationTime() {
            return inspectionExpirationTime;
        }

        public int getInspectionWindowDays() {
            return inspectionWindowDays;
        }

        public int getSellerAcceptReturnWindowDays() {
            return sellerAcceptReturnWindowDays;
        }

        public Date getBuyerRequestReturnExpirationTime() {
            return buyerRequestReturnExpirationTime;
        }

        public Date getSellerAcceptReturnExpirationTime() {
            return sellerAcceptReturnExpirationTime;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public String getBuyerEmail() {
            return buyerEmail;
        }

        public String getReturnReason() {
            return returnReason;
        }

        public String getReturnAmount() {
            return returnAmount;
        }

        public String getBuyerDebitAmount() {
            return buyerDebitAmount;
        }

        public Date getInspectionTime() {
            return inspectionTime;
        }

        public Date getBuyerRequestReturnTime() {
            return buyerRequestReturnTime;
        }

        public Date getSellerRequestReturnTime() {
            return sellerRequestReturnTime;
        }

        public Date getBuyerProtectionClaimExpirationTime() {
            return buyerProtectionClaimExpirationTime;
        }

        public String getSellerPayout() {
            return sellerPayout;
        }

        public boolean showCanSendPhotosLabel() {
            return showCanSendPhotosLabel;
        }

        public String getReturnReasonDescription() {
            return returnReasonDescription;
        }

        /**
         * A null list yields a fresh empty ArrayList on every call, so items added to that result
         * are not kept; a non-null list is returned itself, and changes to it persist.
         */
        public List<ReturnReasonOption> getReturnReasonOptions() {
            if (returnReasonOptions == null) {
                return new ArrayList<>();
            }
            return returnReasonOptions;
        }

        @Override
        public int describeContents() {
            // 0 because none of the fields holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(returnId);
            dest.writeString(paymentId);
            dest.writeString(itemId);
            dest.writeString(itemTitle);
            dest.writeString(itemPrice);
            // Uri is itself Parcelable; writeParcelable also accepts null and records it, so
            // readParcelable returns null.
            dest.writeParcelable(sellerImageUrl, flags);
            dest.writeParcelable(buyerImageUrl, flags);
            dest.writeParcelable(itemImageUrl, flags);
            // Null becomes -1, otherwise the epoch milliseconds; for example, a Date at 1000 ms
            // writes 1000 and reads back as new Date(1000).
            dest.writeLong(inspectionExpirationTime != null ? inspectionExpirationTime.getTime() : -1);
            dest.writeLong(inspectionTime != null ? inspectionTime.getTime() : -1);
            dest.writeInt(inspectionWindowDays);
            dest.writeLong(buyerRequestReturnExpirationTime != null ? buyerRequestReturnExpirationTime.getTime() : -1);
            dest.writeLong(buyerRequestReturnTime != null ? buyerRequestReturnTime.getTime() : -1);
            // sellerAcceptReturnExpirationTime goes before sellerRequestReturnTime, unlike the
            // field declarations, and the reader follows this same order.
            dest.writeLong(sellerAcceptReturnExpirationTime != null ? sellerAcceptReturnExpirationTime.getTime() : -1);
            dest.writeLong(sellerRequestReturnTime != null ? sellerRequestReturnTime.getTime() : -1);
            dest.writeLong(buyerProtectionClaimExpirationTime != null ? buyerProtectionClaimExpirationTime.getTime() : -1);
            dest.writeInt(sellerAcceptReturnWindowDays);
            dest.writeString(buyerName);
            dest.writeString(buyerEmail);
            dest.writeString(returnReason);
            dest.writeString(returnAmount);
            dest.writeString(buyerDebitAmount);
            dest.writeString(sellerPayout);
            dest.writeString(returnReasonDescription);
            // Booleans go as one byte, 1 or 0; the reader compares it against 0.
            dest.writeByte(showCanSendPhotosLabel ? (byte) 1 : (byte) 0);
            // A null list is written as a -1 length, which createTypedArrayList turns back into
            // null rather than an empty list.
            dest.writeTypedList(returnReasonOptions);
        }

        public static final Parcelable.Creator<ReturnData> CREATOR = new Parcelable.Creator<ReturnData>() {
            @Override
            public ReturnData createFromParcel(Parcel in) {
                // Starts from the default constructor and assigns each field in the same sequence
                // writeToParcel used.
                ReturnData data = new ReturnData();
                data.returnId = in.readString();
                data.paymentId = in.readString();
                data.itemId = in.readString();
                data.itemTitle = in.readString();
                data.itemPrice = in.readString();
                // Uri's class loader is passed so readParcelable can find the Uri creator.
                data.sellerImageUrl = in.readParcelable(Uri.class.getClassLoader());
                data.buyerImageUrl = in.readParcelable(Uri.class.getClassLoader());
                data.itemImageUrl = in.readParcelable(Uri.class.getClassLoader());
                long inspectionExpiration = in.readLong();
                // -1 marks a null Date; any other value is rebuilt as epoch milliseconds.
                data.inspectionExpirationTime = inspectionExpiration == -1 ? null : new Date(inspectionExpiration);
                long inspectionTime = in.readLong();
                data.inspectionTime = inspectionTime == -1 ? null : new Date(inspectionTime);
                data.inspectionWindowDays = in.readInt();
                long buyerRequestReturnExpiration = in.readLong();
                data.buyerRequestReturnExpirationTime = buyerRequestReturnExpiration == -1 ? null : new Date(buyerRequestReturnExpiration);
                long buyerRequestReturnTime = in.readLong();
                data.buyerRequestReturnTime = buyerRequestReturnTime == -1 ? null : new Date(buyerRequestReturnTime);
                // This slot holds the fifth Date written, sellerAcceptReturnExpirationTime,
                // whatever the local variable is called.
                long sellerRequestReturnExpiration = in.readLong();
                data.sellerAcceptReturnExpirationTime = sellerRequestReturnExpiration == -1 ? null : new Date(sellerRequestReturnExpiration);
                long sellerRequestReturnTime = in.readLong();
                data.sellerRequestReturnTime = sellerRequestReturnTime == -1 ? null : new Date(sellerRequestReturnTime);
                long bpClaimExpiration = in.readLong();
                data.buyerProtectionClaimExpirationTime = bpClaimExpiration == -1 ? null : new Date(bpClaimExpiration);
                data.sellerAcceptReturnWindowDays = in.readInt();
                data.buyerName = in.readString();
                data.buyerEmail = in.readString();
                data.returnReason = in.readString();
                data.returnAmount = in.readString();
                data.buyerDebitAmount = in.readString();
                data.sellerPayout = in.readString();
                data.returnReasonDescription = in.readString();
                // Any nonzero byte counts as true.
                data.showCanSendPhotosLabel = in.readByte() != 0;
                data.returnReasonOptions = in.createTypedArrayList(ReturnReasonOption.CREATOR);
                return data;
            }

            @Override
            public ReturnData[] newArray(int size) {
                return new ReturnData[size];
            }
        };
    }

    /**
     * One return reason a user can pick; it is written and read as four strings in the order
     * title, subtitle, returnFlow, bpClaimReason.
     */
    public static class ReturnReasonOption implements Parcelable {
        private String title;
        private String subtitle;
        private String returnFlow;
        private String bpClaimReason;

        /**
         * Builds a new SelfResolutionModel.Reason from the title alone on every call; subtitle,
         * returnFlow and bpClaimReason are not passed on.
         */
        public SelfResolutionModel.Reason getReason() {
            return new SelfResolutionModel.Reason(title);
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getReturnFlow() {
            return returnFlow;
        }

        public String getBpClaimReason() {
            return bpClaimReason;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(subtitle);
            dest.writeString(returnFlow);
            dest.writeString(bpClaimReason);
        }

        public static final Parcelable.Creator<SelfResolutionData.ReturnReasonOption> CREATOR = new Parcelable.Creator<SelfResolutionData.ReturnReasonOption>() {
            @Override
            public SelfResolutionData.ReturnReasonOption createFromParcel(Parcel in) {
                // Reads the four strings in the order writeToParcel wrote them.
                ReturnReasonOption option = new ReturnReasonOption();
                option.title = in.readString();
                option.subtitle = in.readString();
                option.returnFlow = in.readString();
                option.bpClaimReason = in.readString();
                return option;
            }

            @Override
            public SelfResolutionData.ReturnReasonOption[] newArray(int size) {
                return new SelfResolutionData.ReturnReasonOption[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores ReturnData's class name before its fields and allows null; the
        // reader needs a class loader that can resolve that name.
        dest.writeParcelable(returnData, flags);
        dest.writeString(returnView);
    }

    public static final Parcelable.Creator<SelfResolutionData> CREATOR = new Parcelable.Creator<SelfResolutionData>() {
        @Override
        public SelfResolutionData createFromParcel(Parcel in) {
            SelfResolutionData data = new SelfResolutionData();
            // ReturnData's class loader resolves the class name that writeParcelable stored.
            data.returnData = in.readParcelable(SelfResolutionData.ReturnData.class.getClassLoader());
            data.returnView = in.readString();
            return data;
        }

        @Override
        public SelfResolutionData[] newArray(int size) {
            return new SelfResolutionData[size];
        }
    };
}
