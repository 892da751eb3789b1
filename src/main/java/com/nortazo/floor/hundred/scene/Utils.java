package com.nortazo.floor.hundred.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;

/**
 * Helpers the floors share.
 */
public final class Utils {

	/**
	 * Puts the origin of the actor at its centre, so that it scales and turns about it. Takes
	 * Object because the floors pass Image, Label and the 0.9 actor interface alike.
	 */
	public static void setOriginCenter(Actor actor) {
		actor.setOrigin(Align.center);
	}

	public static void prepareActor(Actor actor) {
		setOriginCenter(actor);
	}

	public static boolean isNear(float target, float value, float tolerance) {
		return Math.abs(value - target) <= tolerance;
	}

	public static float getAccelerometerX() {
		return Gdx.input.getAccelerometerX();
	}

	public static float getAccelerometerY() {
		return Gdx.input.getAccelerometerY();
	}

	/** Whether the bounding rectangles of the two actors intersect. */
	public static boolean overlaps(Actor a, Actor b) {
		return a.getX() < b.getX() + b.getWidth() && b.getX() < a.getX() + a.getWidth()
				&& a.getY() < b.getY() + b.getHeight() && b.getY() < a.getY() + a.getHeight();
	}

	public static void setAlpha(Actor actor, float alpha) {
		actor.getColor().a = alpha;
	}

	/** Shuffles the array in place. */
	public static void shuffle(int[] values) {
		for (int i = values.length - 1; i > 0; i--) {
			int j = MathUtils.random(i);
			int value = values[i];
			values[i] = values[j];
			values[j] = value;
		}
	}

	/** Stops the timer and drops its tasks; a timer not yet made is left alone. */
	public static void stopTimer(Timer timer) {
		if (timer != null) {
			timer.stop();
			timer.clear();
		}
	}

	public static void disposeQuietly(Timer timer) {
		stopTimer(timer);
	}

	/**
	 * Makes the actor an item of slot 0: each tap sends it to the slot, then selects it, then
	 * deselects it.
	 */
	public static void attachSlotListener(final Actor item) {
		item.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				SoundManager.getInstance().playMetalClick();
				SlotManager slots = SlotManager.getInstance();
				if (slots.getSlotState(0) == 0) {
					slots.animateToSlot(0, item);
				} else if (slots.getSlotState(0) == 1) {
					slots.selectSlot(0);
				} else {
					slots.resetSlot(0);
				}
			}
		});
	}

	public static void setupItem(Actor item) {
		attachSlotListener(item);
	}
}
