package com.nortazo.floor.hundred;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.nortazo.floor.hundred.host.AdServer;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.ui.FloorImageDialog;
import com.telrilin.PointsStore;
import com.telrilin.ScoreCallback;
import com.telrilin.TelrilinSdk;
import com.telrilin.has.PointsActivity;

/** The two buttons on every floor: home, and the guide picture behind the points check. */
@RunWith(RobolectricTestRunner.class)
public class GuideButtonsTest {

	private static final String TIP = "您当前的积分为：";

	/** The SDK's update check at the start asks this server whether offers are shown. */
	private final AdServer server = new AdServer();

	@Before
	public void startServer() throws Exception {
		server.start(0);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void homeGoesToTheMenuWhoseContinueGoesToTheHighestFloor() {
		Play play = Play.floor(3);
		play.tap(300, 50);
		play.frames(90);
		play.assertScreen(0);
		assertTrue(play.driver.musicPlays());
		play.driver.back();
		assertTrue(play.driver.dialogs().toString(), play.driver.dialogs().toString().contains("确定要退出100层楼吗"));
		play.driver.tap("取消");
		play.driver.tap(240, 340);
		play.frames(90);
		play.assertScreen(3);
	}

	@Test
	public void guideOnTheFirstSixFloorsShowsThePictureAtOnce() {
		Play play = Play.floor(6);
		guide(play);
		assertPicture(play, R.raw.jc_06);
	}

	@Test
	public void guideAboveSixWithoutPointsOpensThePointsPage() throws Exception {
		Play play = Play.floor(7);
		awaitOffersAnswer();
		guide(play);
		assertTrue(play.driver.dialogs().toString(), play.driver.dialogs().get(0).contains(TIP + "0 "));
		play.driver.tap("看攻略");
		assertPointsPage(play);
		assertTrue(play.driver.dialogs().toString(), play.driver.dialogs().isEmpty());
		assertFalse(GameSettings.activity.getSharedPreferences("hundredfloor", 0).getBoolean("7", false));
	}

	@Test
	public void guideAboveSixSpendsTwoPointsAndRemembersTheFloor() throws Exception {
		Play play = Play.floor(7);
		awaitOffersAnswer();
		PointsStore.getInstance(GameSettings.activity).addPoints(3);
		guide(play);
		assertTrue(play.driver.dialogs().toString(), play.driver.dialogs().get(0).contains(TIP + "3 "));
		play.driver.tap("看攻略");
		assertPicture(play, R.raw.jc_07);
		assertEquals(1, points());
		guide(play);
		assertPicture(play, R.raw.jc_07);
		assertEquals(1, points());
	}

	@Test
	public void getPointsOpensThePointsPageAndKeepTryingCloses() throws Exception {
		Play play = Play.floor(7);
		awaitOffersAnswer();
		guide(play);
		play.driver.tap("获取积分");
		assertPointsPage(play);
		play.driver.back();
		guide(play);
		play.driver.tap("继续挑战");
		assertTrue(play.driver.dialogs().toString(), play.driver.dialogs().isEmpty());
		assertSame(GameSettings.activity, play.driver.top());
	}

	@Test
	public void guideAboveSixShowsThePictureAtOnceWhileTheSdkShowsNoOffers() throws Exception {
		server.showPoint = 1;
		Play play = Play.floor(7);
		awaitOffersAnswer();
		assertFalse(TelrilinSdk.getInstance(GameSettings.activity).isAdShown());
		guide(play);
		assertPicture(play, R.raw.jc_07);
	}

	/** Waits for the SDK's update check at the start to keep the server's answer whether offers are shown. */
	private static void awaitOffersAnswer() throws InterruptedException {
		SharedPreferences config = GameSettings.activity.getSharedPreferences("Config", 0);
		for (int i = 0; i < 200 && !config.contains("showad"); i++) {
			Thread.sleep(10);
		}
		assertTrue(config.contains("showad"));
	}

	/** Taps the guide button and waits for its press animation and what it opens. */
	private static void guide(Play play) {
		play.tap(60, 50);
		play.frames(30);
	}

	/** The guide picture shows the raw picture res, alone; a tap on it closes it. */
	private static void assertPicture(Play play, int res) {
		Dialog shown = ShadowDialog.getLatestDialog();
		assertTrue(play.driver.dump(), shown instanceof FloorImageDialog && shown.isShowing());
		assertEquals(1, play.driver.dialogs().size());
		ImageView image = (ImageView) shown.findViewById(R.id.showiv);
		assertEquals(res, shadowOf(image.getBackground()).getCreatedFromResId());
		Matcher at = Pattern.compile("\\[(\\d+),(\\d+)\\]\\[(\\d+),(\\d+)\\]").matcher(play.driver.dialogs().get(0));
		assertTrue(at.find());
		play.driver.tap((Integer.parseInt(at.group(1)) + Integer.parseInt(at.group(3))) / 2,
				(Integer.parseInt(at.group(2)) + Integer.parseInt(at.group(4))) / 2);
		assertFalse(shown.isShowing());
	}

	private static void assertPointsPage(Play play) {
		assertEquals(PointsActivity.class, play.driver.top().getClass());
		assertTrue(play.driver.top().getIntent().getBooleanExtra("showPoints", false));
	}

	private static int points() {
		int[] points = { -1 };
		PointsStore.getInstance(GameSettings.activity).getPoints(new ScoreCallback() {
			@Override
			public void onPoints(int point) {
				points[0] = point;
			}

			@Override
			public void onInsufficientPoints() {
			}
		});
		return points[0];
	}
}
