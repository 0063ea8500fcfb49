package com.tormero.android.bus;

import com.squareup.otto.Bus;

/**
 * The provider singleton object that keeps the singleton bus objects.
 */
public final class BusProvider {
    /**
     * Both buses are created once, at class load, and live for the whole process.
     */
    private static final Bus BUS = new Bus();
    private static final TormeRoBus NONUIBUS = new TormeRoBus();

    public static Bus getInstance() {
        return BUS;
    }

    public static Bus getNonUIInstance() {
        return NONUIBUS;
    }

    private BusProvider() {
    }
}
