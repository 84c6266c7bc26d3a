/*
 * Reads shimmer attributes into a ShimmerSpec. Shape kind 1 turns alphaShimmer off and applies
 * color overrides on top of the base reading, while other kinds use the base reading as is.
 */
package app.ui.shimmer;

import android.content.res.TypedArray;

import support.AttrsBuilder;

public final class ShapeAttrsReader extends AttrsBuilder {
    public final int shapeKind;

    public ShapeAttrsReader(int shapeKind) {
        super(4);
        this.shapeKind = shapeKind;
        ((ShimmerSpec) this.spec).alphaShimmer = shapeKind != 1;
    }

    @Override
    public final AttrsBuilder readAttributes(TypedArray attrs) {
        switch (this.shapeKind) {
            case 1:
                super.readAttributes(attrs);
                if (attrs.hasValue(2)) {
                    // For example, an attribute of 0x80FF0000 with a current primary of 0x33000000
                    // gives 0x33FF0000.
                    ShimmerSpec shape = (ShimmerSpec) this.spec;
                    // Takes the RGB part from the attribute and keeps the current alpha.
                    shape.primaryColor = (0xFFFFFF & attrs.getColor(2, shape.primaryColor)) | (shape.primaryColor & 0xFF000000);
                }
                if (attrs.hasValue(12)) {
                    ShimmerSpec shape = (ShimmerSpec) this.spec;
                    // The secondary color is taken whole, alpha included.
                    shape.secondaryColor = attrs.getColor(12, shape.secondaryColor);
                }
                // Returns itself so calls can be chained.
                return this;
            default:
                return super.readAttributes(attrs);
        }
    }
}
