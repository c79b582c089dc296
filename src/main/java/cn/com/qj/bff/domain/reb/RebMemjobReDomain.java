/*
 * Holds a task's code, name and tenant, one row of reb_memjob.
 */
package cn.com.qj.bff.domain.reb;

import lombok.Data;

/**
 * 任务
 */
@Data
public class RebMemjobReDomain {

	private String memjobCode;
	private String memjobName;
	private String tenantCode;
}
