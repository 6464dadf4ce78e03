package app.util;

import java.util.List;

public class FileUtils {

	/**
	 * Adds value to list and returns idx + step, the next index of the caller's loop.
	 */
	public static int addAndStep(int idx, List<Integer> list, int value, int step) {
		list.add(value);
		return idx + step;
	}

	/**
	 * Fills two lists of twelve values each: first and the eleven values after list1 go to list1,
	 * second and the eleven values after list2 go to list2.
	 */
	public static void fillList(int first, List<Integer> list1, int a1, int a2, int a3, int a4, int a5,
			int a6, int a7, int a8, int a9, int a10, int a11, int second, List<Integer> list2, int b1,
			int b2, int b3, int b4, int b5, int b6, int b7, int b8, int b9, int b10, int b11) {
		int[] values1 = { first, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11 };
		int[] values2 = { second, b1, b2, b3, b4, b5, b6, b7, b8, b9, b10, b11 };
		for (int i = 0; i < values1.length; i++) {
			list1.add(values1[i]);
			list2.add(values2[i]);
		}
	}

	public static String resolve(String path) {
		return path;
	}

	/**
	 * Joins a folder, a number and a suffix, e.g. "item/theme", 5 and "/" give "item/theme5/".
	 */
	public static String combine(String path, int number, String suffix) {
		return path + number + suffix;
	}

	public static StringBuilder newBuilder(String start) {
		return new StringBuilder(start);
	}
}
