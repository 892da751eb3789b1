/*
 * Runs the main menu: a background, a pulsing title, continue and levels buttons that stretch and
 * relax, and sound and vibration buttons that sway. show2 releases the previous build, loads
 * textures through loadTexture so dispose can free them, picks button halves from the saved
 * settings, starts the tweens on the tweenManager that update advances, and attaches listeners
 * that read the button fields and tweenManager. render draws the stage and watches the back key.
 */
package com.nortazo.floor.hundred.scenes;

import java.util.ArrayList;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;
import com.nortazo.floor.hundred.ui.MainActivity;

public final class MainMenuScreen
extends GuideScreen {
    private Image backgroundImage;
    private s batch;
    Image continueButton;
    /**
     * Halves of the sound button image: index 0 is shown when sound is on and index 1 when off;
     * vibrationRegions follows the same rule for vibration.
     */
    TextureRegion[] soundRegions;
    Image soundButton;
    TextureRegion[] vibrationRegions;
    Image vibrationButton;
    Image levelsButton;
    private Image titleImage;
    private j camera;
    private TextureRegion[] continueRegions;
    /**
     * Holds every texture from loadTexture so dispose can release them all; the split regions draw
     * from these same textures.
     */
    private final ArrayList<Texture> textures = new ArrayList<Texture>();

    public MainMenuScreen(GuideGame guideGame) {
        super(guideGame);
    }

    /**
     * The batch null check skips the batch and stage until show2 has built them, so the first
     * show2 can call this. Fields keep their references until show2 replaces them.
     */
    public final void dispose() {
        for (Texture texture : this.textures) {
            texture.dispose();
        }
        this.textures.clear();
        if (this.batch != null) {
            this.batch.dispose();
            this.stage.dispose();
        }
    }

    /**
     * Registering here ties the texture's release to dispose.
     */
    private Texture loadTexture(String path) {
        Texture texture = new Texture(Gdx.files.internal(path));
        this.textures.add(texture);
        return texture;
    }

    @Override
    public final void update(float delta) {
        if (this.tweenManager != null) {
            this.tweenManager.update(delta);
        }
    }

    @Override
    public final void show2() {
        // Textures, batch and stage from the previous visit are released before being built again.
        this.dispose();
        this.createTweenManager();
        this.camera = new j();
        this.camera.b();
        this.stage = new com.badlogic.gdx.f.a.j(480.0f, 800.0f, true);
        Gdx.input.setInputProcessor(this.stage);
        this.batch = new s();
        this.backgroundImage = new Image(this.loadTexture("data/bg.png"));
        this.backgroundImage.setPosition(0.0f, 0.0f);
        this.stage.addActor(this.backgroundImage);
        this.titleImage = new Image(this.loadTexture("data/title.png"));
        this.titleImage.setPosition(47.5f, 590.0f);
        this.stage.addActor(this.titleImage);
        Utils.setOriginCenter(this.titleImage);
        // The title shrinks to 0.8 and grows back over 3 s each, a 6 s pulse repeated without end.
        Timeline.createSequence().beginSequence().push(Tween.to(this.titleImage, ActorAccessor.SCALE, 3.0f).target(0.8f, 0.8f).ease(Linear.INOUT)).push(Tween.to(this.titleImage, ActorAccessor.SCALE, 3.0f).target(1.0f, 1.0f).ease(Linear.INOUT)).end().repeat(-1, 0.0f).start(this.tweenManager);
        Texture continueTexture = this.loadTexture("data/bottone_continue.png");
        // Each button image is two equal halves side by side, split into regions 0 and 1.
        this.continueRegions = TextureRegion.split(continueTexture, continueTexture.getWidth() / 2, continueTexture.getHeight())[0];
        Texture soundTexture = this.loadTexture("data/bottone_suoni.png");
        this.soundRegions = TextureRegion.split(soundTexture, soundTexture.getWidth() / 2, soundTexture.getHeight())[0];
        Texture vibrationTexture = this.loadTexture("data/bottone_vibrazioni.png");
        this.vibrationRegions = TextureRegion.split(vibrationTexture, vibrationTexture.getWidth() / 2, vibrationTexture.getHeight())[0];
        // The continue button shows its right half once a level above 1 has been reached and its
        // left half otherwise; its listener is attached either way.
        if (GameSettings.getMaxLevel() > 1) {
            this.continueButton = new Image(new TextureRegionDrawable(this.continueRegions[1]));
        } else {
            this.continueButton = new Image(new TextureRegionDrawable(this.continueRegions[0]));
        }
        this.levelsButton = new Image(this.loadTexture("data/bottone_levels.png"));
        if (GameSettings.isSoundEnabled()) {
            this.soundButton = new Image(new TextureRegionDrawable(this.soundRegions[0]));
        } else {
            this.soundButton = new Image(new TextureRegionDrawable(this.soundRegions[1]));
        }
        if (GameSettings.isVibrateEnabled()) {
            this.vibrationButton = new Image(new TextureRegionDrawable(this.vibrationRegions[0]));
        } else {
            this.vibrationButton = new Image(new TextureRegionDrawable(this.vibrationRegions[1]));
        }
        // Centred origins make the scale and rotation tweens act about each button's middle.
        Utils.setOriginCenter(this.continueButton);
        Utils.setOriginCenter(this.levelsButton);
        Utils.setOriginCenter(this.soundButton);
        Utils.setOriginCenter(this.vibrationButton);
        this.continueButton.setPosition(0.0f, 370.0f);
        this.levelsButton.setPosition(0.0f, 159.0f);
        this.soundButton.setPosition(20.0f, 33.0f);
        this.vibrationButton.setPosition(287.0f, 33.0f);
        // Only the width changes, to 1.05 and back, over 1.75 s for continue and 2 s for levels,
        // so the two buttons drift out of step.
        Timeline.createSequence().beginSequence().push(Tween.to(this.continueButton, ActorAccessor.SCALE, 1.75f).target(1.05f, 1.0f).ease(Linear.INOUT)).push(Tween.to(this.continueButton, ActorAccessor.SCALE, 1.75f).target(1.0f, 1.0f).ease(Linear.INOUT)).end().repeatYoyo(-1, 0.0f).start(this.tweenManager);
        Timeline.createSequence().beginSequence().push(Tween.to(this.levelsButton, ActorAccessor.SCALE, 2.0f).target(1.05f, 1.0f).ease(Linear.INOUT)).push(Tween.to(this.levelsButton, ActorAccessor.SCALE, 2.0f).target(1.0f, 1.0f).ease(Linear.INOUT)).end().repeatYoyo(-1, 0.0f).start(this.tweenManager);
        // The sound and vibration buttons sway between -2 and 2 degrees, 0.75 s per swing.
        Timeline.createSequence().beginSequence().push(Tween.to(this.soundButton, ActorAccessor.ROTATION, 0.75f).target(-2.0f).ease(Linear.INOUT)).push(Tween.to(this.soundButton, ActorAccessor.ROTATION, 0.75f).target(2.0f).ease(Linear.INOUT)).end().repeatYoyo(-1, 0.0f).start(this.tweenManager);
        Timeline.createSequence().beginSequence().push(Tween.to(this.vibrationButton, ActorAccessor.ROTATION, 0.75f).target(-2.0f).ease(Linear.INOUT)).push(Tween.to(this.vibrationButton, ActorAccessor.ROTATION, 0.75f).target(2.0f).ease(Linear.INOUT)).end().repeatYoyo(-1, 0.0f).start(this.tweenManager);
        this.stage.addActor(this.continueButton);
        this.stage.addActor(this.levelsButton);
        this.stage.addActor(this.soundButton);
        this.stage.addActor(this.vibrationButton);
        this.stage.setCamera(this.camera);
        // Music starts each time the menu is shown; ContinueCallback stops it before a level
        // starts.
        SoundManager.getInstance().playMusic();
        this.continueButton.addListener(new ContinueButtonListener(this));
        this.levelsButton.addListener(new LevelsButtonListener(this));
        this.soundButton.addListener(new ButtonPulseListener(this));
        this.vibrationButton.addListener(new MusicButtonPulseListener(this));
        // The loading indicator is dismissed only once the whole menu is built.
        MainActivity.dismissLoading();
    }

    @Override
    public final void render() {
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.camera.a();
        this.batch.a(this.camera.f);
        // Frame time is capped at 1/30 s so one slow frame does not jump the actions forward.
        this.stage.act(Math.min(Gdx.graphics.getDeltaTime(), 0.03333334f));
        this.stage.draw();
        // The home flag is set on every frame the back key is held; the continue and levels
        // listeners clear it.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            GameSettings.setHomeFlag(true);
        }
    }
}
