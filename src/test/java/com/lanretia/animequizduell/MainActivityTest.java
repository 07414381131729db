/*
 * Tests the activity's own jobs one at a time (start, sign-in, leaderboards and achievements, ads,
 * links, back button, analytics) and holds the static helpers the duel tests import. Each activity
 * is started through launch, which records its controller in started, so controller can find it
 * and stopAll can destroy it after every test. launchGame adds the GL thread's part; frame and tap
 * first point libGDX's static Gdx fields at the activity in hand, because two games share those
 * statics in one process. get and set read and write private fields by reflection, which is how
 * most game state is reached.
 */
package com.lanretia.animequizduell;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Invitations;
import com.lanretia.GdxTestSupport;
import com.lanretia.gui.elements.Button;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import javax.microedition.khronos.opengles.GL10;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Android app's jobs A1, A2 and A4-A8 through the real MainActivity and the stand-ins in
 * stubs/, and the helpers the duel tests share: starting activities as Android does, and the GL
 * thread's part (the surface size, the game's create and its frames) with libGDX's GL answered by
 * GdxTestSupport's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // ---- helpers, shared with the other MainActivity*Test classes ----

    static final List<ActivityController<MainActivity>> started = new ArrayList<>();

    /** Builds and starts the activity as Android does: create, start, resume, visible. */
    static MainActivity launch() {
        // setup drives create, start, resume and visible in Android's order.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(c);
        return c.get();
    }

    static ActivityController<MainActivity> controller(MainActivity a) {
        // The controller is found by the activity's identity; an activity not started through
        // launch fails with an AssertionError.
        for (ActivityController<MainActivity> c : started) if (c.get() == a) return c;
        throw new AssertionError("not launched here");
    }

    /** Stops what a test left running, so no room or signed-in client outlives it. */
    static void stopAll() {
        for (ActivityController<MainActivity> c : started) {
            // Activities a test already destroyed itself, as the lost-peer duel does, are skipped.
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        // The list is static and outlives each test instance, so it is emptied here.
        started.clear();
    }

    /**
     * Launches the activity and does what its GL thread would: the surface gets its size
     * (720x1280, the layout's reference) and the game is created, then one frame is drawn.
     */
    static MainActivity launchGame() {
        MainActivity a = launch();
        GdxTestSupport.install(); // natives and the GL stand-in; app, input, graphics and files are the activity's
        // The Gdx statics point at this activity before its surface is sized and its first frame
        // is drawn.
        current(a);
        ((AndroidGraphics) a.getGraphics()).onSurfaceChanged(mock(GL10.class), 720, 1280);
        frame(a, 0);
        return a;
    }

    /** Points libGDX's statics at this activity (two games share one process here). */
    static void current(MainActivity a) {
        Gdx.app = a;
        Gdx.graphics = a.getGraphics();
        Gdx.input = a.getInput();
        Gdx.files = a.getFiles();
    }

    /** One frame as the GL thread draws it: the input events first, then the game. */
    static void frame(MainActivity a, float delta) {
        // Re-pointed on every frame because the other activity's last frame or tap may have left
        // Gdx on that one.
        current(a);
        // Queued input goes first, so a touch dispatched before this frame reaches the game within
        // it.
        a.getInput().processEvents();
        a.game.render(delta);
    }

    /** Delivers what the stand-in services posted (callbacks, messages) and what the Handler got. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger down and up on the middle of the named button of the game, through the game view. */
    static void tap(MainActivity a, String button) {
        Button b = get(a.game, button);
        // Tapping a hidden button fails at once rather than silently doing nothing.
        assertTrue(button + " is not visible", b.visible);
        // The middle of the button, with y flipped for the 1280-high surface because touch y grows
        // downward: a button at y 100 with height 80 is touched at 1280 - 140 = 1140.
        float x = b.getX() + b.getWidth() / 2, y = 1280 - (b.getY() + b.getHeight() / 2);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            current(a);
            ((AndroidGraphics) a.getGraphics()).getView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
            // A frame after the down and another after the up, so the game handles each before the
            // next.
            frame(a, 0);
        }
        // idle delivers whatever the tap made the activity send or post.
        idle();
    }

    static String text(MainActivity a, String button) {
        // The label is read from the button's private standardText field.
        return get(get(a.game, button), "standardText");
    }

    @SuppressWarnings("unchecked")
    static <T> T get(Object o, String field) {
        try {
            // getDeclaredField finds only fields declared by the object's own class, not inherited
            // ones; any reflective failure turns into an AssertionError carrying the cause.
            Field f = o.getClass().getDeclaredField(field);
            f.setAccessible(true);
            // The cast is unchecked, so a wrong T only shows as a ClassCastException where the
            // caller uses the value.
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void set(Object o, String field, Object value) {
        try {
            Field f = o.getClass().getDeclaredField(field);
            f.setAccessible(true);
            f.set(o, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static Player me(MainActivity a) {
        // The player currently signed in on this activity's client.
        return Games.Players.getCurrentPlayer(a.getApiClient());
    }

    @After
    public void tearDown() {
        stopAll();
    }

    // ---- A1 Start ----

    @Test
    public void startLaysOutTheGameViewAndTheHiddenBannerAndShowsTheCookieNotice() {
        // launch alone, without launchGame: the layout is checked without drawing a frame of the
        // game.
        MainActivity a = launch();
        Intent launcher = a.getPackageManager().getLaunchIntentForPackage("com.lanretia.animequizduell");
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        assertEquals("Anime Quiz Duell", a.getTitle().toString());
        ViewGroup content = a.findViewById(android.R.id.content);
        RelativeLayout layout = (RelativeLayout) content.getChildAt(0);
        View gameView = ((AndroidGraphics) a.getGraphics()).getView();
        // The game view is the first child and the banner the second, so the banner lies over the
        // game.
        assertSame(gameView, layout.getChildAt(0));
        assertSame(a.adView, layout.getChildAt(1));
        assertTrue(layout.getWidth() > 0 && layout.getHeight() > 0);
        assertEquals(layout.getWidth(), gameView.getWidth());
        assertEquals(layout.getHeight(), gameView.getHeight());
        assertEquals(View.GONE, a.adView.getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) a.adView.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // Sign-in only happens when Login is called, so a fresh start is not signed in.
        assertFalse(a.getSignedIn()); // the helper was set up and started: not signed in until asked

        // The newest dialog after launch is the cookie notice.
        AlertDialog cookies = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(cookies.isShowing());
        assertEquals("Cookies", shadowOf(cookies).getTitle().toString());
        assertEquals("Verstanden", cookies.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
    }

    @Test
    public void cookieNoticeOnlyUntilVerstandenIsTapped() {
        MainActivity first = launch();
        // A restart without tapping Verstanden shows the notice a second time.
        controller(first).pause().stop().restart().resume();
        assertEquals("not yet understood: shown again", 2, ShadowDialog.getShownDialogs().size());
        // idle after the click lets whatever the click posted run before the next restart.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        controller(first).pause().stop().restart().resume();
        launch();
        // Neither the restart nor a new launch shows it again, so the tap is remembered beyond one
        // activity instance.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    // ---- A2 Sign-in and sign-out ----

    @Test
    public void signInTakesTheNameTheInvitationListenerAndTheOwnOnlineHighscore() {
        MainActivity a = launch();
        a.Login();
        assertTrue(a.getSignedIn());
        Player me = me(a);
        assertEquals(me.getDisplayName(), a.netengine.playerME.name);
        // The opponent's name stays empty until a match sets it.
        assertEquals("", a.netengine.opponent.name);

        // An invitation delivered to this player's id reaches the listener registered at sign-in.
        Invitations.deliver(me.getPlayerId(), new Invitation("inv-1"));
        idle();
        assertEquals("inv-1", a.mIncomingInvitationId);
        assertTrue(a.netengine.bInvitation);

        a.submitScore(120, a.game.leaderboardcode[0]); // the Duelle leaderboard, where online games submit
        a.LogOut();
        assertFalse(a.getSignedIn());
        a.Login();
        // Signing out and in again returns the same player object.
        assertSame(me, me(a));
        idle();
        // idle delivers the highscore lookup made at sign-in, which reads the 120 submitted before
        // the sign-out back from the leaderboard.
        assertEquals(120, a.game.highscore[1]);
    }

    // ---- A4 Leaderboards and achievements ----

    @Test
    public void scoresAreKeptAndReadBackAndTheScreensShowLeaderboardAndAchievements() {
        MainActivity a = launch();
        a.Login();
        idle();
        // Reading a board where the player has no score yet must not break the reads that follow.
        a.getHighscore(a.game.leaderboardcode[3]); // no score of the player's there yet
        idle();
        a.submitScore(80, a.game.leaderboardcode[0]);
        // 80 and then 40 are submitted; the lower later one must not replace the best.
        a.submitScore(40, a.game.leaderboardcode[0]);
        a.getMyHighscore();
        idle();
        assertEquals("the best score is kept", 80, a.game.highscore[1]);

        a.getScores(a.game.leaderboardcode[2]);
        Intent board = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Leaderboards.ACTION_SHOW_LEADERBOARD, board.getAction());
        assertEquals(a.game.leaderboardcode[2], board.getStringExtra(Leaderboards.EXTRA_LEADERBOARD_ID));

        a.unlockAchievement("first");
        // Two increments of the same achievement show up as 2 steps on the achievements screen.
        a.incrementAchievement("many");
        a.incrementAchievement("many");
        a.showAchievement();
        Intent achievements = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Achievements.ACTION_SHOW_ACHIEVEMENTS, achievements.getAction());
        assertEquals(List.of("first"), achievements.getStringArrayListExtra(Achievements.EXTRA_UNLOCKED_IDS));
        assertEquals(2, achievements.getBundleExtra(Achievements.EXTRA_STEPS).getInt("many"));
    }

    // ---- A5 Ads ----

    @Test
    public void bannerIsShownAndHiddenThroughTheHandler() {
        MainActivity a = launch();
        a.showAd(true);
        assertEquals("only the Handler touches the view", View.GONE, a.adView.getVisibility());
        idle();
        assertEquals(View.VISIBLE, a.adView.getVisibility());
        a.showAd(false);
        idle();
        assertEquals(View.GONE, a.adView.getVisibility());
    }

    @Test
    public void fullScreenAdIsShownWhenLoadedAndReloadedEveryFourthTime() {
        MainActivity a = launch();
        InterstitialAd ad = get(a, "interstitial");
        assertTrue(ad.isLoaded());
        // Called with false, nothing is shown.
        a.showFullAd(false);
        idle();
        assertEquals(0, ad.getShowCount());
        int[] shown = new int[8];
        for (int i = 0; i < 8; i++) {
            a.showFullAd(true);
            idle();
            shown[i] = ad.getShowCount();
        }
        // Of eight calls with true, the 1st, 4th and 8th show the ad.
        assertArrayEquals(new int[] {1, 1, 1, 2, 2, 2, 2, 3}, shown);
    }

    // ---- A6 Links ----

    @Test
    public void shareRateAndFacebookOpenTheirPages() {
        MainActivity a = launch();
        a.shareApp();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text ends with the store's details link for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.lanretia.animequizduell"));

        a.rateApp();
        assertEquals(Uri.parse("market://details?id=com.lanretia.animequizduell"), shadowOf(a).getNextStartedActivity().getData());

        // Without the app's package installed, the page opens as https; once it is installed, an
        // fb URI starts with FLAG_ACTIVITY_NEW_TASK.
        a.goToFacebook();
        assertEquals("https", shadowOf(a).getNextStartedActivity().getData().getScheme());
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(a.getPackageManager()).installPackage(facebook);
        a.goToFacebook();
        Intent app = shadowOf(a).getNextStartedActivity();
        assertEquals("fb", app.getData().getScheme());
        assertTrue((app.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void moreGamesOpensTheStoreAppElseTheWebPage() {
        MainActivity a = launch();
        // With checkActivities on, starting an intent that nothing resolves fails, so only the
        // intents registered below can be started.
        shadowOf(a.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:Example Publisher"));
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        // Only the web page resolves here, so goToGame falls back to it.
        a.goToGame();
        assertEquals(web.getData(), shadowOf(a).getNextStartedActivity().getData());

        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Publisher"));
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(store, new ResolveInfo());
        // Once the store intent resolves too, it is chosen over the web page.
        a.goToGame();
        assertEquals(store.getData(), shadowOf(a).getNextStartedActivity().getData());
    }

    // ---- A7 Back button ----

    @Test
    public void backButtonHandsOverToTheGamesBackDialog() {
        MainActivity a = launchGame();
        assertEquals(MainClass.GameState.StartScreen, a.game.gamestate);
        // Both the down and the up event are sent, as a real key press would.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse("the game decides, the activity goes on", a.isFinishing());
        assertEquals(MainClass.DialogType.SHUTDOWN, get(a.game, "act_dialogtype"));
        assertTrue(((Button) get(a.game, "btn_dialog")).visible);
        assertEquals("Anime Quiz beenden?", text(a, "btn_dialog"));
    }

    // ---- A8 Analytics ----

    @Test
    public void activityStartAndStopAreReported() {
        MainActivity a = launch();
        // The newest entry of the started list has to be this activity.
        List<android.app.Activity> starts = EasyTracker.getInstance(a).getStartedActivities();
        assertSame(a, starts.get(starts.size() - 1));
        controller(a).pause().stop();
        List<android.app.Activity> stops = EasyTracker.getInstance(a).getStoppedActivities();
        assertSame(a, stops.get(stops.size() - 1));
        controller(a).destroy();
    }
}
