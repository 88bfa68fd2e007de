/*
 * Named skins, each pairing the display name that toString returns with an opaque RGB tint;
 * getColor hands out the enum's own Color instance, so a change made through it is seen by every
 * caller.
 */
package com.quadavo.pocketwordsearch.util;

import com.badlogic.gdx.graphics.Color;

public enum CharacterSkin {
	WHITE("White", 1.0f, 1.0f, 1.0f),
	GRAY("Gray", 0.7f, 0.7f, 0.7f),
	BROWN("Brown", 0.7f, 0.5f, 0.3f);
	
	private String name;
	private Color color = new Color();
	
	private CharacterSkin(String name, float r, float g, float b) {
		this.name = name;
		this.color.set(r, g, b, 1.0f);
	}
	
	@Override
	public String toString() {
		return name;
	}
	
	public Color getColor() {
		return color;
	}
}
