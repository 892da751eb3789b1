// Stands in for the obfuscated libGDX name com.badlogic.gdx.graphics.g2d.y; hands on to com.badlogic.gdx.graphics.g2d.TextureRegion
// of libGDX 1.11.0.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class y extends TextureRegion {

	public y(Texture texture) {
		super(texture);
	}

	public y(Texture texture, int x, int top, int width, int height) {
		super(texture, x, top, width, height);
	}

	/** split, with each cell as a y. */
	public static y[][] a(Texture texture, int tileWidth, int tileHeight) {
		TextureRegion[][] cells = split(texture, tileWidth, tileHeight);
		y[][] result = new y[cells.length][];
		for (int row = 0; row < cells.length; row++) {
			result[row] = new y[cells[row].length];
			for (int col = 0; col < cells[row].length; col++) {
				TextureRegion cell = cells[row][col];
				result[row][col] = new y(texture, cell.getRegionX(), cell.getRegionY(),
						cell.getRegionWidth(), cell.getRegionHeight());
			}
		}
		return result;
	}

	public int d() {
		return getRegionWidth();
	}

	public int e() {
		return getRegionHeight();
	}

	public void a(boolean flipX, boolean flipY) {
		flip(flipX, flipY);
	}
}
