// Stand-in for Android's EGL context handle (host only, ahead of android-all on the class path): EGL10's constants
// make one, and the real one makes a GLImpl whose native class init fails on the JVM. This one holds no GL.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {

	long mEGLContext;

	public EGLContextImpl(long ctx) {
		mEGLContext = ctx;
	}

	@Override
	public GL getGL() {
		return null;
	}
}
