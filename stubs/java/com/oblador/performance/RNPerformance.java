// Stand-in for react-native-performance's RNPerformance (com.oblador.performance; shipped only as npm source):
// marks are not kept.
package com.oblador.performance;

public class RNPerformance {
    private static final RNPerformance INSTANCE = new RNPerformance();

    public static RNPerformance getInstance() {
        return INSTANCE;
    }

    public synchronized void mark(String name, boolean ephemeral) {
    }
}
