/*
 * Draws a moving shimmer gradient over its bounds. updateShader builds a linear or radial gradient
 * from the Shimmer spec, whose fields are read by name through PrivateMembers. draw then rotates
 * that gradient by the tilt and slides it according to the animator's fraction, so each frame only
 * changes the shader's local matrix. onBoundsChange rebuilds the shader and tries to start the
 * animator; both shaderSpec and animator must be set for anything to move.
 */
package app.ui.shimmer;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.facebook.shimmer.Shimmer;

import app.store.PrivateMembers;

public final class ShimmerDrawable extends Drawable {
    /**
     * Requests a redraw on each update of an animator it is attached to, which is how draw picks
     * up the new fraction.
     */
    public final ValueAnimator.AnimatorUpdateListener invalidator = animation -> invalidateSelf();
    public final Paint paint = new Paint();
    public final Rect bounds = new Rect();
    public final Matrix matrix = new Matrix();
    public Shimmer shaderSpec;
    public ValueAnimator animator;

    public ShimmerDrawable() {
        this.paint.setAntiAlias(true);
    }

    @Override
    public final void draw(Canvas canvas) {
        // No shader exists until updateShader has run with a spec and a non-empty size.
        if (this.shaderSpec == null || this.paint.getShader() == null) {
            return;
        }
        float tan = (float) Math.tan(Math.toRadians((float) PrivateMembers.field(this.shaderSpec, "tilt")));
        // The tilt makes the band overhang, so travel distances grow by tan(tilt) times the other
        // side; with 200×100 bounds and tilt 0, height is 100 and height2 is 200.
        float width = tan * this.bounds.width();
        float height = this.bounds.height() + width;
        float width2 = tan * this.bounds.height();
        float height2 = width2 + this.bounds.width();
        float dx = 0.0f;
        float animatedValue = Float.valueOf(this.animator != null ? this.animator.getAnimatedFraction() : 0.0f).floatValue();
        // Each case interpolates from fraction 0 to 1. Case 1 moves y from -height to +height,
        // case 2 moves x from +height2 to -height2, case 3 moves y from +height to -height, and
        // the default moves x from -height2 to +height2. With the sizes above, the default gives
        // dx 0 at fraction 0.5.
        switch ((int) PrivateMembers.field(this.shaderSpec, "direction")) {
            case 1:
                dx = -height;
                height = ((height - dx) * animatedValue) + dx;
                dx = 0.0f;
                break;
            case 2:
                dx = ((-height2 - height2) * animatedValue) + height2;
                height = 0.0f;
                break;
            case 3:
                height = ((-height - height) * animatedValue) + height;
                break;
            default:
                float start = -height2;
                dx = ((height2 - start) * animatedValue) + start;
                height = 0.0f;
                break;
        }
        this.matrix.reset();
        // postTranslate applies after the rotation, so the offset moves the rotated gradient along
        // the canvas axes.
        this.matrix.setRotate((float) PrivateMembers.field(this.shaderSpec, "tilt"), this.bounds.width() / 2.0f, this.bounds.height() / 2.0f);
        this.matrix.postTranslate(dx, height);
        this.paint.getShader().setLocalMatrix(this.matrix);
        canvas.drawRect(this.bounds, this.paint);
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final int getOpacity() {
        // TRANSLUCENT only when a spec exists and either clipToChildren or alphaShimmer is set;
        // otherwise OPAQUE.
        return this.shaderSpec == null || !((boolean) PrivateMembers.field(this.shaderSpec, "clipToChildren") || (boolean) PrivateMembers.field(this.shaderSpec, "alphaShimmer")) ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int width = bounds.width();
        int height = bounds.height();
        // Only the size is kept; the rectangle drawn always starts at 0,0.
        this.bounds.set(0, 0, width, height);
        updateShader();
        startAnimation();
    }

    public final void startAnimation() {
        // Starts only once, and only with autoStart on and a callback present, so an unattached
        // drawable does not animate.
        if (this.animator != null && !this.animator.isStarted() && this.shaderSpec != null && (boolean) PrivateMembers.field(this.shaderSpec, "autoStart") && getCallback() != null) {
            this.animator.start();
        }
    }

    public final void updateShader() {
        Rect rect = getBounds();
        int width = rect.width();
        int height = rect.height();
        if (width == 0 || height == 0 || this.shaderSpec == null) {
            return;
        }
        // A positive fixed size wins; otherwise the ratio scales the bounds, so widthRatio 0.5 on
        // a width of 300 gives 150.
        int gradientWidth = (int) PrivateMembers.field(this.shaderSpec, "fixedWidth") <= 0 ? Math.round((float) PrivateMembers.field(this.shaderSpec, "widthRatio") * width) : (int) PrivateMembers.field(this.shaderSpec, "fixedWidth");
        int gradientHeight = (int) PrivateMembers.field(this.shaderSpec, "fixedHeight") <= 0 ? Math.round((float) PrivateMembers.field(this.shaderSpec, "heightRatio") * height) : (int) PrivateMembers.field(this.shaderSpec, "fixedHeight");
        Shader linearGradient;
        if ((int) PrivateMembers.field(this.shaderSpec, "shape") != Shimmer.Shape.RADIAL) {
            float endX;
            float endY;
            // Vertical directions run the gradient along y only, and horizontal ones along x only.
            if (((int) PrivateMembers.field(this.shaderSpec, "direction") == Shimmer.Direction.TOP_TO_BOTTOM || (int) PrivateMembers.field(this.shaderSpec, "direction") == Shimmer.Direction.BOTTOM_TO_TOP)) {
                endX = 0.0f;
            } else {
                endX = gradientWidth;
            }
            if (((int) PrivateMembers.field(this.shaderSpec, "direction") == Shimmer.Direction.TOP_TO_BOTTOM || (int) PrivateMembers.field(this.shaderSpec, "direction") == Shimmer.Direction.BOTTOM_TO_TOP)) {
                endY = gradientHeight;
            } else {
                endY = 0.0f;
            }
            linearGradient = new LinearGradient(0.0f, 0.0f, endX, endY, (int[]) PrivateMembers.field(this.shaderSpec, "colors"), (float[]) PrivateMembers.field(this.shaderSpec, "positions"), Shader.TileMode.CLAMP);
        } else {
            // The radius is the larger side divided by √2: 150 by 100 gives about 106.
            float max = (float) (Math.max(gradientWidth, gradientHeight) / Math.sqrt(2.0d));
            linearGradient = new RadialGradient(gradientWidth / 2.0f, gradientHeight / 2.0f, max, (int[]) PrivateMembers.field(this.shaderSpec, "colors"), (float[]) PrivateMembers.field(this.shaderSpec, "positions"), Shader.TileMode.CLAMP);
        }
        this.paint.setShader(linearGradient);
    }
}
