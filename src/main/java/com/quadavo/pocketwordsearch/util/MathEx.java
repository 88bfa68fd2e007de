/*
 * Static helpers for random numbers, angles and distances between points or game objects, circle
 * hit tests, rounding, angle wrapping and snapping to 45-degree steps. The GameObject overloads
 * work on getPosition and getRadius and pass those to the Vector2 versions.
 */
package com.quadavo.pocketwordsearch.util;

import com.badlogic.gdx.math.Vector2;
import com.quadavo.pocketwordsearch.game.objects.GameObject;

import java.math.BigDecimal;
import java.util.Random;

public class MathEx {
	/**
	 * Both ends are inclusive: min 1 and max 6 gives nextInt(6) in 0..5 plus 1, so 1..6. If max is
	 * less than min, the bound is not positive and nextInt throws IllegalArgumentException.
	 */
	public static int randInt(int min, int max) {
		Random rand = new Random();

		int randomNum = rand.nextInt((max - min) + 1) + min;
		return randomNum;
	}

	public static double randDouble(double min, double max) {
		Random r = new Random();
		double randomValue = min + (max - min) * r.nextDouble();
		return randomValue;
	}

	public static float randFloat(float min, float max) {
		Random r = new Random();
		float randomValue = min + (max - min) * r.nextFloat();
		return randomValue;
	}

	/**
	 * Returns the counterclockwise angle from obj1 to obj2 in radians, with y pointing up. For
	 * example, a difference of (0,1) gives π/2 and (0,-1) gives 3π/2.
	 */
	public static float getAngle(Vector2 obj1, Vector2 obj2) {
		float inRads = 0;

		float dx = (obj2.x - obj1.x);
		// Negating dy flips the sign of atan2, and the branches below map the result into (0, 2π].
		// A point straight to the right gives 2π, not 0, because the negated zero difference is
		// -0.0.
		float dy = -(obj2.y - obj1.y);

		inRads = (float) Math.atan2(dy, dx);
		if (inRads < 0)
			inRads = Math.abs(inRads);
		else
			inRads = (float) ((2 * Math.PI) - inRads);

		return inRads;
	}

	public static float getAngleDegree(Vector2 obj1, Vector2 obj2) {
		return (float) Math.toDegrees(getAngle(obj1, obj2));
	}

	public static float getDistance(Vector2 obj1, Vector2 obj2) {
		return (float) Math.sqrt(Math.pow(obj2.x - obj1.x, 2) + Math.pow(obj2.y - obj1.y, 2));
	}
	
	public static float pow(float value, float n) {
		return (float)Math.pow(value, n);
	}
	
	public static float pow(float value) {
		return pow(value, 2.0f);
	}
	
	public static float getDistance(GameObject obj1, GameObject obj2) {
		return getDistance(obj1.getPosition(), obj2.getPosition());
	}
	
	public static float getAngleDegree(GameObject obj1, GameObject obj2) {
		return getAngleDegree(obj1.getPosition(), obj2.getPosition());
	}
	
	public static boolean pointInCircle(GameObject obj, Vector2 point) {
		Vector2 center =  obj.getPosition();
		float raduis = obj.getRadius();
		return pointInCircle(center, point, raduis);
	}
	
	/**
	 * Squared distances are compared, so no square root is needed. The test is strict, so a point
	 * exactly on the edge counts as outside.
	 */
	public static boolean pointInCircle(Vector2 center, Vector2 point, float raduis) {
		return (pow(point.x - center.x) + pow(point.y - center.y)) < pow(raduis);
	}
	
	/**
	 * Scales by 10^decimalPlace, rounds to a whole number and scales back, so 1.256 with 2 gives
	 * 125.6, then 126, then 1.26.
	 */
	public static float round(float value, int decimalPlace) {
		return (float) (Math.round(value * Math.pow(10, decimalPlace)) / Math.pow(10, decimalPlace));
	}
	
	/**
	 * Starts from the float's shortest decimal text, so half-way cases are judged on the digits
	 * that are printed rather than on the binary value.
	 */
	public static float roundBigDecimal(float d, int decimalPlace) {
	    BigDecimal bd = new BigDecimal(Float.toString(d));
	    bd = bd.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP);
	    return bd.floatValue();
	}
	
	/**
	 * Wraps value into [start, end), for example 370 in 0..360 gives 10 and -30 gives 330. end
	 * must differ from start, or the width divides by zero.
	 */
	public static double normalizeAngle(double value, double start, double end)
	{
	    double width       = end - start;
	    double offsetValue = value - start;

	    return offsetValue - (Math.floor(offsetValue / width) * width) + start;
	    // + start to reset back to start of original range
	}
	
	public static float snap45Degrees(float degs) {
		float snapped = 45;

		// The argument goes through toDegrees, so it is read as radians, while the result is in
		// degrees, one of 0, 45, ... 360. For example, 1.0 (about 57.3°) keeps the default 45, and
		// 2.0 (about 114.6°) gives 135.
		float degrees = (float) Math.toDegrees(degs);
		if (degrees >= 0 && degrees <= 45) {
			if (degrees <= 23) {
				snapped = 0;
			}
		} else if (degrees > 45 && degrees <= 90) {
			if (degrees > 68) {
				snapped = 90;
			}
		} else if (degrees > 90 && degrees <= 135) {
			if (degrees <= 113) {
				snapped = 90;
			} else {
				snapped = 135;
			}
		} else if (degrees > 135 && degrees <= 180) {
			if (degrees <= 158) {
				snapped = 135;
			} else {
				snapped = 180;
			}
		} else if (degrees > 180 && degrees <= 225) {
			if (degrees <= 203) {
				snapped = 180;
			} else {
				snapped = 225;
			}
		} else if (degrees > 225 && degrees <= 270) {
			if (degrees <= 248) {
				snapped = 225;
			} else {
				snapped = 270;
			}
		} else if (degrees > 270 && degrees <= 315) {
			if (degrees <= 293) {
				snapped = 270;
			} else {
				snapped = 315;
			}
		} else if (degrees > 315 && degrees <= 360) {
			if (degrees <= 338) {
				snapped = 315;
			} else {
				snapped = 360;
			}
		} else {
			snapped = 0;
		}

		return snapped;
	}

}
