// Stand-in for the phone's GPU (host only): a GL20 (and the GL10 handed to the renderer calls) that draws nothing.
// Calls return 0/false/null, generated and created names are 1, logs and names are "", glGetString is "2.0", and
// glGet*iv writes 1 (so shaders compile and programs link).
package com.nortazo.floor.hundred.host;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

import com.badlogic.gdx.graphics.GL20;

final class GlStandIn implements InvocationHandler {

	static GL20 create() {
		return (GL20) Proxy.newProxyInstance(GlStandIn.class.getClassLoader(),
				new Class<?>[] { GL20.class, GL10.class }, new GlStandIn());
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		String name = method.getName();
		boolean generated = name.startsWith("glGen") || name.startsWith("glCreate");
		Object last = args == null ? null : args[args.length - 1];
		if (last instanceof IntBuffer && (generated || name.startsWith("glGet") && name.endsWith("iv"))) {
			IntBuffer buffer = (IntBuffer) last;
			for (int i = buffer.position(); i < buffer.limit(); i++) {
				buffer.put(i, 1);
			}
		}
		Class<?> type = method.getReturnType();
		if (type == String.class) {
			return name.equals("glGetString") ? "2.0" : "";
		}
		if (type == int.class) {
			return generated ? 1 : 0;
		}
		if (type == boolean.class) {
			return false;
		}
		if (type == float.class) {
			return 0f;
		}
		return null;
	}
}
