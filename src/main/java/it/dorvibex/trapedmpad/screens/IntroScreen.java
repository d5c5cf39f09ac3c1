/*
 * Shows a four-image splash animation paced by a frame counter, then switches the game to a
 * PlayScreen. show takes the shared batch, gives it this screen's own 480x800 projection and
 * builds the PlayScreen in advance. render draws the current image, advances the counter and loads
 * the next image when the counter reaches set values. The first image is loaded when the screen
 * object is constructed.
 */
package it.dorvibex.trapedmpad.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import it.dorvibex.trapedmpad.TrapPad;

public class IntroScreen implements Screen {

    private SpriteBatch batch;
    private Screen playScreen;
    private TrapPad trapPad;
    private Camera camera;
    private int animationIntro = 0;
    private Texture texture = new Texture(Gdx.files.internal("introScreen1.png"));

    public IntroScreen(TrapPad trapPad) {
            this.trapPad = trapPad;
    }

    private void initCamera() {
        camera = new OrthographicCamera();
        camera.viewportWidth = 480;
        camera.viewportHeight = 800;
        camera.position.set(camera.viewportWidth * .5f, camera.viewportHeight * .5f, 0f);
        camera.update();
    }

    @Override
    public void dispose() {
        batch.dispose();
        texture.dispose();
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void render(float delta) {
        batch.begin();
        batch.draw(texture, 0, 0);
        batch.end();
        // The counter counts rendered frames and ignores delta, so the timing depends on frame
        // rate: at 60 fps, 200 frames last about 3.3 seconds. While the counter is between 50 and
        // 100, introScreen2 is loaded again on every frame, 51 times in all. Each load disposes
        // the old texture first, and the new image is drawn on the next frame.
        animationIntro ++;
        if(animationIntro >= 50 && animationIntro <= 100) {
                texture.dispose();
                texture = new Texture(Gdx.files.internal("introScreen2.png"));
        }

        if(animationIntro >100 && animationIntro <=150) {
                texture.dispose();
                texture = new Texture(Gdx.files.internal("introScreen3.png"));
        }

        if(animationIntro >150 && animationIntro <=200) {
                texture.dispose();
                texture = new Texture(Gdx.files.internal("introScreen4.png"));
        }

        // On the 201st frame the counter is reset before the switch. setScreen then calls hide on
        // this screen and show on the PlayScreen.
        if(animationIntro > 200) {
                animationIntro = 0;
                trapPad.setScreen(playScreen);
        }

    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void resume() {

    }

    @Override
    public void show() {
        batch = trapPad.getBatch();
        initCamera();
        batch.setProjectionMatrix(camera.combined);
        // playScreen stays null until show runs. Game.setScreen always calls show before any
        // render, so the switch at the end of render has a target.
        playScreen = new PlayScreen(trapPad);
    }
}
