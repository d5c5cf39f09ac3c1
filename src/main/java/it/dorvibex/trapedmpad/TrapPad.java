/*
 * Holds the resources that the game's screens share: one SpriteBatch, a Skin built from a texture
 * atlas, twelve loaded sounds and a 480x800 camera. create builds them and then hands control to
 * an IntroScreen, which gets this object and reaches the resources through the getters. dispose
 * releases the batch, the skin and the twelve sounds.
 */
package it.dorvibex.trapedmpad;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import it.dorvibex.trapedmpad.screens.IntroScreen;

public class TrapPad extends Game {

    private SpriteBatch batch;
    private Sound sound1;
    private Sound sound2;
    private Sound sound3;
    private Sound sound4;
    private Sound sound5;
    private Sound sound6;
    private Sound sound7;
    private Sound sound8;
    private Sound sound9;
    private Sound sound10;
    private Sound sound11;
    private Sound sound12;
    private Skin skin;
    private Camera camera;

    /**
     * Centring the camera at half the viewport (240, 400) puts world (0,0) at the bottom-left
     * corner and (480,800) at the top-right. update() recomputes the combined matrix; without that
     * call, the new size and position would have no effect.
     */
    private void initCamera() {
        camera = new OrthographicCamera();
        camera.viewportWidth = 480;
        camera.viewportHeight = 800;
        camera.position.set(camera.viewportWidth * .5f, camera.viewportHeight
                * .5f, 0f);
        camera.update();
    }
    
    /**
     * The numbers in the field names do not follow the file names: getSound1 returns Loop4,
     * getSound10 returns Loop1 and getSound12 returns Kick. Callers pick a sound by its field
     * number.
     */
    private void initializeSounds() {
        sound1 = Gdx.audio.newSound(Gdx.files.internal("sound/Loop4.mp3"));
        sound2 = Gdx.audio.newSound(Gdx.files.internal("sound/Nota1.mp3"));
        sound3 = Gdx.audio.newSound(Gdx.files.internal("sound/Nota2.mp3"));
        sound4 = Gdx.audio.newSound(Gdx.files.internal("sound/Loop3.mp3"));
        sound5 = Gdx.audio.newSound(Gdx.files.internal("sound/Triangle.mp3"));
        sound6 = Gdx.audio.newSound(Gdx.files.internal("sound/Crash.mp3"));
        sound7 = Gdx.audio.newSound(Gdx.files.internal("sound/Loop2.mp3"));
        sound8 = Gdx.audio.newSound(Gdx.files.internal("sound/Bell.mp3"));
        sound9 = Gdx.audio.newSound(Gdx.files.internal("sound/Chant.mp3"));
        sound10 = Gdx.audio.newSound(Gdx.files.internal("sound/Loop1.mp3"));
        sound11 = Gdx.audio.newSound(Gdx.files.internal("sound/Snare.mp3"));
        sound12 = Gdx.audio.newSound(Gdx.files.internal("sound/Kick.mp3"));
    }


    /**
     * The order matters. setScreen calls show on the IntroScreen, and show asks for the batch, so
     * the camera, sounds, skin and batch must all exist before the last line runs.
     */
    @Override
    public void create() {
        initCamera();
        initializeSounds();
        skin = new Skin(new TextureAtlas("spriteSheet.txt"));
        batch = new SpriteBatch();
        this.setScreen(new IntroScreen(this));
    }

    @Override
    public void dispose() {
        batch.dispose();
        skin.dispose();
        sound1.dispose();
        sound2.dispose();
        sound3.dispose();
        sound4.dispose();
        sound5.dispose();
        sound6.dispose();
        sound7.dispose();
        sound8.dispose();
        sound9.dispose();
        sound10.dispose();
        sound11.dispose();
        sound12.dispose();
    }

    /**
     * Only delegates. Game.setScreen hides the previous screen, then shows and resizes the new
     * one.
     */
    @Override
    public void setScreen(Screen screen) {
        super.setScreen(screen);

    }

    public SpriteBatch getBatch() {
        return batch;
    }

    public Camera getCamera() {
        return camera;
    }
    
    public Skin getSkin() {
            return skin;
    }

     
    public Sound getSound1() {
        return sound1;
    }
     
    public Sound getSound10() {
        return sound10;
    }
     
    public Sound getSound11() {
        return sound11;
    }

    public Sound getSound12() {
        return sound12;
    }

    public Sound getSound2() {
        return sound2;
    }
    
    public Sound getSound3() {
        return sound3;
    }

    public Sound getSound4() {
        return sound4;
    }

    public Sound getSound5() {
        return sound5;
    }

    public Sound getSound6() {
        return sound6;
    }

    public Sound getSound7() {
        return sound7;
    }

    public Sound getSound8() {
        return sound8;
    }

    public Sound getSound9() {
        return sound9;
    }


}
