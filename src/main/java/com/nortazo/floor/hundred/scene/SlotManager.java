package com.nortazo.floor.hundred.scene;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

/**
 * The two-slot inventory of a floor. A slot is 0 free, 1 holding an item, 2 item selected. The
 * boxes lie in the bottom strip beside the nav buttons (slot 0 at x 120, slot 1 at x 360, 120x100),
 * which the top-aligned backgrounds leave uncovered. The item keeps its own listener in the box.
 */
public final class SlotManager {

	private static final float[] SLOT_X = { 120f, 360f };

	private static final int SLOT_WIDTH = 120;

	private static final int SLOT_HEIGHT = 100;

	private static SlotManager instance;

	private final int[] states = new int[2];

	private final Image[] frames = new Image[2];

	private GuideScreen screen;

	private Texture frameTexture;

	public static SlotManager getInstance() {
		if (instance == null) {
			instance = new SlotManager();
		}
		return instance;
	}

	/** Empties both slots and draws their boxes on the floor's new stage. */
	public void init(com.badlogic.gdx.f.a.j stage, GuideScreen screen, int floorIndex) {
		this.screen = screen;
		if (frameTexture != null) {
			frameTexture.dispose();
		}
		Pixmap pixmap = new Pixmap(SLOT_WIDTH, SLOT_HEIGHT, Pixmap.Format.RGBA8888);
		pixmap.setColor(Color.WHITE);
		pixmap.drawRectangle(0, 0, SLOT_WIDTH, SLOT_HEIGHT);
		pixmap.drawRectangle(1, 1, SLOT_WIDTH - 2, SLOT_HEIGHT - 2);
		frameTexture = new Texture(pixmap);
		pixmap.dispose();
		for (int i = 0; i < frames.length; i++) {
			states[i] = 0;
			frames[i] = new Image(frameTexture);
			frames[i].setPosition(SLOT_X[i], 0f);
			frames[i].setTouchable(Touchable.disabled);
			stage.addActor(frames[i]);
		}
	}

	public int getSlotState(int slot) {
		return states[slot];
	}

	/** Moves the item itself into the box, scaled to fit about its origin, on top of the floor. */
	public void animateToSlot(int slot, Actor item) {
		states[slot] = 1;
		float scale = Math.min(1f, Math.min((SLOT_WIDTH - 20) / item.getWidth(),
				(SLOT_HEIGHT - 20) / item.getHeight()));
		float x = SLOT_X[slot] + SLOT_WIDTH / 2f - item.getWidth() * scale / 2f
				- item.getOriginX() * (1f - scale);
		float y = SLOT_HEIGHT / 2f - item.getHeight() * scale / 2f - item.getOriginY() * (1f - scale);
		item.toFront();
		Tween.to(item, ActorAccessor.POSITION, 0.5f).target(x, y).start(screen.tweenManager);
		Tween.to(item, ActorAccessor.SCALE, 0.5f).target(scale, scale).start(screen.tweenManager);
	}

	public void selectSlot(int slot) {
		states[slot] = 2;
		frames[slot].setColor(Color.YELLOW);
	}

	public void resetSlot(int slot) {
		states[slot] = 1;
		frames[slot].setColor(Color.WHITE);
	}
}
