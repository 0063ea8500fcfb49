package com.tormero.android.bus;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The bus for events not tied to UI updates: it may be used from any thread, and handlers run on
 * the thread that posts.
 */
public class TormeRoBus extends Bus {

    public TormeRoBus() {
        super(ThreadEnforcer.ANY, "non-ui");
    }
}
