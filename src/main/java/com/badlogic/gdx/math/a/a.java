package com.badlogic.gdx.math.a;

import com.badlogic.gdx.math.Vector3;

import java.io.Serializable;

public final class a implements Serializable {
	public final Vector3 a = new Vector3();
	public final Vector3 b = new Vector3();
    static Vector3 c = new Vector3();

    
	public a(Vector3 start, Vector3 end) {
		a.set(start);
		// b is normalized after taking end; a is not.
		b.set(end).nor();
	}
	
	 @Override
	    public final String toString () {
	        return "ray [" + a + ":" + b + "]";
	    }
	
}
