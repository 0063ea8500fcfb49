/*
 * Holds the state of one self-resolution (return) screen for a transaction so it can be kept and
 * handed between Android components as a Parcelable. An instance starts with only the transaction
 * id. setSelfResolutionData then copies every return detail from a SelfResolutionData response
 * into flat fields and marks the state as loaded. The getters expose those copies, and
 * getReturnView narrows the stored view name to a fixed set of known names. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, with dates carried as epoch
 * milliseconds.
 */
package com.tormero.android.shipping.statemanagers;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.StringDef;

import com.tormero.android.dto.SelfResolutionData;

import java.util.Date;
import java.util.List;

public class SelfResolutionState implements Parcelable {

    /**
     * False until setSelfResolutionData runs. While it is false, getReturnView returns UNKNOWN
     * whatever returnView holds. It is parcelled as the very last byte.
     */
    private boolean hasSelfResolutionData;
    private String transactionId;
    private String returnId;
    /**
     * Raw view name copied from the response. Callers read it through getReturnView, which turns
     * any unlisted or missing value into UNKNOWN.
     */
    private String returnView;
    private String paymentId;
    private String itemId;
    private String itemTitle;
    private String itemPrice;
    private Uri sellerImageUrl;
    private Uri buyerImageUrl;
    private Uri itemImageUrl;
    /**
     * Each of these Date fields may be null, both before data is loaded and when the response
     * leaves it empty. In a parcel, null travels as -1.
     */
    private Date buyerRequestReturnExpirationTime;
    private Date buyerRequestReturnTime;
    private Date sellerAcceptReturnExpirationTime;
    private Date sellerRequestReturnTime;
    private Date inspectionExpirationTime;
    private Date inspectionTime;
    /**
     * Both window-day counts are 0 until setSelfResolutionData copies them from the return data.
     */
    private int inspectionWindowDays;
    private int sellerAcceptReturnWindowDays;
    private String buyerName;
    private String buyerEmail;
    private String returnReason;
    private String returnAmount;
    private String buyerDebitAmount;
    private String sellerPayout;
    private boolean showCanSendPhotosLabel;
    private String returnReasonDescription;
    private Date buyerProtectionClaimExpirationTime;
    private List<SelfResolutionData.ReturnReasonOption> returnReasonOptions;

    /**
     * Sets only the transaction id. Every other field stays null, 0 or false, and
     * hasSelfResolutionData stays false, until setSelfResolutionData is called.
     */
    public SelfResolutionState(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    /**
     * Overwrites every return field from the response and marks the state loaded. The transaction
     * id keeps the constructor value. Both the argument and its getReturnData() must be non-null,
     * or a NullPointerException is thrown. Because the flag is set first, a throw part way leaves
     * it true with only some fields copied.
     */
    public void setSelfResolutionData(SelfResolutionData selfResolutionData) {
        this.hasSelfResolutionData = true;
        // returnView is the only value read from the top-level object. Every other value comes
        // from getReturnData().
        returnView = selfResolutionData.getReturnView();
        returnId = selfResolutionData.getReturnData().getReturnId();
        paymentId = selfResolutionData.getReturnData().getPaymentId();
        itemId = selfResolutionData.getReturnData().getItemId();
        itemTitle = selfResolutionData.getReturnData().getItemTitle();
        itemPrice = selfResolutionData.getReturnData().getItemPrice();
        sellerImageUrl = selfResolutionData.getReturnData().getSellerImageUrl();
        buyerImageUrl = selfResolutionData.getReturnData().getBuyerImageUrl();
        itemImageUrl = selfResolutionData.getReturnData().getItemImageUrl();
        inspectionExpirationTime = selfResolutionData.getReturnData().getInspectionExpirationTime();
        inspectionTime = selfResolutionData.getReturnData().getInspectionTime();
        inspectionWindowDays = selfResolutionData.getReturnData().getInspectionWindowDays();

        buyerRequestReturnExpirationTime = selfResolutionData.getReturnData()
                .getBuyerRequestReturnExpirationTime();
        buyerRequestReturnTime = selfResolutionData.getReturnData().getBuyerRequestReturnTime();
        sellerAcceptReturnExpirationTime = selfResolutionData.getReturnData()
                .getSellerAcceptReturnExpirationTime();
        sellerRequestReturnTime = selfResolutionData.getReturnData().getSellerRequestReturnTime();
        buyerProtectionClaimExpirationTime = selfResolutionData.getReturnData()
                .getBuyerProtectionClaimExpirationTime();
        sellerAcceptReturnWindowDays =
                selfResolutionData.getReturnData().getSellerAcceptReturnWindowDays();
        buyerName = selfResolutionData.getReturnData().getBuyerName();
        buyerEmail = selfResolutionData.getReturnData().getBuyerEmail();
        returnReason = selfResolutionData.getReturnData().getReturnReason();
        returnAmount = selfResolutionData.getReturnData().getReturnAmount();
        buyerDebitAmount = selfResolutionData.getReturnData().getBuyerDebitAmount();
        sellerPayout = selfResolutionData.getReturnData().getSellerPayout();
        showCanSendPhotosLabel = selfResolutionData.getReturnData().showCanSendPhotosLabel();
        returnReasonDescription = selfResolutionData.getReturnData().getReturnReasonDescription();
        returnReasonOptions = selfResolutionData.getReturnData().getReturnReasonOptions();
    }

    public boolean hasSelfResolutionData() {
        return hasSelfResolutionData;
    }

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

    public Date getInspectionTime() {
        return inspectionTime;
    }

    public int getInspectionWindowDays() {
        return inspectionWindowDays;
    }

    public Date getBuyerRequestReturnExpirationTime() {
        return buyerRequestReturnExpirationTime;
    }

    public Date getBuyerRequestReturnTime() {
        return buyerRequestReturnTime;
    }

    public Date getSellerAcceptReturnExpirationTime() {
        return sellerAcceptReturnExpirationTime;
    }

    public Date getSellerRequestReturnTime() {
        return sellerRequestReturnTime;
    }

    public int getSellerAcceptReturnWindowDays() {
        return sellerAcceptReturnWindowDays;
    }

    public Date getBuyerProtectionClaimExpirationTime() {
        return buyerProtectionClaimExpirationTime;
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

    public String getSellerPayout() {
        return sellerPayout;
    }

    public boolean showCanSendPhotosLabel() {
        return showCanSendPhotosLabel;
    }

    public String getReturnReasonDescription() {
        return returnReasonDescription;
    }

    public List<SelfResolutionData.ReturnReasonOption> getReturnReasonOptions() {
        return returnReasonOptions;
    }

    /**
     * Returns UNKNOWN when no data has been set or the view is null. Otherwise the stored name is
     * returned only if it exactly matches one of the ten listed buyer or seller views; the String
     * switch compares with equals, so case matters. For example, a stored
     * BuyerViewInspectionExpired comes back unchanged, while buyerviewinspectionexpired gives
     * UNKNOWN.
     */
    public String getReturnView() {
        // This check must stay ahead of the switch, because switching on a null String throws a
        // NullPointerException.
        if (!hasSelfResolutionData || returnView == null) {
            return "UNKNOWN";
        }

        switch (returnView) {
            case "BuyerViewWaitingForInspection":
                return "BuyerViewWaitingForInspection";
            case "BuyerViewInspectionExpired":
                return "BuyerViewInspectionExpired";
            case "BuyerViewBuyerRequestedReturn":
                return "BuyerViewBuyerRequestedReturn";
            case "BuyerViewBuyerProtectionClaimSubmitted":
                return "BuyerViewBuyerProtectionClaimSubmitted";
            case "BuyerViewInspectionClosed":
                return "BuyerViewInspectionClosed";
            case "SellerViewBuyerRequestedReturn":
                return "SellerViewBuyerRequestedReturn";
            case "SellerViewBuyerRequestedReturnExpired":
                return "SellerViewBuyerRequestedReturnExpired";
            case "SellerViewSellerAcceptedReturn":
                return "SellerViewSellerAcceptedReturn";
            case "SellerViewSellerAcceptedReturnExpired":
                return "SellerViewSellerAcceptedReturnExpired";
            case "SellerViewSellerDeclinedReturn":
                return "SellerViewSellerDeclinedReturn";
            default:
                return "UNKNOWN";
        }
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes here is the parcel format. The Parcel constructor reads the same
        // values in the same order, so adding, removing or reordering a field means changing both
        // methods together.
        dest.writeString(this.transactionId);
        dest.writeString(this.returnId);
        dest.writeString(this.paymentId);
        dest.writeString(this.itemId);
        dest.writeString(this.itemTitle);
        dest.writeString(this.itemPrice);

        // writeParcelable records a null marker for a missing Uri, so readParcelable gives null
        // back.
        dest.writeParcelable(this.sellerImageUrl, flags);
        dest.writeParcelable(this.buyerImageUrl, flags);
        dest.writeParcelable(this.itemImageUrl, flags);

        // Dates are written as epoch milliseconds, with -1 standing for null. For example, a null
        // inspectionTime is written as -1 and read back as null, while a Date of 1000 ms is read
        // back as new Date(1000).
        dest.writeLong(this.inspectionExpirationTime != null ? this.inspectionExpirationTime.getTime() : -1);
        dest.writeLong(this.inspectionTime != null ? this.inspectionTime.getTime() : -1);
        dest.writeInt(this.inspectionWindowDays);

        dest.writeLong(this.buyerRequestReturnExpirationTime != null ?
                this.buyerRequestReturnExpirationTime.getTime() : -1);
        dest.writeLong(this.buyerRequestReturnTime != null ?
                this.buyerRequestReturnTime.getTime() : -1);
        dest.writeLong(this.sellerAcceptReturnExpirationTime != null ?
                this.sellerAcceptReturnExpirationTime.getTime() : -1);
        dest.writeLong(this.sellerRequestReturnTime != null ?
                this.sellerRequestReturnTime.getTime() : -1);
        dest.writeLong(this.buyerProtectionClaimExpirationTime != null ?
                this.buyerProtectionClaimExpirationTime.getTime() : -1);

        dest.writeInt(this.sellerAcceptReturnWindowDays);

        dest.writeString(this.buyerName);
        dest.writeString(this.buyerEmail);
        dest.writeString(this.returnReason);
        dest.writeString(this.returnAmount);
        dest.writeString(this.buyerDebitAmount);
        dest.writeString(this.sellerPayout);
        // Booleans go as one byte, 1 for true and 0 for false. The reader treats any non-zero byte
        // as true.
        dest.writeByte(this.showCanSendPhotosLabel ? (byte) 1 : 0);

        dest.writeString(this.returnReasonDescription);
        // Read back with createTypedArrayList and ReturnReasonOption.CREATOR, so each option must
        // itself be Parcelable. A null list is read back as null.
        dest.writeTypedList(this.returnReasonOptions);
        // returnView and the loaded flag are written after all the other return fields, even
        // though setSelfResolutionData assigns returnView first. The reader follows this write
        // order, not the assignment order.
        dest.writeString(this.returnView);
        dest.writeByte(this.hasSelfResolutionData ? (byte) 1 : 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A single mismatch would shift
     * every later read onto the wrong value.
     */
    protected SelfResolutionState(Parcel in) {
        this.transactionId = in.readString();
        this.returnId = in.readString();
        this.paymentId = in.readString();
        this.itemId = in.readString();
        this.itemTitle = in.readString();
        this.itemPrice = in.readString();

        // Each Uri is read with the Uri class loader so the platform can rebuild the Uri object.
        this.sellerImageUrl = in.readParcelable(Uri.class.getClassLoader());
        this.buyerImageUrl = in.readParcelable(Uri.class.getClassLoader());
        this.itemImageUrl = in.readParcelable(Uri.class.getClassLoader());

        // The -1 sentinel written for a missing date is turned back into null here; any other
        // value becomes a Date at that millisecond.
        long tmpInspectionExpirationTime = in.readLong();
        this.inspectionExpirationTime = tmpInspectionExpirationTime == -1 ? null :
                new Date(tmpInspectionExpirationTime);
        long tmpInspectionTime = in.readLong();
        this.inspectionTime = tmpInspectionTime == -1 ? null :
                new Date(tmpInspectionTime);
        this.inspectionWindowDays = in.readInt();

        long tmpBuyerRequestReturnExpirationTime = in.readLong();
        this.buyerRequestReturnExpirationTime = tmpBuyerRequestReturnExpirationTime == -1 ? null :
                new Date(tmpBuyerRequestReturnExpirationTime);
        long tmpBuyerRequestReturnTime = in.readLong();
        this.buyerRequestReturnTime = tmpBuyerRequestReturnTime == -1 ? null :
                new Date(tmpBuyerRequestReturnTime);

        long tmpSellerAcceptReturnExpirationTime = in.readLong();
        this.sellerAcceptReturnExpirationTime = tmpSellerAcceptReturnExpirationTime == -1 ? null :
                new Date(tmpSellerAcceptReturnExpirationTime);
        long tmpSellerRequestReturnTime = in.readLong();
        this.sellerRequestReturnTime = tmpSellerRequestReturnTime == -1 ? null :
                new Date(tmpSellerRequestReturnTime);
        long tmpBuyerProtectionClaimExpirationTime = in.readLong();
        this.buyerProtectionClaimExpirationTime =
                tmpBuyerProtectionClaimExpirationTime == -1 ?
                        null : new Date(tmpBuyerProtectionClaimExpirationTime);

        this.sellerAcceptReturnWindowDays = in.readInt();

        this.buyerName = in.readString();
        this.buyerEmail = in.readString();
        this.returnReason = in.readString();
        this.returnAmount = in.readString();
        this.buyerDebitAmount = in.readString();
        this.sellerPayout = in.readString();
        this.showCanSendPhotosLabel = in.readByte() != 0;

        this.returnReasonDescription = in.readString();
        // Builds a new ArrayList from the parcel, so the restored state does not share a list with
        // the state that was written.
        this.returnReasonOptions =
                in.createTypedArrayList(SelfResolutionData.ReturnReasonOption.CREATOR);
        this.returnView = in.readString();
        this.hasSelfResolutionData = in.readByte() != 0;
    }

    /**
     * The platform looks up this public static field named CREATOR to rebuild instances from a
     * parcel and to make typed arrays of them.
     */
    public static final Parcelable.Creator<SelfResolutionState> CREATOR =
            new Parcelable.Creator<SelfResolutionState>() {
                @Override
                public SelfResolutionState createFromParcel(Parcel source) {
                    return new SelfResolutionState(source);
                }

                @Override
                public SelfResolutionState[] newArray(int size) {
                    return new SelfResolutionState[size];
                }
            };

    @StringDef({
            ReturnFlow.RETURN,
            ReturnFlow.CUSTOMER_SERVICE,
            ReturnFlow.UNKNOWN
    })
    public @interface ReturnFlow {
        String RETURN = "return";
        String CUSTOMER_SERVICE = "customer_service";
        String UNKNOWN = "unknown";
    }
}
