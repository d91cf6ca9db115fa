/*
 * Starts CoreMain the way a game would, registers placements, calls cacheAd, shows a banner, an
 * interstitial and a rewarded video, and sends a few analytics events. The main looper runs posted
 * work only when it is idled, so every CoreMain call whose result is awaited is followed by
 * runLooper. Android log lines and callback codes are printed instead of checked.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.telsanor.shelln.coren.CoreMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

/**
 * Example: a game's screen that uses the library, run under Robolectric as the Android host.
 * It prints what happens; it asserts nothing. Run it with: mvn -q -Pexample test -Dtest=ExampleRun
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

	@Test
	public void play() {
		ShadowLog.stream = System.out;
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout screen = new FrameLayout(game);
		game.setContentView(screen);

		CoreMain.init(game, "agent-id", "app-key");
		// The empty Audience Network banner id fails its stub load, so the banner that shows comes
		// from AdMob.
		CoreMain.setAdInInfo(1, "1", "2", "");
		CoreMain.setAdInInfo(2, "2", "2", "admob-banner");
		CoreMain.setAdInInfo(1, "1", "3", "an-interstitial");
		CoreMain.setAdInInfo(2, "2", "3", "admob-interstitial");
		CoreMain.setAdInInfo(1, "1", "4", "an-rewarded");
		CoreMain.setAdInInfo(2, "2", "4", "admob-rewarded");
		runLooper();

		CoreMain.cacheAd(game);
		runLooper();

		CoreMain.showBannerAd(screen);
		runLooper();
		// The show call puts one container first in the screen, and the ad view is the container's
		// first child.
		FrameLayout banner = (FrameLayout) screen.getChildAt(0);
		System.out.println("banner in the container: " + banner.getChildAt(0));

		CoreMain.showIntAd(printCodes("interstitial"));
		runLooper();
		CoreMain.showRwAd(printCodes("rewarded video"));
		runLooper();

		CoreMain.StartMission("level-1");
		CoreMain.EndMission("level-1", true, "120");
		CoreMain.setUserLv(2);
		CoreMain.wtEvent("boss", Map.of("hp", 0));
	}

	private static Handler.Callback printCodes(final String format) {
		return msg -> {
			System.out.println(format + " callback code " + msg.what);
			return true;
		};
	}

	private static void runLooper() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
