/*
 * Holds the blocked entry of a report response: the report id and token, the blocked user's id,
 * and the block date as a Joda DateTime, exposed only through getters.
 */
package com.tormero.android.dto;

import org.joda.time.DateTime;

public class ReportRelationshipResponse {
    Blocked blocked;

    public Blocked getBlocked() {
        return blocked;
    }

    public static class Blocked {
        long reportId;
        String reportToken;
        long blockedUser;
        DateTime blockDate;

        public long getReportId() {
            return reportId;
        }

        public String getReportToken() {
            return reportToken;
        }

        public long getBlockedUser() {
            return blockedUser;
        }

        public DateTime getBlockDate() {
            return blockDate;
        }
    }
}
