/*
 * Read-only record of a block: report token, block date, blocked user id and report id. The long
 * fields read 0 when never set.
 */
package com.tormero.android.dto;

import hirondelle.date4j.DateTime;

public class Blocked
{
    String reportToken;
    DateTime blockDate;
    long blockedUser;
    long reportId;

    public String getReportToken()
    {
        return reportToken;
    }

    public DateTime getBlockDate()
    {
        return blockDate;
    }

    public long getBlockedUser()
    {
        return blockedUser;
    }

    public long getReportId()
    {
        return reportId;
    }
}
