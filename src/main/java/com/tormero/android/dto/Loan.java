/*
 * Holds loan terms with no setters: the term in months as an int, and the down payment, monthly
 * payment, interest rate and currency code as strings. toString lists all five fields. The Parcel
 * round-trip writes the int and then the four strings, and the CREATOR reads them back in the same
 * order into a fresh instance.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class Loan implements Parcelable {

	/**
	 * The only numeric field; payments and rate stay strings, so no arithmetic is done on them
	 * here.
	 */
	private int termMonths;
	private String downPayment;
	private String monthlyPayment;
	private String interestRate;
	private String currencyCode;

	public int getTermMonths() {
		return termMonths;
	}

	public String getDownPayment() {
		return downPayment;
	}

	public String getMonthlyPayment() {
		return monthlyPayment;
	}

	public String getInterestRate() {
		return interestRate;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	@Override
	public String toString() {
		return "Loan [termMonths = " +
				termMonths +
				", downPayment = " +
				downPayment +
				", monthlyPayment = " +
				monthlyPayment +
				", interestRate = " +
				interestRate +
				", currencyCode = " +
				currencyCode +
				"]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.termMonths);
		dest.writeString(this.downPayment);
		dest.writeString(this.monthlyPayment);
		dest.writeString(this.interestRate);
		dest.writeString(this.currencyCode);
	}

	public static final Parcelable.Creator<Loan> CREATOR = new Parcelable.Creator<Loan>() {
		@Override
		public Loan createFromParcel(Parcel in) {
			// Fields are private with no setters, so the CREATOR assigns them directly on a new
			// instance; the read order must match writeToParcel.
			Loan loan = new Loan();

			loan.termMonths = in.readInt();
			loan.downPayment = in.readString();
			loan.monthlyPayment = in.readString();
			loan.interestRate = in.readString();
			loan.currencyCode = in.readString();

			return loan;
		}

		@Override
		public Loan[] newArray(int size) {
			return new Loan[size];
		}
	};
}
