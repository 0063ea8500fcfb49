/*
 * Base for every event here, holding the Header and MobileHeader each one is built with.
 * isDataValid checks that both header timestamps pass DateUtils and reports a non-fatal error
 * otherwise. The metric subclasses call it first and then add their own checks.
 */
package com.tormero.abi;

import com.tormero.abi.header.Header;
import com.tormero.abi.header.MobileHeader;
import com.tormero.android.utils.DateUtils;
import com.dalrevo.android.utils.LogHelper;

/**
 * Base class for all abi events.
 *
 */
public abstract class BaseEvent
{

    private Header header;

    private MobileHeader mobileHeader;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    BaseEvent(Header header, MobileHeader mobileHeader)
    {
        this.header = header;
        this.mobileHeader = mobileHeader;
    }

    public Header getHeader()
    {
        return header;
    }

    public MobileHeader getMobileHeader()
    {
        return mobileHeader;
    }

    public boolean isDataValid()
    {
        boolean isDataValid = true;

        // check date is valid
        if (!DateUtils.isValidDateFormat(header.getTimestamp())
            || !DateUtils.isValidDateFormat(mobileHeader.getLocal_timestamp()))
        {
            isDataValid = false;
        }

        if (!isDataValid)
        {
            LogHelper.eReportNonFatal(getClass(), new Throwable("Logging invalid date timestamps: " + header.getTimestamp()
                                                       + ", " + mobileHeader.getLocal_timestamp()));
        }

        return isDataValid;
    }
}
