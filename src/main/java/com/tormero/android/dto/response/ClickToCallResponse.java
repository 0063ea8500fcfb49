/*
 * Exposes a proxy number and an expiration time string from nested data. That data can also be
 * written to and rebuilt from an Android Parcel, with both strings kept in one fixed order.
 */
package com.tormero.android.dto.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ClickToCallResponse extends BaseResponse {
    Data data;

    public String getProxyNumber() {
        return data != null ? data.getProxyNumber() : null;
    }

    public String getExpirationTime() {
        return data != null ? data.getExpirationTime() : null;
    }

    public static class Data implements Parcelable {
        String proxyNumber;

        public String getProxyNumber() {
            return proxyNumber;
        }

        String expirationTime;

        public String getExpirationTime() {
            return expirationTime;
        }

        /**
         * Reads the fields in the same order writeToParcel writes them; swapping either side would
         * put the expiration string into proxyNumber.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel source) {
                Data data = new Data();
                data.proxyNumber = source.readString();
                data.expirationTime = source.readString();
                return data;
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because the parcel carries only two strings and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order: proxyNumber first, then expirationTime, which is the order
            // createFromParcel relies on.
            dest.writeString(this.proxyNumber);
            dest.writeString(this.expirationTime);
        }
    }
}
