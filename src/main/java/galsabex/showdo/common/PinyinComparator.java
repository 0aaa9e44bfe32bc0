/*
 * Orders strings with String.compareTo, comparing UTF-16 code units in lexicographic order.
 */
package galsabex.showdo.common;

import java.util.Comparator;

public class PinyinComparator implements Comparator<String> {
	public int compare(String o1, String o2) {


		return o1.compareTo(o2);

	}
}
