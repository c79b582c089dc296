// Stand-in for the laser framework's EmptyUtil (the maker's, served by no registry).
package com.yqbsoft.laser.service.tool.util;

import org.springframework.util.ObjectUtils;

public class EmptyUtil {

	public static boolean isEmpty(Object object) {
		return ObjectUtils.isEmpty(object);
	}
}
