/*
 * Shows a twelve-pad sound board: a grid of buttons where each pad plays a sound held by TrapPad,
 * plus a home button that exits the app. show builds the stage and then, in order, fetches the
 * sounds, creates the buttons, places them, attaches their listeners and adds them to the stage.
 * The four left-column pads toggle a looping sound, and the other eight play their sound once per
 * press. While any loop runs, render steps a frame counter that cycles the home button through
 * three drawables.
 */
package it.dorvibex.trapedmpad.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import it.dorvibex.trapedmpad.TrapPad;

public class PlayScreen implements Screen {

    /**
     * Filled from TrapPad in initializeSounds; soundN is the sound triggered by buttonN.
     */
    private Sound sound1,sound2,sound3,sound4,sound5,sound6,sound7,sound8,sound9,sound10,sound11,sound12;
    private Stage stage;

    private Button button1, button2, button3, button4, button5, button6, button7, button8, button9, button10, button11, button12,buttonHome;

    /**
     * True while the matching left-column pad's sound is looping; each listener flips it to decide
     * whether the next press starts or stops the loop.
     */
    private boolean sound1running = false, sound4running = false,sound7running = false,sound10running = false;
    /**
     * Frame counter for the home icon, kept in 0..76 by render; it only advances while a loop flag
     * is set, so when all loops stop it freezes and the icon keeps its current frame.
     */
    private int animationHome = 0;
    /**
     * Each flag is set and cleared together with the running flag of the same number; any one true
     * keeps the home animation going.
     */
    private boolean flagAnimHome1 = false, flagAnimHome4 = false,flagAnimHome7 = false,flagAnimHome10 = false;

    private TrapPad trapPad;

    public PlayScreen(TrapPad trapPad){
        this.trapPad = trapPad;
    }

    @Override
    public void show() {
        // A new stage is built on every show, drawn through TrapPad's camera, so the coordinates
        // in setButtonPosition are in that camera's units.
        stage = new Stage();
        stage.getViewport().setCamera(trapPad.getCamera());

        initializeSounds();
        // Buttons must exist before positioning, listener setup and addActors run, since all three
        // dereference the button fields.
        createButtons();
        setButtonPosition();
        addChangeListenerToButtons();
        addActors();
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor( 0, 0, 0, 1f );
        Gdx.gl.glClear(Gdx.gl.GL_COLOR_BUFFER_BIT);

        // act runs before draw so button state from this frame's input is drawn in the same frame.
        stage.act();
        stage.draw();
        // Input is pointed at this stage on every frame, so touches reach the buttons from the
        // first rendered frame on.
        Gdx.input.setInputProcessor(stage);

        // Counts one step per rendered frame while at least one loop plays, so the animation speed
        // follows the frame rate.
        if(flagAnimHome1 || flagAnimHome4 || flagAnimHome7 || flagAnimHome10 ){
            animationHome++;
        }

        // Example: counter 1..25 shows frame 1, 26..50 frame 2, 51..75 frame 3; at 76 no drawable
        // is set and the counter resets, so the next frame shows frame 1 again.
        if(animationHome >= 0 && animationHome <= 25){
            buttonHome.getStyle().up = trapPad.getSkin().getDrawable("buttonHome1up");
        }

        if(animationHome > 25 && animationHome <= 50){
            buttonHome.getStyle().up = trapPad.getSkin().getDrawable("buttonHome2up");
        }

        if(animationHome > 50 && animationHome <= 75){
            buttonHome.getStyle().up = trapPad.getSkin().getDrawable("buttonHome3up");
        }

        if(animationHome > 75){
            animationHome = 0;
        }
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        // Stage disposal frees its own resources; the sounds were fetched from TrapPad, and each
        // is released here too.
        stage.dispose();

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

        System.out.println("PlayScreen Disposed");
    }

    /**
     * Actors draw in the order added, so the home button, added last, draws above the pads.
     */
    private void addActors() {
        stage.addActor(button1);
        stage.addActor(button2);
        stage.addActor(button3);
        stage.addActor(button4);
        stage.addActor(button5);
        stage.addActor(button6);
        stage.addActor(button7);
        stage.addActor(button8);
        stage.addActor(button9);
        stage.addActor(button10);
        stage.addActor(button11);
        stage.addActor(button12);
        stage.addActor(buttonHome);
    }

    private void addChangeListenerToButtons() {
        button1.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // A second press on a looping pad stops it and restores the normal left-pad
                // drawable; the first press starts the loop.
                if(sound1running){
                    sound1.stop();
                    sound1running = false;
                    flagAnimHome1 = false;
                    button1.getStyle().up = trapPad.getSkin().getDrawable("buttonLeftUp");
                }else{
                    sound1.loop();
                    sound1running = true;
                    flagAnimHome1 = true;
                    // Setting up to the pressed drawable keeps the pad looking held down while it
                    // loops; only this button changes because helpCreateButton gives each button
                    // its own ButtonStyle.
                    button1.getStyle().up = button1.getStyle().down;
                }
            }
        });
        button2.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // A one-shot pad: libGDX starts another playback on each press without stopping
                // earlier ones, so quick repeated presses overlap.
                sound2.play();
            }
        });
        button3.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                sound3.play();
            }
        });

        button4.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if(sound4running){
                    sound4.stop();
                    sound4running = false;
                    flagAnimHome4 = false;
                    button4.getStyle().up = trapPad.getSkin().getDrawable("buttonLeftUp");
                }else{
                    sound4.loop();
                    sound4running = true;
                    flagAnimHome4 = true;
                    button4.getStyle().up = button4.getStyle().down;
                }
            }
        });
        button5.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                sound5.play();
            }
        });
        button6.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                sound6.play();
            }
        });

        button7.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if(sound7running){
                    sound7.stop();
                    sound7running = false;
                    flagAnimHome7 = false;
                    button7.getStyle().up = trapPad.getSkin().getDrawable("buttonLeftUp");
                }else{
                    sound7.loop();
                    sound7running = true;
                    flagAnimHome7 = true;
                    // Uses the skin's buttonLeftDown by name instead of style.down; the down
                    // drawable was made from that same skin name in createButtons.
                    button7.getStyle().up = trapPad.getSkin().getDrawable("buttonLeftDown");
                }
            }
        });
        button8.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                sound8.play();
            }
        });
        button9.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                sound9.play();
            }
        });

        button10.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if(sound10running){
                    sound10.stop();
                    sound10running = false;
                    flagAnimHome10 = false;
                    button10.getStyle().up = trapPad.getSkin().getDrawable("buttonLeftUp");
                }else{
                    sound10.loop();
                    sound10running = true;
                    flagAnimHome10 = true;
                    button10.getStyle().up = button10.getStyle().down;
                }
            }
        });
        button11.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                sound11.play();
            }
        });
        button12.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                sound12.play();
            }
        });
        buttonHome.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Leaves the app; TrapPad.dispose then frees what it owns.
                Gdx.app.exit();
            }
        });
    }

    /**
     * Drawables follow the column: pads 1, 4, 7 and 10 use the left set, 2, 5, 8, 11 the center
     * set, 3, 6, 9, 12 the right set.
     */
    private void createButtons() {
        button1 = helpCreateButton("buttonLeftUp","buttonLeftDown");
        button2 = helpCreateButton("buttonCenterUp","buttonCenterDown");
        button3 = helpCreateButton("buttonRightUp","buttonRightDown");
        button4 = helpCreateButton("buttonLeftUp","buttonLeftDown");
        button5 = helpCreateButton("buttonCenterUp","buttonCenterDown");
        button6 = helpCreateButton("buttonRightUp","buttonRightDown");
        button7 = helpCreateButton("buttonLeftUp","buttonLeftDown");
        button8 = helpCreateButton("buttonCenterUp","buttonCenterDown");
        button9 = helpCreateButton("buttonRightUp","buttonRightDown");
        button10 = helpCreateButton("buttonLeftUp","buttonLeftDown");
        button11 = helpCreateButton("buttonCenterUp","buttonCenterDown");
        button12 = helpCreateButton("buttonRightUp","buttonRightDown");

        // Starts on the first animation frame, the same drawable render shows while the counter is
        // in 0..25.
        buttonHome = helpCreateButton("buttonHome1up","buttonHomeDown");
    }

    /**
     * Builds a fresh ButtonStyle per call, so later edits to one button's up drawable never affect
     * another button.
     */
    private Button helpCreateButton(String textureStyleUP, String textureStyleDown){
        Button.ButtonStyle buttonStyle = new Button.ButtonStyle();
        buttonStyle.up = trapPad.getSkin().getDrawable(textureStyleUP);
        buttonStyle.down = trapPad.getSkin().getDrawable(textureStyleDown);
        return new Button(buttonStyle);
    }

    /**
     * Sounds are only borrowed from TrapPad's getters; nothing is loaded from files here.
     */
    private void initializeSounds() {
        sound1 = trapPad.getSound1();
        sound2 = trapPad.getSound2();
        sound3 = trapPad.getSound3();
        sound4 = trapPad.getSound4();
        sound5 = trapPad.getSound5();
        sound6 = trapPad.getSound6();
        sound7 = trapPad.getSound7();
        sound8 = trapPad.getSound8();
        sound9 = trapPad.getSound9();
        sound10 = trapPad.getSound10();
        sound11 = trapPad.getSound11();
        sound12 = trapPad.getSound12();
    }

    /**
     * Grid of three columns at x 30, 174, 318 (144 apart) and four rows at y 120, 263, 405, 546;
     * with y rising upward, buttons 1 to 3 form the lowest row and the home button sits above the
     * grid at y 718.
     */
    private void setButtonPosition() {
        button1.setPosition(30,120);
        button2.setPosition(174,120);
        button3.setPosition(318,120);

        button4.setPosition(30,263);
        button5.setPosition(174,263);
        button6.setPosition(318,263);

        button7.setPosition(30,405);
        button8.setPosition(174,405);
        button9.setPosition(318,405);

        button10.setPosition(30,546);
        button11.setPosition(174,546);
        button12.setPosition(318,546);

        buttonHome.setPosition(32,718);
    }
}
