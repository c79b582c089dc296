/*
 * Holds one task flow row as mapped from the joined list query: its task name from reb_memjob sits
 * beside the list's numeric amounts, its state and its tenant.
 */
package cn.com.qj.bff.domain.reb;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 任务流水, 带任务名称与结算返利
 */
@Data
public class RebMemjobListReDomain {

	private Integer memjobListId;
	private String memjobListCode;
	private String memjobCode;
	private String memjobName;
	private String channelName;
	private String memjobListDatetype;
	private BigDecimal memjobListNum;
	private BigDecimal memjobListExnum;
	private BigDecimal memjobListLimit;
	private BigDecimal memjobListExavg;
	private BigDecimal memjobListSettlement;
	private BigDecimal memjobListExlimit;
	private Integer dataState;
	private String tenantCode;
}
