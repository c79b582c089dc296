// Stand-in for the laser framework's StringUtils, on commons-lang3 (the maker's, served by no registry).
package com.yqbsoft.laser.service.tool.util;

public class StringUtils extends org.apache.commons.lang3.StringUtils {
}
