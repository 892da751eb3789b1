/*
 * Drag listener installed by DraggableImage. It accepts only pointer 0 and moves the image to a
 * new second coordinate taken from the event, kept inside the scene's bounds.
 */
package com.nortazo.floor.hundred.scenes;

final class DragHandler extends com.badlogic.gdx.f.a.h {
	final DraggableImage image;
	DragHandler(DraggableImage image) {
		this.image = image;
	}
    @Override
    public boolean a (com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
    	if (pointer == 0) {
    		return true;
    	} else {
    		return false;
    	}
    }
    
    @Override
    public void b (com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
    	super.b(event, x, y, pointer, button);
    }
    
    @Override
    public void a (com.badlogic.gdx.f.a.f event, float x, float y, int pointer) {
    	super.a(event, x, y, pointer);
    	if (pointer == 0) {
    		// Half of the image's i() is subtracted from the event value. Both bounds are
    		// exclusive, so a result equal to either bound leaves the image where it was.
    		float delta = event.k() - image.i() / 2;
    		if (delta > image.scene.lowerBound && delta < image.scene.upperBound)
    			image.a(image.f(), delta);
    	}
    }       
}
