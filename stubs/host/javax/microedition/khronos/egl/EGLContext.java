// Stand-in for the phone's EGL (host only, ahead of android-all on the class path): Android's EGLContext makes an
// EGLImpl whose native class init fails on the JVM. This one's EGL10 has one display and reports one config.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {

	private static final EGLDisplay DISPLAY = new EGLDisplay() {
	};
	private static final EGLConfig CONFIG = new EGLConfig() {
	};
	private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
			new Class<?>[] { EGL10.class }, (proxy, method, args) -> {
				switch (method.getName()) {
				case "eglChooseConfig":
					EGLConfig[] configs = (EGLConfig[]) args[2];
					if (configs != null && configs.length > 0) {
						configs[0] = CONFIG;
					}
					((int[]) args[4])[0] = 1;
					return true;
				case "eglGetDisplay":
				case "eglGetCurrentDisplay":
					return DISPLAY;
				case "eglGetCurrentContext":
				case "eglCreateContext":
					return new com.google.android.gles_jni.EGLContextImpl(1);
				default:
					return method.getReturnType() == boolean.class ? Boolean.TRUE
							: method.getReturnType() == int.class ? 0 : null;
				}
			});

	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract GL getGL();
}
