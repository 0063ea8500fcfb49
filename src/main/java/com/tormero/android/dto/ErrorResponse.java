/*
 * Reads error details from the status and its error object inherited from BaseResponse. Every
 * accessor first checks that getStatus() and getStatus().getError() are both non-null, so a
 * response with no error returns null or the given default instead of throwing. Text accessors
 * also treat an empty value as absent.
 */
package com.tormero.android.dto;

import com.tormero.android.dto.exceptions.OUExceptionContext;
import com.tormero.android.dto.exceptions.OUExceptionInlineContext;
import com.tormero.android.dto.response.BaseResponse;
import com.tormero.android.utils.StringUtils;

public class ErrorResponse extends BaseResponse {

    /**
     * Returns the context object as it is, with no emptiness check, or null when the status or the
     * error is missing.
     */
    public OUExceptionContext getOUExceptionContext() {
        if (getStatus() != null && getStatus().getError() != null) {
            return getStatus().getError().getOUExceptionContext();
        }
        return null;
    }

    public OUExceptionInlineContext getOUExceptionInlineContext() {
        if (getStatus() != null && getStatus().getError() != null) {
            return getStatus().getError().getInlineContext();
        }
        return null;
    }

    /**
     * Falls back to defaultValue when the status, the error or a non-empty title is missing; e.g.
     * an empty title with default "Error" returns "Error". The no-argument overload follows the
     * same rules but falls back to null.
     */
    public String getErrorTitle(String defaultValue) {
        if (getStatus() != null && getStatus().getError() != null ) {
            String title = getStatus().getError().getTitle();
            if (StringUtils.isNotEmpty(title)) {
                return title;
            }
        }
        return defaultValue;
    }

    public String getErrorTitle() {
        if (getStatus() != null && getStatus().getError() != null ) {
            String title = getStatus().getError().getTitle();
            if (StringUtils.isNotEmpty(title)) {
                return title;
            }
        }
        return null;
    }

    /**
     * Same fallback rules as getErrorTitle(String), applied to the description.
     */
    public String getErrorDescription(String defaultValue) {
        if (getStatus() != null && getStatus().getError() != null ) {
            String description = getStatus().getError().getDescription();
            if (StringUtils.isNotEmpty(description)) {
                return description;
            }
        }
        return defaultValue;
    }

    public String getErrorDescription() {
        if (getStatus() != null && getStatus().getError() != null ) {
            String description = getStatus().getError().getDescription();
            if (StringUtils.isNotEmpty(description)) {
                return description;
            }
        }
        return null;
    }

    /**
     * Calls getErrorCode twice, once for the emptiness check and once for the result, and returns
     * null for an empty code.
     */
    public String getErrorCode() {
        if (getStatus() != null && getStatus().getError() != null
                && StringUtils.isNotEmpty(getStatus().getError().getErrorCode())) {
            return getStatus().getError().getErrorCode();
        }
        return null;
    }

    public String getErrorHelpUrl() {
        if (getStatus() != null && getStatus().getError() != null ) {
            String helpUrl = getStatus().getError().getHelpUrl();
            if (StringUtils.isNotEmpty(helpUrl)) {
                return helpUrl;
            }
        }
        return null;
    }

    /**
     * Returns null rather than an empty string when no debug message is present.
     */
    public String getDebugMessage() {
        if (getStatus() != null && getStatus().getError() != null ) {
            String debugMsg = getStatus().getError().getDebugMessage();
            if (StringUtils.isNotEmpty(debugMsg)) {
                return debugMsg;
            }
        }
        return null;
    }

}
