/*
 * Holds a rebate plan row's channel, member, start dates and tenant, as read from reb_points.
 */
package cn.com.qj.bff.domain.reb;

import java.util.Date;

import lombok.Data;

/**
 * 返利方案
 */
@Data
public class RebPointsReDomain {

	private String channelName;
	private String memberCode;
	private Date pointsStartdate;
	private Date pointsEstartdate;
	private String tenantCode;
}
