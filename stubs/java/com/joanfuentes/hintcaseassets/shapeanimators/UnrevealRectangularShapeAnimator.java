// Stand-in for HintCase (com.joanfuentes.hintcase / hintcaseassets), not served by any registry:
// the unreveal animation of a rectangular shape.
package com.joanfuentes.hintcaseassets.shapeanimators;

import com.joanfuentes.hintcase.ShapeAnimator;

public class UnrevealRectangularShapeAnimator extends ShapeAnimator {
    public UnrevealRectangularShapeAnimator(int durationInMilliseconds) {
        super(durationInMilliseconds);
    }
}
