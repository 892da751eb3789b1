package com.nortazo.floor.hundred.scene;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Tween values of an actor, by the ids the floors tween: 1 position x, y; 3 scale x, y;
 * 4 rotation in degrees; 5 alpha; 6 colour r, g, b on a 0..255 scale.
 */
public final class ActorAccessor implements TweenAccessor<Actor> {

	public static final int POSITION = 1;

	public static final int SCALE = 3;

	public static final int ROTATION = 4;

	public static final int ALPHA = 5;

	public static final int COLOR = 6;

	@Override
	public int getValues(Actor target, int tweenType, float[] returnValues) {
		Color color = target.getColor();
		switch (tweenType) {
		case POSITION:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;
		case SCALE:
			returnValues[0] = target.getScaleX();
			returnValues[1] = target.getScaleY();
			return 2;
		case ROTATION:
			returnValues[0] = target.getRotation();
			return 1;
		case ALPHA:
			returnValues[0] = color.a;
			return 1;
		case COLOR:
			returnValues[0] = color.r * 255f;
			returnValues[1] = color.g * 255f;
			returnValues[2] = color.b * 255f;
			return 3;
		default:
			throw new IllegalArgumentException("tween type " + tweenType);
		}
	}

	@Override
	public void setValues(Actor target, int tweenType, float[] newValues) {
		Color color = target.getColor();
		switch (tweenType) {
		case POSITION:
			target.setPosition(newValues[0], newValues[1]);
			break;
		case SCALE:
			target.setScale(newValues[0], newValues[1]);
			break;
		case ROTATION:
			target.setRotation(newValues[0]);
			break;
		case ALPHA:
			color.a = newValues[0];
			break;
		case COLOR:
			color.r = newValues[0] / 255f;
			color.g = newValues[1] / 255f;
			color.b = newValues[2] / 255f;
			break;
		default:
			throw new IllegalArgumentException("tween type " + tweenType);
		}
	}
}
