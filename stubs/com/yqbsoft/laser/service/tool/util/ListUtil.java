// Stand-in for the laser framework's ListUtil (the maker's, served by no registry).
package com.yqbsoft.laser.service.tool.util;

import java.util.List;

public class ListUtil {

	public static boolean isEmpty(List<?> list) {
		return null == list || list.isEmpty();
	}
}
