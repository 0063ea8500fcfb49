package com.tormero.android.dto.exceptions;

import java.util.List;

public class OUExceptionContext {
    private Layout layout;
    private String title;
    private String message;
    private OUExceptionIcon icon;
    private List<OUExceptionAction> actions;
    private boolean dismissible;

    public Layout getLayout() {
        return layout;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public OUExceptionIcon getIcon() {
        return icon;
    }

    public List<OUExceptionAction> getActions() {
        return actions;
    }

    public boolean isDismissible() {
        return dismissible;
    }

    public static class Layout {
        private String type;

        public String getType() {
            return type;
        }
    }
}
