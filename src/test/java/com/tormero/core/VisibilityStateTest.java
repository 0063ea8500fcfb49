package com.tormero.core;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.JavaOnlyMap;

import kotlin.Unit;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The rule a Box's "topNative" visibility event rests on.
 */
public class VisibilityStateTest {

    private static VisibilityConfig halfShownFor(int durationMS) {
        return VisibilityConfig.Companion.fromMap(JavaOnlyMap.of(
                "min", JavaOnlyMap.of("threshold", 0.5),
                "max", JavaOnlyMap.of("threshold", 1.0),
                "durationMS", durationMS));
    }

    @Test
    public void firesOnceAfterStayingVisibleLongEnoughAndAgainOnlyAfterLeaving() throws Exception {
        AtomicInteger fired = new AtomicInteger();
        VisibilityState state = new VisibilityState(halfShownFor(50), () -> {
            fired.incrementAndGet();
            return Unit.INSTANCE;
        });

        state.update(0.8, System.currentTimeMillis());
        assertEquals(0, fired.get());
        Thread.sleep(60);
        state.update(0.8, System.currentTimeMillis());
        state.update(0.9, System.currentTimeMillis());
        assertEquals(1, fired.get());

        state.update(0.2, System.currentTimeMillis());
        state.update(0.8, System.currentTimeMillis());
        assertEquals(1, fired.get());
    }

    @Test
    public void exclusiveMinimumRejectsTheThresholdItself() {
        AtomicInteger fired = new AtomicInteger();
        VisibilityConfig config = VisibilityConfig.Companion.fromMap(JavaOnlyMap.of(
                "min", JavaOnlyMap.of("threshold", 0.5, "exclusive", true),
                "max", JavaOnlyMap.of("threshold", 1.0)));
        VisibilityState state = new VisibilityState(config, () -> {
            fired.incrementAndGet();
            return Unit.INSTANCE;
        });

        state.update(0.5, null);
        assertEquals(0, fired.get());
        state.update(0.51, null);
        assertEquals(1, fired.get());
    }
}
