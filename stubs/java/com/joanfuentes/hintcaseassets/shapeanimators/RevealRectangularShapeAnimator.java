// Stand-in for HintCase (com.joanfuentes.hintcase / hintcaseassets), not served by any registry:
// the reveal animation of a rectangular shape.
package com.joanfuentes.hintcaseassets.shapeanimators;

import com.joanfuentes.hintcase.ShapeAnimator;

public class RevealRectangularShapeAnimator extends ShapeAnimator {
    public RevealRectangularShapeAnimator(int durationInMilliseconds) {
        super(durationInMilliseconds);
    }
}
