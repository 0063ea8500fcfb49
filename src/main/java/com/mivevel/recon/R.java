package com.mivevel.recon;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int colorAccent = 0x7f050046;
        public static final int colorPrimary = 0x7f050047;
        public static final int colorPrimaryDark = 0x7f050048;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f0e0001;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f11006f;
    }
}
