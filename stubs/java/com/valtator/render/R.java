// Stand-in for the renamed header-bidding ad SDK (com.valtator; Nimbus-like), not served by any registry:
// the view tag id under which a rendered ad's controller is kept.
package com.valtator.render;

public final class R {
    public static final class id {
        public static final int controller = 0x7e0a0001;
    }
}
