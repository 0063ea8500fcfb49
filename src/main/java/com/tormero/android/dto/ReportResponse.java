/*
 * Read-only result of a report: a token, a reason, and user, item and discussion ids. The fields
 * are package-private with no setters, so only code in this package or a reflective mapper can
 * fill them.
 */
package com.tormero.android.dto;

public class ReportResponse {
    String token;
    int user;
    int item;
    int discussion;
    String reason;


    public String getToken() {
        return token;
    }


    public String getReason() {
        return reason;
    }

    public int getUser() {
        return user;
    }

    public int getItem() {
        return item;
    }

    public int getDiscussion() {
        return discussion;
    }

}
