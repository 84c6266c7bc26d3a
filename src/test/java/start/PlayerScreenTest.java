/*
 * Opens PlaybackActivity straight through Robolectric's ActivityController with the stub server
 * running. It takes the activity's LivePlayerFragment and that fragment's player controls, and
 * waits until a programme title shows before each test. Tests press remote keys through
 * StartProgram.press and poll views with a 15000 bound until the app catches up. They cover the
 * exit dialog, the typed channel number pad, stepping between programmes, the details' day labels,
 * the guide's programme popup across a pause and resume, and how thumbnails sit beside titles as
 * an image comes and goes.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.common.Player;

import app.databinding.PlayerBinding;
import app.livetv.ui.ChannelGuideFragment;
import app.livetv.ui.ContentInfoFragment;
import app.livetv.ui.LivePlayerFragment;
import app.ui.model.ChannelData;
import app.ui.state.Success;

import com.obdanex.androidtv.R;
import com.obdanex.androidtv.presentation.screen.PlaybackActivity;
import com.obdanex.androidtv.presentation.stateholder.ContentInfoViewModel;

import epg.ChannelListItem;

import java.time.Instant;
import java.time.LocalDateTime;

import java.util.function.BooleanSupplier;

import kotlinx.coroutines.flow.MutableStateFlow;

import media.stream.Channel;
import media.stream.ChannelEpg;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.StubServer;

/** The player screen driven by the remote: exit dialog, a typed channel number, programme steps, the details' day strip. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class PlayerScreenTest {
    private StubServer server;
    private ActivityController<PlaybackActivity> screen;
    private PlaybackActivity activity;
    private LivePlayerFragment fragment;
    private PlayerBinding controls;

    @Before
    public void openThePlayer() throws Exception {
        server = StartProgram.serve();
        StartProgram.setUpDevice();
        // setup() takes the activity through create, start and resume, so the fragment exists for
        // the next lines.
        screen = Robolectric.buildActivity(PlaybackActivity.class).setup();
        activity = screen.get();
        fragment = (LivePlayerFragment) activity.getSupportFragmentManager().getFragments().get(0);
        controls = fragment.playerControls(fragment.binding().pvPlayer);
        // Tests start only once a programme has loaded, since several of them read or compare its
        // title.
        settle(() -> programTitle().length() > 0);
    }

    @After
    public void stopServer() {
        server.stop();
        // Clears the app.server system property so a value from this test does not reach the next
        // one.
        System.clearProperty("app.server");
    }

    private static void settle(BooleanSupplier done) throws InterruptedException {
        StartProgram.settle(15000, done);
    }

    /**
     * Keys are named as StartProgram.press expects, such as "BACK" or "DPAD_DOWN".
     */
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
        // The pad stays hidden until digits are typed.
        assertEquals(View.GONE, pad.getVisibility());
        key("0");
        key("0");
        key("0");
        assertEquals(View.VISIBLE, pad.getVisibility());
        assertEquals("000", typed.getText().toString());
        // The fourth digit completes 0005; the channel switches and the pad hides again.
        key("5");
        settle(() -> "Kids Fun".equals(controls.currentChannel.txtChannelName.getText().toString()));
        assertEquals("Kids Fun", controls.currentChannel.txtChannelName.getText().toString());
        assertEquals(View.GONE, pad.getVisibility());
    }

    @Test
    public void dpadStepsThroughTheProgrammes() throws Exception {
        String live = programTitle();
        Player player = StartProgram.awaitPlayer(activity, "");
        // Focus is requested on the programme views before each step so that the DPAD key moves
        // between programmes.
        controls.programViews.root.requestFocus();
        key("DPAD_DOWN");
        settle(() -> !programTitle().equals(live));
        assertNotEquals(live, programTitle());
        // The next programme has not begun: the player goes on playing live, not past the stream's edge.
        Instant at = StartProgram.playingAt(player);
        assertTrue(at + ", playing " + player.isPlaying(), player.isPlaying() && !at.isAfter(Instant.now()));
        controls.programViews.root.requestFocus();
        // Up steps back to the programme that was live, restoring its title.
        key("DPAD_UP");
        settle(() -> programTitle().equals(live));
        assertEquals(live, programTitle());
    }

    @Test
    public void detailsShowTheDayStripLabels() throws Exception {
        controls.btnDetails.performClick();
        // Waits for more than two day cells before reading labels, so that the three-day sequence
        // can be present.
        settle(() -> activity.findViewById(R.id.recycler_date) != null && ((ViewGroup) activity.findViewById(R.id.recycler_date)).getChildCount() > 2);
        StringBuilder days = new StringBuilder();
        ViewGroup strip = activity.findViewById(R.id.recycler_date);
        for (int i = 0; i < strip.getChildCount(); i++) {
            // Each cell's label is followed by a space, so the check needs Yesterday, Today and
            // Tomorrow to be adjacent and in that order.
            days.append(((TextView) strip.getChildAt(i).findViewById(R.id.txt_category_name)).getText()).append(' ');
        }
        assertTrue(days.toString(), days.toString().contains("Yesterday Today Tomorrow"));
    }

    private <F> F shown(Class<F> type) {
        // Scans only the live fragment's child fragments and returns the first of the given type,
        // or null.
        for (Object f : fragment.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** Opens the guide and, as a click on a programme of its first channel does, the programme popup. */
    private ChannelGuideFragment guideWithPopup(String imageUrl) throws InterruptedException {
        controls.btnGuide.performClick();
        // Waits for the guide and for its channel list to be non-empty, since popup reads the
        // first item.
        settle(() -> shown(ChannelGuideFragment.class) != null && !shown(ChannelGuideFragment.class).channelAdapter.differ.getCurrentList().isEmpty());
        ChannelGuideFragment guide = shown(ChannelGuideFragment.class);
        popup(guide, imageUrl);
        return guide;
    }

    private static void popup(ChannelGuideFragment guide, String imageUrl) {
        Channel channel = ((ChannelListItem) guide.channelAdapter.differ.getCurrentList().get(0)).channel;
        LocalDateTime now = LocalDateTime.now();
        // The programme starts now, lasts one hour (60 minutes), carries the given image URL and
        // is marked current.
        guide.channelAdapter.programClickListener.invoke(channel, new ChannelEpg("p", now, now.plusHours(1), "Show", "", 60, imageUrl, true));
    }

    @Test
    public void backClosesTheGuidePopupAfterTheAppComesBack() throws Exception {
        ChannelGuideFragment guide = guideWithPopup("");
        assertEquals(View.VISIBLE, guide.getBinding().popupEpgDetail.getVisibility());
        // Pause, stop, restart and resume take the activity through leaving and returning without
        // recreating it.
        screen.pause().stop().restart().resume();
        key("BACK");
        assertEquals(View.GONE, guide.getBinding().popupEpgDetail.getVisibility());
        // BACK only hid the popup: the guide is still shown and is the same instance.
        assertSame(guide, shown(ChannelGuideFragment.class));
    }

    @Test
    public void guidePopupLevelsTheTitleWithTheThumbnailAgain() throws Exception {
        ChannelGuideFragment guide = guideWithPopup("");
        // The first popup had no image; this second one loads a thumbnail from the server, so the
        // layout must line up again after an imageless popup.
        popup(guide, server.origin() + "/images/news-1.png");
        View card = guide.getBinding().popupEpgDetail.findViewById(R.id.cardview_epg_thumbnail);
        settle(() -> card.getVisibility() == View.VISIBLE && card.getHeight() > 0);
        // The card and the programme name must share the same top edge.
        assertEquals(card.getTop(), guide.getBinding().popupEpgDetail.findViewById(R.id.txt_program_name).getTop());
    }

    @Test
    public void programmeInfoPutsTheNameBesideTheThumbnailAgain() throws Exception {
        controls.btnInfo.performClick();
        settle(() -> shown(ContentInfoFragment.class) != null && shown(ContentInfoFragment.class).getBinding().programName.length() > 0);
        ContentInfoFragment info = shown(ContentInfoFragment.class);
        // The info view model's mutableState is used raw so the test can push its own Success
        // states.
        MutableStateFlow state = ((ContentInfoViewModel) info.viewModel.getValue()).mutableState;
        ChannelData data = ((Success) state.getValue()).data;
        ChannelEpg p = data.program;
        // The same programme with an empty image URL, which hides the thumbnail card.
        state.setValue(new Success(new ChannelData(new ChannelEpg(p.programId, p.startDate, p.endDate, p.programName, p.summary, p.durationMin, "", p.isCurrent),
                data.isLive, data.isReminder, data.texts)));
        View card = info.getBinding().cardviewEpgThumbnail;
        settle(() -> card.getVisibility() == View.GONE);
        // Restoring the original data brings the card back; the name must then sit wholly to its
        // right.
        state.setValue(new Success(data));
        settle(() -> card.getVisibility() == View.VISIBLE && card.getRight() > 0);
        assertTrue(info.getBinding().programName.getLeft() >= card.getRight());
    }
}
