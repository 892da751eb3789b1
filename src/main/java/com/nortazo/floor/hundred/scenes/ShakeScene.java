/*
 * Builds and runs scene 5, where shaking the device or pressing space calls breakGlass. show2
 * resets the glass flag and sampling timestamps, then buildScene releases any earlier build and
 * creates the stage, door frames, two glass images, a swinging phone and an unplaced smoke effect.
 * Each render samples the accelerometer at most once per 100 ms and calls breakGlass on a large
 * enough jump. breakGlass acts once per build: it swaps the glass images, starts smoke and door
 * tweens, and hands off to FirstIntroAnimation when the doors finish.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;
import aurelienribon.tweenengine.equations.Sine;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.scene.SpriteActor;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class ShakeScene extends GuideScreen
{
	com.badlogic.gdx.graphics.g2d.s spriteBatch;
	com.badlogic.gdx.graphics.j camera;

	com.badlogic.gdx.f.a.b.a background;
	com.badlogic.gdx.graphics.p backgroundTexture;

	com.badlogic.gdx.f.a.b.a[] portaFrames;
	com.badlogic.gdx.graphics.g2d.y[] portaRegions;
	com.badlogic.gdx.graphics.p portaTexture;

	com.badlogic.gdx.f.a.b.a arrowButton;
	com.badlogic.gdx.graphics.p arrowTexture;

	com.badlogic.gdx.f.a.b.a phoneImage;
	com.badlogic.gdx.graphics.p phoneTexture;

	com.badlogic.gdx.f.a.b.a glass1Image;
	com.badlogic.gdx.graphics.p glass1Texture;

	com.badlogic.gdx.f.a.b.a glass2Image;
	com.badlogic.gdx.graphics.p glass2Texture;

	public ParticleEffect smokeParticles;

	/**
	 * Keeps breakGlass to a single run per build; show2 resets it to false.
	 */
	boolean glassBroken;
	/**
	 * Current accelerometer reading; render copies it into the prevAccel fields after each sample,
	 * and only the sums of the three axes are compared.
	 */
	private float accelX;
	private float accelY;
	private float accelZ;
	private float prevAccelX;
	private float prevAccelY;
	private float prevAccelZ;
	/**
	 * Millisecond timestamps set to -1 in show2, so the first sample and the first trigger both
	 * pass their interval checks.
	 */
	private long lastTriggerTime;
	private long lastSampleTime;

	int sceneNumber;
	String assetDir;

	public ShakeScene( GuideGame scns )
	{
		super( scns );
	}

	public final void dispose()
	{
		// Returns at once until a first build has set spriteBatch.
		if ( spriteBatch == null )
		{
			return;
		}
		backgroundTexture.dispose();
		portaTexture.dispose();
		glass1Texture.dispose();
		glass2Texture.dispose();
		phoneTexture.dispose();
		arrowTexture.dispose();
		smokeParticles.dispose();
		spriteBatch.dispose();
		stage.dispose();
	}

	@Override
	public final void update( float delta )
	{
		if ( tweenManager != null )
		{
			// Skips until createTweenManager has run in buildScene.
			tweenManager.update( delta );
		}
	}

	@Override
	public final void show2()
	{
		sceneNumber = 5;
		assetDir = "data/scene" + sceneNumber + "a/";

		portaFrames = new com.badlogic.gdx.f.a.b.a[ 2 ];
		glassBroken = false;
		lastSampleTime = -1L;
		lastTriggerTime = -1L;
		buildScene();
	}

	private void buildScene()
	{
		// Releases the previous build first; on the first show2 this returns without work because
		// spriteBatch is still null.
		dispose();
		//init the tween engine
		createTweenManager();

		camera = new com.badlogic.gdx.graphics.j();
		camera.b();

		stage = new com.badlogic.gdx.f.a.j( 480, 800, true );
		com.badlogic.gdx.h.d.setInputProcessor( stage );
		spriteBatch = new com.badlogic.gdx.graphics.g2d.s();
		// SlotManager.init receives the stage just created, so it must come after it.
		SlotManager.getInstance().init( stage, this, sceneNumber );
		addNavButtons( sceneNumber );

		backgroundTexture =
				new com.badlogic.gdx.graphics.p( com.badlogic.gdx.h.e.internal( assetDir + "bg.jpg" ) );
		background =
				new com.badlogic.gdx.f.a.b.a( backgroundTexture );
		background.a( 0, 800 - background.i() );
		stage.a( background );

		//door halves
		portaTexture =
				new com.badlogic.gdx.graphics.p( com.badlogic.gdx.h.e.internal( assetDir + "porta.jpg" ) );

		// Same two-frame door layout as the fire scene: row 0 of y.a's result, with frame 1 placed
		// from frame 0's f() + h() and g().
		portaRegions = com.badlogic.gdx.graphics.g2d.y.a(
				portaTexture,
				portaTexture.b() / 2,
				portaTexture.c() )[ 0 ];

		for ( int frameIndex = 0; frameIndex < portaFrames.length; frameIndex++ )
		{
			portaFrames[ frameIndex ] =
					new com.badlogic.gdx.f.a.b.a( new com.badlogic.gdx.f.a.c.h( portaRegions[ frameIndex ] ) );
			if ( frameIndex == 0 )
			{
				portaFrames[ frameIndex ].a( 119, 327 );
				portaFrames[ frameIndex ].b( 0, 0 );
			}
			else
			{
				portaFrames[ frameIndex ].a(
						portaFrames[ frameIndex - 1 ].f() +
								portaFrames[ frameIndex - 1 ]
										.h(),
						portaFrames[ frameIndex - 1 ]
								.g() );
				portaFrames[ frameIndex ].b(
						portaFrames[ 1 ].h(),
						0 );

			}

			stage.a(
					portaFrames[ frameIndex ] );
		}

		glass1Texture =
				new com.badlogic.gdx.graphics.p( com.badlogic.gdx.h.e.internal( assetDir + "vetro1.png" ) );

		glass1Image = new com.badlogic.gdx.f.a.b.a( glass1Texture );
		glass1Image.a( 155, 287 );
		Utils.setOriginCenter( glass1Image );
		stage.a( glass1Image );
		// The build passes true to glass1Image.a and false to glass2Image.a; breakGlass passes the
		// opposite values.
		glass1Image.a( true );

		glass2Texture =
				new com.badlogic.gdx.graphics.p( com.badlogic.gdx.h.e.internal( assetDir + "vetro2.png" ) );

		glass2Image = new com.badlogic.gdx.f.a.b.a( glass2Texture );
		glass2Image.a( 10, 183 );
		Utils.setOriginCenter( glass2Image );

		stage.a( glass2Image );
		glass2Image.a( false );

		phoneTexture =
				new com.badlogic.gdx.graphics.p( com.badlogic.gdx.h.e.internal( assetDir + "telefono.png" ) );
		phoneImage =
				new com.badlogic.gdx.f.a.b.a( phoneTexture );
		phoneImage.a( 370, 710 );
		phoneImage.b( phoneTexture.c() / 2, 0 );
		phoneImage.g( 30 );
		// Needs the tweenManager created at the top of buildScene. It swings ROTATION to -30 and
		// then to 30, one second each with Sine easing, then yoyo-repeats forever, reversing on
		// each pass.
		Timeline.createSequence().beginSequence().push(
				Tween.to( phoneImage, ActorAccessor.ROTATION, 1.0f ).target( -30 ).ease(
						Sine.INOUT ) ).push(
				Tween.to( phoneImage, ActorAccessor.ROTATION, 1.0f ).target( 30 ).ease(
						Sine.INOUT ) ).end().repeatYoyo( Tween.INFINITY, 0.0f ).start(
				tweenManager );
		stage.a( phoneImage );

		arrowTexture =
				new com.badlogic.gdx.graphics.p( com.badlogic.gdx.h.e.internal( "data/freccia.png" ) );

		// Built but not added to the stage here.
		arrowButton =
				new com.badlogic.gdx.f.a.b.a( arrowTexture );
		arrowButton.a( 201, 417 );
		Utils.setOriginCenter( arrowButton );

		smokeParticles =
				new ParticleEffect();
		// Left unplaced; breakGlass sets its position to 246, 239 just before starting it.
		smokeParticles.load(
				com.badlogic.gdx.h.e.internal( "data/particle/smoke.p" ),
				com.badlogic.gdx.h.e.internal( "data/particle" ) );
		SpriteActor smokeActor =
				new SpriteActor();
		smokeActor.setSprite( smokeParticles );
		stage.a( smokeActor );
		smokeActor.a(
				com.badlogic.gdx.f.a.l.disabled );
		stage.a( camera );
	}

	private void breakGlass()
	{
		// Both the accelerometer check and the space key call this, so the flag keeps a second
		// call from replaying sound, smoke and door tweens.
		if ( !glassBroken )
		{
			glassBroken = true;
			SoundManager.getInstance().playGlass();
			glass1Image.a( false );
			glass2Image.a( true );
			smokeParticles.setPosition( 246, 239 );
			smokeParticles.start();

			SoundManager.getInstance().playDoorOpen();

			// FirstIntroAnimation receives this scene and runs once, after both parallel 1.2 s
			// door tweens complete.
			Timeline.createSequence().beginParallel().push(
					Tween.to( portaFrames[ 0 ],
							ActorAccessor.SCALE,
							1.2f ).target( 0, 1 ).ease(
							Linear.INOUT ) ).push(
					Tween.to( portaFrames[ 1 ],
							ActorAccessor.SCALE,
							1.2f ).target( 0, 1 ).ease(
							Linear.INOUT ) ).end().setCallback(
					new FirstIntroAnimation( this ) ).start(
					tweenManager );
		}
	}

	@Override
	public final void render()
	{
		// Wall-clock milliseconds drive sampling, so the 100 ms gate does not depend on the delta
		// passed to stage.a.
		long currentTime = System.currentTimeMillis();

		//listen for an accelerometer event spike over 2000
		if ( currentTime - lastSampleTime > 100 )
		{
			long elapsedTime = currentTime - lastSampleTime;
			lastSampleTime = currentTime;
			accelX = com.badlogic.gdx.h.d.getAccelerometerX();
			accelY = com.badlogic.gdx.h.d.getAccelerometerY();
			accelZ = com.badlogic.gdx.h.d.getAccelerometerZ();
			// Compares the sum of the three axes with the previous sum, per millisecond, times
			// 10000; e.g. a change of 25 over 110 ms gives about 2273, above 2000. Opposite
			// changes on two axes cancel out. The first sample, with lastSampleTime -1, divides by
			// the whole epoch time and stays near 0.
			float speed =
					Math.abs( accelX +
							accelY +
							accelZ -
							prevAccelX -
							prevAccelY -
							prevAccelZ ) /
							elapsedTime *
							10000;
			if ( speed > 2000 )
			{
				// Allows one shake trigger per 1500 ms at most; lastTriggerTime updates only when
				// this passes.
				if ( currentTime - lastTriggerTime > 1500 )
				{
					lastTriggerTime = currentTime;
					breakGlass();
				}
			}
			// Stored on every sample, triggered or not, so the next comparison is against this
			// reading.
			prevAccelX = accelX;
			prevAccelY = accelY;
			prevAccelZ = accelZ;
		}

		Gdx.gl.glClearColor( 0, 0, 0, 1 );
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.a();

		spriteBatch.a(
				camera.f );
		float delta = com.badlogic.gdx.h.b.getDeltaTime();

		// Delta capped at 0.03333334 s, e.g. 0.05 becomes 0.03333334.
		stage.a( Math.min( 0.03333334f, delta ) );
		spriteBatch.a();

		stage.a();

		spriteBatch.b();

		GameSettings.exitToFloor( sceneNumber );

		// space key
		if ( com.badlogic.gdx.h.d.isKeyPressed( 62 ) )
		{
			// The key path skips the shake interval check and relies on glassBroken alone to run
			// once.
			breakGlass();
		}
	}
}
