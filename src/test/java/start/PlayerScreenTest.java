package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.databinding.PlayerBinding;
import app.livetv.ui.LivePlayerFragment;

import com.obdanex.androidtv.R;
import com.obdanex.androidtv.presentation.screen.PlaybackActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.StubServer;

/** The player screen driven by the remote: exit dialog, a typed channel number, programme steps, the details' day strip. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class PlayerScreenTest {
    private StubServer server;
    private PlaybackActivity activity;
    private LivePlayerFragment fragment;
    private PlayerBinding controls;

    @Before
    public void openThePlayer() throws Exception {
        server = StartProgram.serve();
        StartProgram.setUpDevice();
        activity = Robolectric.buildActivity(PlaybackActivity.class).setup().get();
        fragment = (LivePlayerFragment) activity.getSupportFragmentManager().getFragments().get(0);
        controls = fragment.playerControls(fragment.binding().pvPlayer);
        settle(() -> programTitle().length() > 0);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("app.server");
    }

    private static void settle(BooleanSupplier done) throws InterruptedException {
        StartProgram.settle(15000, done);
    }

    private void key(String name) throws InterruptedException {
        StartProgram.press(activity, name);
    }

    private String programTitle() {
        return controls.programViews.title.getText().toString();
    }

    @Test
    public void backTwiceAsksWhetherToExit() throws Exception {
        key("BACK");
        key("BACK");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to exit?", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void aTypedNumberShowsOnThePadAndSwitchesTheChannel() throws Exception {
        TextView typed = activity.findViewById(R.id.typed_channel_number);
        View pad = activity.findViewById(R.id.number_pad);
        assertEquals(View.GONE, pad.getVisibility());
        key("0");
        key("0");
        key("0");
        assertEquals(View.VISIBLE, pad.getVisibility());
        assertEquals("000", typed.getText().toString());
        key("5");
        settle(() -> "Kids Fun".equals(controls.currentChannel.txtChannelName.getText().toString()));
        assertEquals("Kids Fun", controls.currentChannel.txtChannelName.getText().toString());
        assertEquals(View.GONE, pad.getVisibility());
    }

    @Test
    public void dpadStepsThroughTheProgrammes() throws Exception {
        String live = programTitle();
        controls.programViews.root.requestFocus();
        key("DPAD_DOWN");
        settle(() -> !programTitle().equals(live));
        assertNotEquals(live, programTitle());
        controls.programViews.root.requestFocus();
        key("DPAD_UP");
        settle(() -> programTitle().equals(live));
        assertEquals(live, programTitle());
    }

    @Test
    public void detailsShowTheDayStripLabels() throws Exception {
        controls.btnDetails.performClick();
        settle(() -> activity.findViewById(R.id.recycler_date) != null && ((ViewGroup) activity.findViewById(R.id.recycler_date)).getChildCount() > 2);
        StringBuilder days = new StringBuilder();
        ViewGroup strip = activity.findViewById(R.id.recycler_date);
        for (int i = 0; i < strip.getChildCount(); i++) {
            days.append(((TextView) strip.getChildAt(i).findViewById(R.id.txt_category_name)).getText()).append(' ');
        }
        assertTrue(days.toString(), days.toString().contains("Yesterday Today Tomorrow"));
    }
}
