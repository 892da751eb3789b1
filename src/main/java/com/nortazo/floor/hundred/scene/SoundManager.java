package com.nortazo.floor.hundred.scene;

import java.util.HashMap;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.nortazo.floor.hundred.settings.GameSettings;

/**
 * Plays the effects and the menu music. Each effect is data/sound/&lt;name&gt;.ogg, the music
 * data/sound/music.ogg, looping. Nothing plays while GameSettings.isSoundEnabled() is false.
 */
public final class SoundManager {

	private static final String[] NAMES = { "doorOpen", "footsteps", "click1", "click2", "bell",
			"error", "snap", "metalClick", "blow", "beep", "wheel", "wheel2", "synth", "cut",
			"squash", "fire", "eat", "switch", "glass", "scrub", "ringMove", "explosion", "buzz" };

	private static SoundManager instance;

	private final HashMap<String, Sound> sounds = new HashMap<String, Sound>();

	private Music music;

	/** The audio the sounds were made by; a new one (a new activity) loads them again. */
	private Audio audio;

	public static SoundManager getInstance() {
		if (instance == null) {
			instance = new SoundManager();
		}
		return instance;
	}

	/**
	 * Loads every sound and the music once per audio; every other call loads first, so the
	 * menu music can start before the first screen calls this.
	 */
	public void loadSounds() {
		if (audio == Gdx.audio) {
			return;
		}
		audio = Gdx.audio;
		for (String name : NAMES) {
			sounds.put(name, audio.newSound(Gdx.files.internal("data/sound/" + name + ".ogg")));
		}
		music = audio.newMusic(Gdx.files.internal("data/sound/music.ogg"));
		music.setLooping(true);
	}

	private void play(String name) {
		if (GameSettings.isSoundEnabled()) {
			loadSounds();
			sounds.get(name).play();
		}
	}

	/** Starts the music, or goes on with it where it is already playing. */
	public void playMusic() {
		if (GameSettings.isSoundEnabled()) {
			loadSounds();
			music.play();
		}
	}

	public void stopMusic() {
		loadSounds();
		music.stop();
	}

	public void pauseMusic() {
		loadSounds();
		music.pause();
	}

	public void resumeMusic() {
		playMusic();
	}

	public void playDoorOpen() {
		play("doorOpen");
	}

	public void playFootsteps() {
		play("footsteps");
	}

	public void playClick1() {
		play("click1");
	}

	public void playClick2() {
		play("click2");
	}

	public void playBell() {
		play("bell");
	}

	public void playError() {
		play("error");
	}

	public void playSnap() {
		play("snap");
	}

	public void playMetalClick() {
		play("metalClick");
	}

	public void playBlow() {
		play("blow");
	}

	public void playBeep() {
		play("beep");
	}

	public void playWheel() {
		play("wheel");
	}

	public void playWheel2() {
		play("wheel2");
	}

	public void playSynth() {
		play("synth");
	}

	public void playCut() {
		play("cut");
	}

	public void playSquash() {
		play("squash");
	}

	public void playFire() {
		play("fire");
	}

	public void playEat() {
		play("eat");
	}

	public void playSwitch() {
		play("switch");
	}

	public void playGlass() {
		play("glass");
	}

	public void playScrub() {
		play("scrub");
	}

	public void playRingMove() {
		play("ringMove");
	}

	public void playExplosion() {
		play("explosion");
	}

	public void playBuzz() {
		play("buzz");
	}
}
