/*
 * Drives the TrapPad Android launcher end to end under Robolectric at a 480x800 surface. Each test
 * gets a fresh activity, then plays the GL thread by hand: surfaceUp creates and sizes the
 * surface, frames draws frames, and press turns a pad number into touch events. State is read back
 * through the game's getters, the sound device's recorded plays and stopped streams, and the skin
 * drawables on buttons.
 */
package it.dorvibex.trapedmpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Proxy;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSoundPool.Playback;
import org.robolectric.util.ReflectionHelpers;

import it.dorvibex.trapedmpad.screens.IntroScreen;
import it.dorvibex.trapedmpad.screens.PlayScreen;
import it.dorvibex.trapedmpad.stubs.ShadowSoundDevice;

/**
 * Starts TrapPad as README says: Robolectric launches AndroidLauncher, and the test plays the GL
 * thread's part through AndroidGraphics, with presses sent as MotionEvents to the game view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class AndroidLauncherTest {

    /** The GL10 that the GL thread hands the renderer: it answers libGDX's version query. */
    private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[] {GL10.class}, (proxy, method, args) -> "OpenGL ES 2.0");
    /**
     * World position for each pad, indexed pad - 1; index 12 is the home pad. press aims 30 units
     * right of and above each point.
     */
    private static final float[][] PADS = {{30, 120}, {174, 120}, {318, 120}, {30, 263}, {174, 263}, {318, 263},
            {30, 405}, {174, 405}, {318, 405}, {30, 546}, {174, 546}, {318, 546}, {32, 718}};

    /**
     * Set afresh before every test, so no test sees another's activity, sounds or frames.
     */
    private AndroidLauncher launcher;
    private AndroidGraphics graphics;
    private TrapPad trapPad;

    @Before
    public void launch() {
        // setup() takes the activity through create, start and resume, so its graphics and
        // listener exist when read below.
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        graphics = (AndroidGraphics) launcher.getGraphics();
        trapPad = (TrapPad) launcher.getApplicationListener();
    }

    /**
     * createLoadsSoundsAndSkinAndShowsIntro finds IntroScreen right after this call, so these two
     * calls are what bring the game to its first screen.
     */
    private void surfaceUp() {
        graphics.onSurfaceCreated(GL, null);
        graphics.onSurfaceChanged(GL, 480, 800);
    }

    private void frames(int count) {
        for (int i = 0; i < count; i++) {
            graphics.onDrawFrame(GL);
        }
    }

    /** Brings the game through the intro onto PlayScreen and returns its stage. */
    private Stage playScreen() {
        surfaceUp();
        // introShowsFourImagesByFrameThenPlayScreen reaches PlayScreen after 201 frames, and this
        // draws one more. The cast relies on PlayScreen having set its stage as the input
        // processor.
        frames(202);
        return (Stage) Gdx.input.getInputProcessor();
    }

    /** Presses and releases pad N (1-12, 13 is home) in the 480x800 world, then draws one frame. */
    private void press(int pad) {
        // Example, pad 1: x = 30 + 30 = 60 and world y = 120 + 30 = 150. Touch y grows downward,
        // so it becomes 800 - 150 = 650.
        float x = PADS[pad - 1][0] + 30, y = 800 - (PADS[pad - 1][1] + 30);
        View view = graphics.getView();
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
        // The frame lets the stage act on the press before the caller checks sounds or images.
        frames(1);
    }

    private ShadowSoundDevice soundDevice() {
        // Reads the private SoundPool inside Gdx.audio and returns the shadow Robolectric attached
        // to it, so the recorded plays can be inspected.
        return Shadow.extract(ReflectionHelpers.getField(Gdx.audio, "soundPool"));
    }

    private String introImage() {
        // Reads the private texture of whatever screen is current, so this only works while
        // IntroScreen is showing.
        Texture texture = ReflectionHelpers.getField(trapPad.getScreen(), "texture");
        return ((FileTextureData) texture.getTextureData()).getFileHandle().name();
    }

    @Test
    public void startShowsFullscreenGameWithBannerAtBottomCentre() {
        Window window = launcher.getWindow();
        assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        RelativeLayout layout = (RelativeLayout) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        // Runs pending layout passes on the main looper; before that the views have no size.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertSame(graphics.getView(), layout.getChildAt(0));
        AdView banner = (AdView) layout.getChildAt(1);
        assertEquals(layout.getHeight(), banner.getBottom());
        // With left margin m and width w, right = m + w. The sum equals the layout width only if
        // both margins are m, which means the banner is centred.
        assertEquals(layout.getWidth(), banner.getLeft() + banner.getRight());
        assertTrue(banner.getWidth() > 0 && banner.getHeight() > 0);
    }

    @Test
    public void createLoadsSoundsAndSkinAndShowsIntro() {
        surfaceUp();
        assertTrue(trapPad.getScreen() instanceof IntroScreen);
        for (String region : new String[] {"buttonLeftUp", "buttonLeftDown", "buttonCenterUp", "buttonCenterDown",
                "buttonRightUp", "buttonRightDown", "buttonHome1up", "buttonHome2up", "buttonHome3up", "buttonHomeDown"}) {
            assertTrue(region, trapPad.getSkin().getRegion(region).getRegionWidth() > 0);
        }
        trapPad.getSound12().play();
        trapPad.getSound1().play();
        List<Playback> plays = soundDevice().plays;
        // Sound ids are handed out in load order, so these check that sound12 was loaded twelfth
        // and sound1 first.
        assertEquals(12, plays.get(0).soundId);
        assertEquals(1, plays.get(1).soundId);
    }

    @Test
    public void introShowsFourImagesByFrameThenPlayScreen() {
        surfaceUp();
        frames(49);
        assertEquals("introScreen1.png", introImage());
        frames(1);
        assertEquals("introScreen2.png", introImage());
        frames(51);
        assertEquals("introScreen3.png", introImage());
        frames(50);
        assertEquals("introScreen4.png", introImage());
        frames(49);
        assertTrue(trapPad.getScreen() instanceof IntroScreen);
        frames(1);
        assertTrue(trapPad.getScreen() instanceof PlayScreen);
    }

    @Test
    public void oneShotPadPlaysItsOwnSoundOnce() {
        playScreen();
        List<Playback> plays = soundDevice().plays;
        // These are the pads of columns two and three; loop 0 means the sound plays once.
        for (int pad : new int[] {2, 3, 5, 6, 8, 9, 11, 12}) {
            int before = plays.size();
            press(pad);
            assertEquals(before + 1, plays.size());
            assertEquals(pad, plays.get(before).soundId);
            assertEquals(0, plays.get(before).loop);
        }
    }

    @Test
    public void loopPadTogglesItsLoopAndPressedImage() {
        Stage stage = playScreen();
        ShadowSoundDevice device = soundDevice();
        for (int pad : new int[] {1, 4, 7, 10}) {
            // Stage actors are in pad order, so pad N is actor N - 1.
            Button button = (Button) stage.getActors().get(pad - 1);
            press(pad);
            Playback loop = device.plays.get(device.plays.size() - 1);
            assertEquals(pad, loop.soundId);
            // A loop of -1 asks the pool to repeat without end.
            assertEquals(-1, loop.loop);
            assertSame(trapPad.getSkin().getDrawable("buttonLeftDown"), button.getStyle().up);
            // A stream id is its play index plus one, so the count right after the loop started is
            // that loop's stream id.
            int stream = device.plays.size();
            press(pad);
            assertTrue(device.stoppedStreams.contains(stream));
            assertSame(trapPad.getSkin().getDrawable("buttonLeftUp"), button.getStyle().up);
        }
    }

    @Test
    public void homeAnimatesWhileAnyLoopRunsAndFreezesWhenAllStop() {
        Stage stage = playScreen();
        // Actor 12 is the home pad, pad 13.
        Button home = (Button) stage.getActors().get(12);
        press(1);
        frames(24);
        assertSame(trapPad.getSkin().getDrawable("buttonHome1up"), home.getStyle().up);
        frames(1);
        assertSame(trapPad.getSkin().getDrawable("buttonHome2up"), home.getStyle().up);
        // Pad 4 starts its loop before pad 1 stops, so some loop is always running and the cycle
        // continues, wrapping from home3 back to home1.
        press(4);
        press(1);
        frames(48);
        assertSame(trapPad.getSkin().getDrawable("buttonHome3up"), home.getStyle().up);
        frames(2);
        assertSame(trapPad.getSkin().getDrawable("buttonHome1up"), home.getStyle().up);
        frames(30);
        // This stops the last loop. After 100 more frames the image is still home2, so it froze on
        // the image it had when pad 4 stopped.
        press(4);
        frames(100);
        assertSame(trapPad.getSkin().getDrawable("buttonHome2up"), home.getStyle().up);
    }

    @Test
    public void homeButtonLeavesTheApp() {
        playScreen();
        press(13);
        // Idles the main looper so work queued there by the home press runs before isFinishing is
        // checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launcher.isFinishing());
    }
}
