// Stand-in for HintCase (com.joanfuentes.hintcase / hintcaseassets), not served by any registry:
// an animation of the highlighted shape, with its duration.
package com.joanfuentes.hintcase;

public abstract class ShapeAnimator {
    protected final int durationInMilliseconds;

    protected ShapeAnimator(int durationInMilliseconds) {
        this.durationInMilliseconds = durationInMilliseconds;
    }
}
