/*
 * Drives MainActivity_Saxindo4 through Robolectric, with a freshly set-up activity for each test.
 * The helpers act for the user and the media framework: they click list rows, press back, and fire
 * the video view's prepared and completion callbacks. The tests then check which clip plays,
 * whether it loops, which dialogs and intents appear and how the interstitial stub's loaded flag
 * changes. Idling the main looper decides when posted work runs, such as the stub's ad loading and
 * the share button repaint.
 */
package com.almenia.saxindo4;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivity_Saxindo4Test {

	/**
	 * The text that the share button and the dialog's positive button must both put into the sent
	 * intent.
	 */
	private static final String LINK =
			"https://play.google.com/store/apps/details?id=com.exampledev.despacito.trumpet";

	private ActivityController<MainActivity_Saxindo4> controller;
	private MainActivity_Saxindo4 activity;
	private ListView list;
	/**
	 * Shadow of the activity's video view, which exposes the URI it was given and the listeners
	 * set on it.
	 */
	private ShadowVideoView video;

	@Before
	public void launch() {
		controller = Robolectric.buildActivity(MainActivity_Saxindo4.class).setup();
		activity = controller.get();
		list = activity.findViewById(R.id.listView1);
		video = shadowOf((VideoView) activity.findViewById(R.id.video_view1));
	}

	/**
	 * For clip n, the video URI must point at raw resource despacitotrumpet plus n, and the title
	 * must end in n.
	 */
	private void assertClip(int n) {
		assertEquals("android.resource://com.almenia.saxindo4/" + rawId(n), video.getVideoURIString());
		assertEquals("Title : Despacito - Trumpet " + n,
				((TextView) activity.findViewById(R.id.tv_message)).getText().toString());
	}

	/**
	 * Reads the resource id by field name, so a clip number with no raw resource makes the
	 * reflection fail.
	 */
	private static int rawId(int n) {
		return ReflectionHelpers.getStaticField(R.raw.class, "despacitotrumpet" + n);
	}

	/** Prepares the current clip as playback would and returns its player. */
	private MediaPlayer prepare() {
		MediaPlayer player = new MediaPlayer();
		// Calls the listener the activity set on the video view, so tests can read the looping
		// flag the activity chooses on the fresh player.
		video.getOnPreparedListener().onPrepared(player);
		return player;
	}

	private void clickRow(int position) {
		// Passes the position as the row id too.
		list.performItemClick(list.getChildAt(position), position, position);
	}

	private InterstitialAd interstitial() {
		// Reads the activity's private interstitial, so tests can watch the stub's loaded flag.
		return ReflectionHelpers.getField(activity, "mInterstitialAd");
	}

	/**
	 * Sends both halves of the key press, so back reaches the activity as a full press.
	 */
	private void pressBack() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	private Intent nextStarted() {
		// Each call removes the intent from Robolectric's queue, so each started activity is
		// returned only once.
		return shadowOf(activity).getNextStartedActivity();
	}

	private void assertShareChooser(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(LINK, share.getStringExtra(Intent.EXTRA_TEXT));
	}

	/**
	 * Nine rows means the Play All row plus clips 1 to 8, with row 8 being clip 8. The closing
	 * lifecycle calls check that pausing, resuming and destroying with ads attached raise no
	 * errors.
	 */
	@Test
	public void launchPlaysAllFromClipOneWithNineRowsAndAds() {
		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertClip(1);
		assertEquals(9, list.getAdapter().getCount());
		assertEquals("Play All", list.getAdapter().getItem(0));
		assertEquals("8. Despacito Trumpet 8", list.getAdapter().getItem(8));
		assertEquals(0, list.getCheckedItemPosition());
		for (int id : new int[] {R.id.ad_view, R.id.ad_view2, R.id.ad_view3, R.id.ad_view4}) {
			assertTrue(activity.findViewById(id) instanceof AdView);
		}
		assertTrue(interstitial().isLoaded());
		controller.pause().resume().pause().stop().destroy();
	}

	@Test
	public void playAllFollowsWithTheNextClipAndWrapsFromEightToOne() {
		// Completing clip n must start clip n + 1 without looping, and completing clip 8 must
		// return to clip 1.
		for (int n = 1; n <= 8; n++) {
			assertClip(n);
			MediaPlayer player = prepare();
			assertFalse(player.isLooping());
			shadowOf(player).getOnCompletionListener().onCompletion(player);
		}
		assertClip(1);
	}

	@Test
	public void rowPlaysItsClipOnALoopAndRowZeroRestartsPlayAll() {
		clickRow(3);
		assertClip(3);
		assertEquals(3, list.getCheckedItemPosition());
		assertTrue(prepare().isLooping());

		// There is no clip 9, so this call must leave clip 3 playing.
		activity.playSaxo(9);
		assertClip(3);

		// Row 0 restarts Play All from clip 1 with looping off.
		clickRow(0);
		assertClip(1);
		assertEquals(0, list.getCheckedItemPosition());
		assertFalse(prepare().isLooping());
	}

	@Test
	public void interstitialAfterRowClickReturnsToPlayback() {
		clickRow(5);
		// The ready ad is shown on the row click, and the stub closes it at once, so no dialog may
		// appear.
		assertFalse(interstitial().isLoaded());
		assertNull(ShadowDialog.getLatestDialog());
		// Runs the stub's posted load, so a new ad must have been requested when the ad closed.
		shadowOf(getMainLooper()).idle();
		assertTrue(interstitial().isLoaded());
		assertClip(5);
	}

	@Test
	public void backShowsTheAdThenTheDialogOrTheDialogAtOnce() {
		// The first back finds the launch ad ready: it is shown and closed, and then the
		// exit-or-share dialog opens.
		pressBack();
		assertFalse(activity.isFinishing());
		assertFalse(interstitial().isLoaded());
		AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(first.isShowing());
		assertEquals("Do you want to EXIT or SHARE ?", shadowOf(first).getMessage().toString());

		// Cancelling dismisses the dialog without finishing the activity.
		first.cancel();
		assertFalse(activity.isFinishing());

		// No idle has run since the ad closed, so no ad is ready and back shows a new dialog at
		// once.
		pressBack();
		AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
		assertNotSame(first, second);
		assertTrue(second.isShowing());
		// The positive button shares: it closes the dialog and starts the chooser without
		// finishing the activity.
		second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertFalse(second.isShowing());
		assertShareChooser(nextStarted());
		assertFalse(activity.isFinishing());

		// The negative button exits, which finishes the activity.
		pressBack();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE)
				.performClick();
		shadowOf(getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void shareAndOtherAppsButtons() {
		View share = activity.findViewById(R.id.tv_share);
		share.performClick();
		assertShareChooser(nextStarted());

		((ViewGroup) share.getParent()).getChildAt(1).performClick();
		// The sibling next to the share button must open a market search.
		Intent market = nextStarted();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://search?q=exampledev", market.getDataString());
	}

	@Test
	public void shareButtonIsRepaintedEveryInterval() {
		View share = activity.findViewById(R.id.tv_share);
		for (int i = 0; i < 2; i++) {
			int before = ((ColorDrawable) share.getBackground()).getColor();
			// Advancing the clock by one interval fires one repaint, and the painted colour must
			// be the one the activity last stored in color.
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(activity.timeInterval));
			int painted = ((ColorDrawable) share.getBackground()).getColor();
			assertNotEquals(before, painted);
			assertEquals(Color.rgb(activity.color.get(0), activity.color.get(1),
					activity.color.get(2)), painted);
		}
		// After destroy the repaint must stop, so two more intervals leave the colour unchanged.
		controller.pause().stop().destroy();
		int last = ((ColorDrawable) share.getBackground()).getColor();
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2 * activity.timeInterval));
		assertEquals(last, ((ColorDrawable) share.getBackground()).getColor());
	}

	@Test
	public void pixelsFromDpsAreTruncated() {
		RuntimeEnvironment.setQualifiers("hdpi");
		// hdpi has density 1.5, so 5 dp gives 7.5 px, truncated to 7.
		assertEquals(7, MainActivity_Saxindo4.getPixelsFromDPs(activity, 5));
	}
}
