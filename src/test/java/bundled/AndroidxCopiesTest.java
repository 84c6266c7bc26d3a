/*
 * Checks layout and work-scheduling helpers under Robolectric: custom attribute parsing from a
 * built attribute set, dp-to-pixel conversion of a barrier margin, and a constraints tracker
 * reacting to battery charging state. The tracker test runs its executor inline. It idles the main
 * looper after each state change, because the updates are delivered there before the callback
 * lists change.
 */
package bundled;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Looper;
import androidx.constraintlayout.core.widgets.Barrier;
import androidx.constraintlayout.widget.R;
import org.robolectric.RuntimeEnvironment;
import androidx.work.Constraints;
import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import constraints.ConstraintsTracker;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import widget.CustomAttribute;
import widget.MarginView;

/** The ConstraintLayout and WorkManager copies. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AndroidxCopiesTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void customAttributesParseAndApply() {
    HashMap<String, CustomAttribute> attributes = new HashMap<>();
    // Each call adds one attribute to the shared map. A name given by attributeName is stored
    // capitalised, so alpha is found under Alpha.
    CustomAttribute.parseAttributes(context, (XmlResourceParser) Robolectric.buildAttributeSet()
        .addAttribute(R.attr.attributeName, "alpha").addAttribute(R.attr.customFloatValue, "0.5").build(), attributes);
    // A methodName entry is stored under the method name as written and is marked custom.
    CustomAttribute.parseAttributes(context, (XmlResourceParser) Robolectric.buildAttributeSet()
        .addAttribute(R.attr.methodName, "setText").addAttribute(R.attr.customStringValue, "live").build(), attributes);
    CustomAttribute alpha = attributes.get("Alpha");
    assertEquals(2, alpha.type);
    assertEquals(0.5f, alpha.floatValue, 0f);
    assertTrue(attributes.get("setText").custom);
    assertEquals("live", attributes.get("setText").stringValue);
    // The copy constructor keeps the source's name and type but takes the new value.
    assertEquals(0.25f, new CustomAttribute(alpha, 0.25f).floatValue, 0f);
  }

  @Test
  @Config(qualifiers = "hdpi")
  public void barrierMarginConvertsDpToPixels() {
    MarginView barrier = new MarginView(context);
    barrier.params = new Barrier();
    // At hdpi the density is 1.5, so 3 dp is 4.5 pixels, and the expected 5 shows that the half is
    // rounded up.
    barrier.setDpMargin(3);
    assertEquals(5, barrier.getMargin());
  }

  @Test
  public void trackerReportsWhenConstraintsAreMet() {
    // Runnable::run executes every task on the calling thread, so no background thread is
    // involved.
    WorkManagerTaskExecutor executor = new WorkManagerTaskExecutor(Runnable::run);
    List<String> met = new ArrayList<>();
    List<String> notMet = new ArrayList<>();
    ConstraintsTracker tracker = new ConstraintsTracker(context, executor, new WorkConstraintsCallback() {
      @Override public void onAllConstraintsMet(List<String> ids) { met.addAll(ids); }
      @Override public void onAllConstraintsNotMet(List<String> ids) { notMet.addAll(ids); }
    });
    WorkSpec work = new WorkSpec("refresh", "Worker");
    work.constraints = new Constraints.Builder().setRequiresCharging(true).build();
    tracker.replaceWork(Collections.singletonList(work));
    // With charging reported false, the requires-charging constraint on the refresh work is unmet.
    Trackers.getInstance(context, executor).getBatteryChargingTracker().setState(false);
    // Idling the main looper delivers the state change before the lists are read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("refresh", notMet.get(notMet.size() - 1));
    assertTrue(met.isEmpty());
    // isWorkEligible follows the last reported state for that work id.
    assertFalse(tracker.isWorkEligible("refresh"));
    Trackers.getInstance(context, executor).getBatteryChargingTracker().setState(true);
    shadowOf(Looper.getMainLooper()).idle();
    // Once charging becomes true, the id is reported met exactly once.
    assertEquals(List.of("refresh"), met);
    assertTrue(tracker.isWorkEligible("refresh"));
  }
}
