package com.badlogic.gdx.math.a;

import com.badlogic.gdx.math.ai;

import java.io.Serializable;

public final class a implements Serializable {
	public final ai a = new ai();
	public final ai b = new ai();
    static ai c = new ai();

    
	public a(ai start, ai end) {
		a.a(start);
		// b gets an extra c() call after taking end; a does not.
		b.a(end).c();
	}
	
	 @Override
	    public final String toString () {
	        return "ray [" + a + ":" + b + "]";
	    }
	
}
