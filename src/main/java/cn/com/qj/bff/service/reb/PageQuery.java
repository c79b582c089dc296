/*
 * Builds and runs a paged SQL select over a table or derived table, turning request-map entries
 * into bound conditions and mapping each row onto a bean type. Only keys that name a property of
 * that type become conditions, so keys such as page, rows, fuzzy and order stay out of the where
 * clause unless the type has such a property. The count and the row select share one where clause
 * and one argument list.
 */
package cn.com.qj.bff.service.reb;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

/**
 * 分页查询: 属性过滤, Qstart/Qend 区间, fuzzy 名称模糊, order 创建时间倒序, page/rows 分页
 */
class PageQuery {

	static <T> SupQueryResult<T> queryPage(JdbcTemplate jdbcTemplate, String table, Class<T> type, Map<String, Object> map) {
		// The always-true start lets each added condition begin with and.
		StringBuilder where = new StringBuilder(" where 1=1");
		List<Object> args = new ArrayList<>();
		map.forEach((key, value) -> {
			// Strips a trailing range suffix, so pointsStartdateQstart is checked as
			// pointsStartdate and becomes points_startdate >= ?.
			String property = key.replaceAll("Q(start|end)$", "");
			if (null == value || StringUtils.isBlank(value.toString()) || null == BeanUtils.getPropertyDescriptor(type, property)) {
				return;
			}
			// Only a Boolean true turns fuzzy on, not the string "true"; with it, memjobName=wash
			// becomes memjob_name like ? bound to %wash%.
			boolean fuzzy = Boolean.TRUE.equals(map.get("fuzzy")) && property.endsWith("Name");
			where.append(" and ").append(property.replaceAll("([A-Z])", "_$1").toLowerCase())
					.append(key.endsWith("Qstart") ? " >= ?" : key.endsWith("Qend") ? " <= ?" : fuzzy ? " like ?" : " = ?");
			args.add(fuzzy ? "%" + value + "%" : value);
		});
		// Absent or non-numeric values fall back to page 1 and 10 rows; page 3 with 10 rows reads
		// limit 10 offset 20.
		int page = NumberUtils.toInt(String.valueOf(map.get("page")), 1);
		int rows = NumberUtils.toInt(String.valueOf(map.get("rows")), 10);
		SupQueryResult<T> result = new SupQueryResult<>();
		// The count reuses the same where and arguments without a limit, so total covers every
		// match, not just this page.
		result.setTotal(jdbcTemplate.queryForObject("select count(*) from " + table + where, Long.class, args.toArray()));
		result.setList(jdbcTemplate.query("select * from " + table + where
				+ (Boolean.TRUE.equals(map.get("order")) ? " order by gmt_create desc" : "")
				+ " limit " + rows + " offset " + (page - 1) * rows, BeanPropertyRowMapper.newInstance(type), args.toArray()));
		return result;
	}
}
