package com.tormero.android.dto;

import com.tormero.android.dto.exceptions.OUExceptionContext;
import com.tormero.android.dto.exceptions.OUExceptionInlineContext;

import hirondelle.date4j.DateTime;

/**
 * The status block of a server answer: "ok" or "fail", a code and, on failure, an error.
 */
public class Status {
    private String status;
    private String code;
    private String message;
    private DateTime serverTime;
    private Error error;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public DateTime getServerTime() {
        return serverTime;
    }

    public Error getError() {
        return error;
    }

    @Override
    public String toString() {
        return "Status [status=" + status + ", code=" + code + "]";
    }

    public static class Error {
        private String title;
        private String description;
        private String errorCode;
        private String errorMessage;
        private String debugMessage;
        private String helpUrl;
        private OUExceptionInlineContext inlineContext;
        private OUExceptionContext ouExceptionContext;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public String getDebugMessage() {
            return debugMessage;
        }

        public String getHelpUrl() {
            return helpUrl;
        }

        public OUExceptionInlineContext getInlineContext() {
            return inlineContext;
        }

        public OUExceptionContext getOUExceptionContext() {
            return ouExceptionContext;
        }

        @Override
        public String toString() {
            return "Error [code=" + errorCode + ", title=" + title + ", description=" + description + "]";
        }
    }
}
