// Stands in for the obfuscated libGDX name com.badlogic.gdx.f.a.b_2 (0.9 Actor); hands on to com.badlogic.gdx.scenes.scene2d.Actor
// of libGDX 1.11.0. An interface, so that casts from Image subclasses compile; only Actor subclasses implement it.
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public interface b_2 {

	default void a(float x, float y) {
		((Actor) this).setPosition(x, y);
	}

	default float f() {
		return ((Actor) this).getX();
	}

	default float g() {
		return ((Actor) this).getY();
	}

	default float h() {
		return ((Actor) this).getWidth();
	}

	default float i() {
		return ((Actor) this).getHeight();
	}

	default void b(float x) {
		((Actor) this).setX(x);
	}

	default void c(float y) {
		((Actor) this).setY(y);
	}

	default void d(float width) {
		((Actor) this).setWidth(width);
	}

	default void e(float height) {
		((Actor) this).setHeight(height);
	}

	default void a(boolean visible) {
		((Actor) this).setVisible(visible);
	}

	default void a(float r, float g, float b, float a) {
		((Actor) this).setColor(r, g, b, a);
	}

	default void b(float originX, float originY) {
		((Actor) this).setOrigin(originX, originY);
	}

	default void f(float scale) {
		((Actor) this).setScale(scale);
	}

	default void g(float degrees) {
		((Actor) this).setRotation(degrees);
	}

	default void h(float degrees) {
		((Actor) this).rotateBy(degrees);
	}

	default void a(int index) {
		((Actor) this).setZIndex(index);
	}

	default void a() {
		((Actor) this).remove();
	}

	default void a(EventListener listener) {
		((Actor) this).addListener(listener);
	}

	default void b(EventListener listener) {
		((Actor) this).removeListener(listener);
	}

	default void a(Touchable touchable) {
		((Actor) this).setTouchable(touchable);
	}
}
