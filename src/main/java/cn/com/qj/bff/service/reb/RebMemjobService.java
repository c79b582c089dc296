/*
 * Serves paged reads of tasks and of task flow rows, both through PageQuery on the injected
 * JdbcTemplate, plus a conditional state change on a flow row. Flow rows come from a derived table
 * aliased t, which left-joins each list row to its task by code and tenant. A row with no matching
 * task still appears, with a null memjobName.
 */
package cn.com.qj.bff.service.reb;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.reb.RebMemjobListReDomain;
import cn.com.qj.bff.domain.reb.RebMemjobReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

/**
 * 任务_Service
 */
@Service
public class RebMemjobService {

	/** 任务流水带任务名称 */
	private static final String MEMJOB_LIST = "(select l.*, m.memjob_name from reb_memjob_list l left join reb_memjob m"
			+ " on m.memjob_code = l.memjob_code and m.tenant_code = l.tenant_code) t";

	@Autowired
	private JdbcTemplate jdbcTemplate;

	public SupQueryResult<RebMemjobReDomain> queryMemjobPage(Map<String, Object> map) {
		return PageQuery.queryPage(jdbcTemplate, "reb_memjob", RebMemjobReDomain.class, map);
	}

	/**
	 * Filters apply to t, so memjobName can be matched like any list column.
	 */
	public SupQueryResult<RebMemjobListReDomain> queryMemjobListPage(Map<String, Object> map) {
		return PageQuery.queryPage(jdbcTemplate, MEMJOB_LIST, RebMemjobListReDomain.class, map);
	}

	/**
	 * Returns exactly what queryMemjobListPage returns for the same map.
	 */
	public SupQueryResult<RebMemjobListReDomain> queryMemjobListAndPricePage(Map<String, Object> map) {
		return queryMemjobListPage(map);
	}

	/**
	 * Acts as a compare-and-set: the row changes only while it still holds oldDataState. A null or
	 * unknown id, or a row already moved, updates nothing and yields the error bean.
	 */
	public HtmlJsonReBean updateMemjobListState(Integer memjobListId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		int count = jdbcTemplate.update("update reb_memjob_list set data_state = ? where memjob_list_id = ? and data_state = ?",
				dataState, memjobListId, oldDataState);
		return count > 0 ? new HtmlJsonReBean() : new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "memjobList or its state not found");
	}
}
