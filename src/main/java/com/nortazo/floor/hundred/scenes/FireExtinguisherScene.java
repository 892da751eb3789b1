/*
 * Builds and runs scene 4. It holds a background carrying FireClickListener, two door frames, an
 * extinguisher that ExtinguisherClickListener moves through SlotManager slot 0, fire and smoke
 * particle actors, and an arrow that FireOutCallback adds later. show2 sets the scene number and
 * asset folder, allocates the door array, releases any earlier build with dispose and calls
 * buildScene. Each render clears the screen, steps stage with a capped delta and calls
 * GameSettings.exitToFloor. update advances the shared tweenManager that every listener and
 * callback here schedules on.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.SpriteActor;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class FireExtinguisherScene extends GuideScreen
{
	com.badlogic.gdx.graphics.g2d.s spriteBatch;
	com.badlogic.gdx.graphics.j camera;

	com.badlogic.gdx.f.a.b.a background;
	com.badlogic.gdx.graphics.p backgroundTexture;

	ParticleEffect smokeParticles;
	ParticleEffect fireParticles;

	com.badlogic.gdx.f.a.b.a[] portaFrames;
	com.badlogic.gdx.graphics.g2d.y[] portaRegions;
	com.badlogic.gdx.graphics.p portaTexture;

	com.badlogic.gdx.f.a.b.a extinguisherButton;
	com.badlogic.gdx.graphics.p extinguisherTexture;

	com.badlogic.gdx.f.a.b.a arrowButton;
	com.badlogic.gdx.graphics.p arrowTexture;

	/**
	 * Set to 4 in show2; it feeds assetDir, SlotManager.init, addNavButtons and exitToFloor, and
	 * SceneAdvanceListener2 adds 1 to it to unlock level 5.
	 */
	int sceneNumber;
	String assetDir;

	public FireExtinguisherScene( GuideGame scns )
	{
		super( scns );
	}

	public final void dispose()
	{
		// spriteBatch is null before the first build and after a completed dispose, so the first
		// show2 returns here without touching unbuilt fields.
		if ( spriteBatch == null )
		{
			return;
		}
		backgroundTexture.dispose();
		portaTexture.dispose();
		extinguisherTexture.dispose();
		arrowTexture.dispose();
		fireParticles.dispose();
		smokeParticles.dispose();
		spriteBatch.dispose();
		stage.dispose();
		// Nulling spriteBatch makes a repeated dispose take the early return above.
		spriteBatch = null;
	}

	@Override
	public final void update( float delta )
	{
		// tweenManager is null until createTweenManager runs in buildScene, so updates before the
		// first show2 are skipped.
		if ( tweenManager != null )
		{
			tweenManager.update( delta );
		}
	}


	@Override
	public final void show2()
	{
		sceneNumber = 4;
		assetDir = "data/scene" + sceneNumber + "a/";

		// Allocated before buildScene because its loop fills both slots; dispose follows so a
		// repeated show2 releases the previous build's resources first.
		portaFrames = new com.badlogic.gdx.f.a.b.a[ 2 ];
		dispose();
		buildScene();
	}

	private void buildScene()
	{
		//init the tween engine
		createTweenManager();

		camera = new com.badlogic.gdx.graphics.j();
		camera.b();

		stage = new com.badlogic.gdx.f.a.j( 480, 800, true );
		com.badlogic.gdx.h.d.setInputProcessor( stage );
		spriteBatch = new com.badlogic.gdx.graphics.g2d.s();
		// SlotManager.init receives the stage just created, so it must come after it;
		// addNavButtons then uses sceneNumber 4.
		SlotManager.getInstance().init( stage, this, sceneNumber );
		addNavButtons( sceneNumber );

		backgroundTexture =
				new com.badlogic.gdx.graphics.p( com.badlogic.gdx.h.e.internal( assetDir + "bg.jpg" ) );
		background =
				new com.badlogic.gdx.f.a.b.a( backgroundTexture );
		// The 800 matches the stage's second size argument; e.g. an i() of 600 gives a(0, 200).
		background.a( 0, 800 - background.i() );
		stage.a( background );

		//door halves
		portaTexture =
				new com.badlogic.gdx.graphics.p( com.badlogic.gdx.h.e.internal( assetDir + "porta.jpg" ) );

		// Takes row 0 of the array y.a returns for portaTexture, with half of b() and all of c()
		// as arguments; the loop reads indexes 0 and 1.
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
				// Frame 1 takes its a arguments from frame 0's f() + h() and g(), so it depends on
				// frame 0 having been set up in the previous iteration.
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

		extinguisherTexture =
				new com.badlogic.gdx.graphics.p( com.badlogic.gdx.h.e.internal( assetDir + "estintore.png" ) );
		extinguisherButton =
				new com.badlogic.gdx.f.a.b.a( extinguisherTexture );
		extinguisherButton.a( 8, 411 );
		Utils.setOriginCenter( extinguisherButton );
		stage.a( extinguisherButton );
		extinguisherButton.a( new ExtinguisherClickListener( this ) );

		background.a( new FireClickListener( this ) );

		arrowTexture =
				new com.badlogic.gdx.graphics.p( com.badlogic.gdx.h.e.internal( "data/freccia.png" ) );

		// The arrow is built here but not added to the stage; FireOutCallback adds it once both
		// door tweens finish.
		arrowButton =
				new com.badlogic.gdx.f.a.b.a( arrowTexture );
		arrowButton.a( 201, 417 );
		Utils.setOriginCenter( arrowButton );

		stage.a( camera );

		fireParticles =
				new ParticleEffect();
		// The second load argument is the folder the effect's images are read from.
		fireParticles.load(
				com.badlogic.gdx.h.e.internal( "data/particle/fireballs.p" ),
				com.badlogic.gdx.h.e.internal( "data/particle" ) );
		fireParticles.setPosition( 145, 290 );
		SpriteActor fireActor =
				new SpriteActor();
		// Wrapping the effect in a SpriteActor puts it among stage's actors; FireClickListener
		// later calls allowCompletion on fireParticles.
		fireActor.setSprite( fireParticles );
		stage.a( fireActor );
		fireActor.a(
				com.badlogic.gdx.f.a.l.disabled );

		smokeParticles =
				new ParticleEffect();
		smokeParticles.load(
				com.badlogic.gdx.h.e.internal( "data/particle/smokebig.p" ),
				com.badlogic.gdx.h.e.internal( "data/particle" ) );
		// Positioned but not started; FireClickListener starts it when slot 0 is in state 2.
		smokeParticles.setPosition( 236, 299 );
		SpriteActor smokeActor =
				new SpriteActor();
		smokeActor.setSprite( smokeParticles );
		stage.a( smokeActor );
		smokeActor.a(
				com.badlogic.gdx.f.a.l.disabled );
	}

	@Override
	public final void render()
	{
		// Clears to opaque black before stage.a runs.
		Gdx.gl.glClearColor( 0, 0, 0, 1 );
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.a();

		spriteBatch.a(
				camera.f );
		float delta = com.badlogic.gdx.h.b.getDeltaTime();

		// Delta is capped at 0.03333334 s, about one frame at 30 fps; e.g. a 0.05 s delta after a
		// stall is passed as 0.03333334.
		stage.a( Math.min( 0.03333334f, delta ) );
		spriteBatch.a();

		stage.a();

		spriteBatch.b();

		// Called every frame with sceneNumber 4.
		GameSettings.exitToFloor( sceneNumber );
	}
}
