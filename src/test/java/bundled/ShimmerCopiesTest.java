/*
 * Configures ShimmerDrawable by hand with an untilted alpha highlight and a linear animator from 0
 * to 1, then attaches it to a view and gives it bounds. It checks that the animator is running,
 * and that a draw at a quarter of the animation places the shader matrix's x translation at -50.
 */
package bundled;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.LinearInterpolator;
import app.ui.shimmer.ShimmerDrawable;
import com.facebook.shimmer.Shimmer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The Shimmer copy: the drawable sweeps its band with the animator. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShimmerCopiesTest {
  @Test
  public void drawableStartsAnimatorAndSweepsBand() {
    ShimmerDrawable drawable = new ShimmerDrawable();
    drawable.shaderSpec = new Shimmer.AlphaHighlightBuilder().setTilt(0).build();
    drawable.animator = ValueAnimator.ofFloat(0f, 1f);
    drawable.animator.setInterpolator(new LinearInterpolator());
    // A drawable holds its callback weakly: the test keeps the view until the animator is checked.
    View host = new View(RuntimeEnvironment.getApplication());
    drawable.setCallback(host);
    drawable.setBounds(0, 0, 100, 50);
    // No start call is made here: attaching and sizing the drawable must have started the
    // animator.
    assertTrue(drawable.animator.isStarted());
    assertSame(host, drawable.getCallback());
    // With the linear interpolator, fraction 0.25 gives an animated value of 0.25 as well, so the
    // band position depends on this fraction alone.
    drawable.animator.setCurrentFraction(0.25f);
    drawable.draw(new Canvas());
    float[] values = new float[9];
    drawable.matrix.getValues(values);
    assertEquals(-50f, values[Matrix.MTRANS_X], 0.01f);
  }
}
