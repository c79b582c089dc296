/*
 * Pages rebate plan rows from reb_points through PageQuery, so a map with pointsStartdateQstart
 * and pointsStartdateQend bounds points_startdate as a range.
 */
package cn.com.qj.bff.service.reb;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

import cn.com.qj.bff.domain.reb.RebPointsReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

/**
 * 返利方案_Service
 */
@Service
public class RebPointsService {

	@Autowired
	private JdbcTemplate jdbcTemplate;

	public SupQueryResult<RebPointsReDomain> queryPointsPage(Map<String, Object> map) {
		return PageQuery.queryPage(jdbcTemplate, "reb_points", RebPointsReDomain.class, map);
	}
}
