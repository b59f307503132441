/*
 * Keeps a first-in, first-out queue of random RGB colours in a list the caller owns. pushColor
 * adds at the back and popColor takes from the front, so each pop needs an earlier push.
 */
package com.almenia.saxindo4;

import java.util.ArrayList;
import java.util.Random;

/**
 * Feeds the share button's colour cycle: each colour is a list of red, green and blue, each in
 * 0..255.
 */
public class ColorGenerator {

	private static final Random random = new Random();

	/**
	 * Adds one new random colour to colors.
	 */
	public static void pushColor(ArrayList<ArrayList<Integer>> colors) {
		ArrayList<Integer> color = new ArrayList<Integer>();
		for (int i = 0; i < 3; i++) {
			color.add(random.nextInt(256));
		}
		colors.add(color);
	}

	/**
	 * Takes the oldest colour out of colors and returns it.
	 */
	public static ArrayList<Integer> popColor(ArrayList<ArrayList<Integer>> colors) {
		// Throws IndexOutOfBoundsException when the list is empty.
		return colors.remove(0);
	}
}
