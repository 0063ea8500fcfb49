/*
 * Holds what the user enters while adding a bank account (a routing number and an account number,
 * each with a second confirmation entry) plus the deposit method the flow ends with, so Android
 * can save and restore it as a Parcelable. writeToParcel and the private Parcel constructor must
 * handle the fields in the same order: four strings, then the deposit method. CREATOR is the entry
 * point the framework uses to rebuild an instance from a Parcel.
 */
package com.tormero.android.payments.statemanagers;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.DepositMethod;

public class BankAccountAddState implements Parcelable {
    private String routingNumber;
    private String accountNumber;
    private String confirmedRoutingNumber;
    private String confirmedAccountNumber;
    /**
     * Stays null until setUpdatedDepositMethod is called; writeParcelable and readParcelable carry
     * a null through the Parcel as null.
     */
    private DepositMethod updatedDepositMethod;

    public BankAccountAddState() {

    }

    public String getRoutingNumber() {
        return routingNumber;
    }

    public void setRoutingNumber(String routingNumber) {
        this.routingNumber = routingNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getConfirmedRoutingNumber() {
        return confirmedRoutingNumber;
    }

    public void setConfirmedRoutingNumber(String confirmedRoutingNumber) {
        this.confirmedRoutingNumber = confirmedRoutingNumber;
    }

    public String getConfirmedAccountNumber() {
        return confirmedAccountNumber;
    }

    public void setConfirmedAccountNumber(String confirmedAccountNumber) {
        this.confirmedAccountNumber = confirmedAccountNumber;
    }

    public DepositMethod getUpdatedDepositMethod() {
        return updatedDepositMethod;
    }

    public void setUpdatedDepositMethod(DepositMethod updatedDepositMethod) {
        this.updatedDepositMethod = updatedDepositMethod;
    }

    /** parcelable methods **/

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in the Parcel constructor below. Swapping two writes
        // would silently load, for example, the account number into routingNumber on restore.
        dest.writeString(routingNumber);
        dest.writeString(accountNumber);
        dest.writeString(confirmedRoutingNumber);
        dest.writeString(confirmedAccountNumber);
        dest.writeParcelable(updatedDepositMethod, flags);
    }

    private BankAccountAddState(Parcel parcel) {
        routingNumber = parcel.readString();
        accountNumber = parcel.readString();
        confirmedRoutingNumber = parcel.readString();
        confirmedAccountNumber = parcel.readString();
        // DepositMethod's own class loader is passed so the framework can find that class while it
        // unparcels.
        updatedDepositMethod = parcel.readParcelable(DepositMethod.class.getClassLoader());
    }

    /**
     * The framework calls createFromParcel to restore a saved instance and newArray to size typed
     * arrays.
     */
    public static final Creator<BankAccountAddState> CREATOR = new Creator<BankAccountAddState>() {
        @Override
        public BankAccountAddState createFromParcel(Parcel parcel) {
            return new BankAccountAddState(parcel);
        }

        @Override
        public BankAccountAddState[] newArray(int size) {
            return new BankAccountAddState[size];
        }
    };
}
