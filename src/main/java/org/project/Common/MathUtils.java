package org.project.Common;

import java.util.Random;

/** Float maths for the game's angles, and random numbers. */
public class MathUtils {
	private static final Random m_random = new Random();

	public static float sin(float radians) {
		return (float)Math.sin(radians);
	}

	public static float cos(float radians) {
		return (float)Math.cos(radians);
	}

	public static float atan2(float y, float x) {
		return (float)Math.atan2(y, x);
	}

	/** A number from 0 up to, but not including, max. */
	public static float random(float max) {
		return m_random.nextFloat() * max;
	}
}
