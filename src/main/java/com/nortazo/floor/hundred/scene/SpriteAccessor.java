package com.nortazo.floor.hundred.scene;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;

/**
 * Tween values of a particle effect. Of the actor ids only 1, position x, y, has a counterpart
 * on an effect; its position is read from the first emitter. No floor tweens an effect yet.
 */
public final class SpriteAccessor implements TweenAccessor<ParticleEffect> {

	@Override
	public int getValues(ParticleEffect target, int tweenType, float[] returnValues) {
		if (tweenType != ActorAccessor.POSITION) {
			throw new IllegalArgumentException("tween type " + tweenType);
		}
		ParticleEmitter emitter = target.getEmitters().first();
		returnValues[0] = emitter.getX();
		returnValues[1] = emitter.getY();
		return 2;
	}

	@Override
	public void setValues(ParticleEffect target, int tweenType, float[] newValues) {
		if (tweenType != ActorAccessor.POSITION) {
			throw new IllegalArgumentException("tween type " + tweenType);
		}
		target.setPosition(newValues[0], newValues[1]);
	}
}
