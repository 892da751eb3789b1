package com.nortazo.floor.hundred;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Set;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.nortazo.floor.hundred.host.AppDriver;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.ScreenFactory;
import com.nortazo.floor.hundred.ui.MainActivity;

/** A player's hands for the tests: the app started through the driver, with points in stage coordinates (y up). */
final class Play {
	final AppDriver driver = new AppDriver(MainActivity.class).start();

	/** Starts the app with floor n reached and goes there with the menu's "continue". */
	static Play floor(int n) {
		Play play = new Play();
		GameSettings.setMaxLevel(n);
		play.driver.tap(240, 340);
		play.driver.frames(90);
		play.assertScreen(n);
		return play;
	}

	/** A tap at a point of the 480x800 stage, y up. */
	void tap(float x, float y) {
		driver.tap(x, 800 - y);
	}

	/** A drag between stage points (y up). */
	void drag(float x1, float y1, float x2, float y2) {
		driver.drag(x1, 800 - y1, x2, 800 - y2, 10);
	}

	void frames(int n) {
		driver.frames(n);
	}

	void assertScreen(int n) {
		assertEquals(driver.dump(), ScreenFactory.screens[n], driver.screen());
	}

	/** Whether the exit arrow shows. */
	boolean arrowShown() {
		return driver.actors().stream().anyMatch(a -> a.texture.equals("data/freccia.png") && a.alpha > 0.9f);
	}

	/** Waits for the doors to open and the arrow to fade in, taps it, and checks the next floor and the max level. */
	void exitTo(int next) {
		for (int i = 0; i < 240 && !arrowShown(); i += 10) {
			driver.frames(10);
		}
		assertTrue("no exit arrow\n" + driver.dump(), arrowShown());
		tap(230, 447);
		driver.frames(90);
		assertScreen(next);
		assertEquals(next, GameSettings.getMaxLevel());
	}

	/** Leaves the floor with the back key and comes back to floor n with the menu's "continue". */
	void backAndContinue(int n) {
		driver.back();
		driver.frames(40);
		assertScreen(0);
		driver.tap(240, 340);
		driver.frames(60);
		assertScreen(n);
	}

	/** Runs the round trip and checks that as many textures and batches (each with its shader) live after it as before. */
	static void assertReleasesItsLastVisit(String shown, Runnable roundTrip) {
		int textures = Texture.getNumManagedTextures();
		int shaders = ShaderProgram.getNumManagedShaderPrograms();
		roundTrip.run();
		assertEquals(shown + " textures", textures, Texture.getNumManagedTextures());
		assertEquals(shown + " batches", shaders, ShaderProgram.getNumManagedShaderPrograms());
	}

	/**
	 * Shows floors from..to in turn, each twice, and checks that the second visit released what the first one
	 * loaded, and that none of the textures that the floor holds is released.
	 */
	static void assertEachRevisitReleases(int from, int to) {
		Play play = floor(from);
		for (int n = from; n <= to; n++) {
			if (n > from) {
				GameSettings.setMaxLevel(n);
				play.backAndContinue(n);
			}
			final int floor = n;
			assertReleasesItsLastVisit("floor " + n, () -> play.backAndContinue(floor));
			for (Texture texture : textures(play.driver.screen())) {
				assertTrue("floor " + n + " holds the released " + texture, texture.getTextureObjectHandle() != 0);
			}
		}
	}

	/** The textures that the screen's fields hold: textures, their arrays, fonts, particle effects and images. */
	private static Set<Texture> textures(Object screen) {
		Set<Texture> textures = new HashSet<>();
		for (Class<?> c = screen.getClass(); c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers())) {
					continue;
				}
				Object value = field(screen, field.getName());
				Object[] values = value instanceof Object[] ? (Object[]) value : new Object[] { value };
				for (Object v : values) {
					if (v instanceof Texture) {
						textures.add((Texture) v);
					} else if (v instanceof BitmapFont) {
						for (TextureRegion region : ((BitmapFont) v).getRegions()) {
							textures.add(region.getTexture());
						}
					} else if (v instanceof ParticleEffect) {
						for (ParticleEmitter emitter : ((ParticleEffect) v).getEmitters()) {
							for (Sprite sprite : emitter.getSprites()) {
								textures.add(sprite.getTexture());
							}
						}
					} else if (v instanceof Image
							&& ((Image) v).getDrawable() instanceof TextureRegionDrawable) {
						textures.add(((TextureRegionDrawable) ((Image) v).getDrawable()).getRegion().getTexture());
					}
				}
			}
		}
		return textures;
	}

	/** The value of the owner's field of that name (the scenes keep their state in fields). */
	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				java.lang.reflect.Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				continue;
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException(name);
	}
}
