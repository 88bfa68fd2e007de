/*
 * Maps a one-letter string to its letter texture in Assets. Upper- and lower-case input give the
 * same region, and any other input gives null.
 */
package com.quadavo.pocketwordsearch.util;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quadavo.pocketwordsearch.game.Assets;

import java.util.Locale;

/**
 * Callers must handle a null result. It comes for digits, punctuation, accented or non-Latin
 * letters, multi-character strings and the empty string. A null code throws NullPointerException
 * at the upper-casing step.
 */
public class LetterResolver {	
	public static TextureRegion getTexture(String code) {
		// Locale.ROOT keeps the case mapping the same on every device. Under a Turkish locale, for
		// example, "i" would upper-case to a dotted capital and miss the "I" case.
		switch (code.toUpperCase(Locale.ROOT)) {
		case ("A"):
			return Assets.instance.assetGame.a;
		case ("B"):
			return Assets.instance.assetGame.b;
		case ("C"):
			return Assets.instance.assetGame.c;
		case ("D"):
			return Assets.instance.assetGame.d;
		case ("E"):
			return Assets.instance.assetGame.e;
		case ("F"):
			return Assets.instance.assetGame.f;
		case ("G"):
			return Assets.instance.assetGame.g;
		case ("H"):
			return Assets.instance.assetGame.h;
		case ("I"):
			return Assets.instance.assetGame.i;
		case ("J"):
			return Assets.instance.assetGame.j;
		case ("K"):
			return Assets.instance.assetGame.k;
		case ("L"):
			return Assets.instance.assetGame.l;
		case ("M"):
			return Assets.instance.assetGame.m;
		case ("N"):
			return Assets.instance.assetGame.n;
		case ("O"):
			return Assets.instance.assetGame.o;
		case ("P"):
			return Assets.instance.assetGame.p;
		case ("Q"):
			return Assets.instance.assetGame.q;
		case ("R"):
			return Assets.instance.assetGame.r;
		case ("S"):
			return Assets.instance.assetGame.s;
		case ("T"):
			return Assets.instance.assetGame.t;
		case ("U"):
			return Assets.instance.assetGame.u;
		case ("V"):
			return Assets.instance.assetGame.v;
		case ("W"):
			return Assets.instance.assetGame.w;
		case ("X"):
			return Assets.instance.assetGame.x;
		case ("Y"):
			return Assets.instance.assetGame.y;
		case ("Z"):
			return Assets.instance.assetGame.z;
		default:
			return null;
		}
	}
}
