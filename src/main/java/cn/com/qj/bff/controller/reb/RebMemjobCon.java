/*
 * Spring MVC controller under /web/reb/memjob that serves JSON endpoints for paged task and
 * task-record queries and a task-record state change. Each query builds a parameter map from the
 * request with assemMapParam, switches on ordering and fuzzy matching, and hands the map to
 * RebMemjobService. The pending-rebate query then enriches each returned record in place: it
 * computes progress, fetches a points scheme for the record's channel and tenant through
 * RebPointsService, and derives settlement and daily-limit amounts from it. The state endpoint
 * checks the id before delegating.
 */
package cn.com.qj.bff.controller.reb;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.reb.RebMemjobListReDomain;
import cn.com.qj.bff.domain.reb.RebMemjobReDomain;
import cn.com.qj.bff.domain.reb.RebPointsReDomain;
import cn.com.qj.bff.service.reb.RebMemjobService;
import cn.com.qj.bff.service.reb.RebPointsService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>Title: L01_共享型</p>
 * <p>Description: 任务_Con</p>
 */

@Controller
@RequestMapping(value = "/web/reb/memjob", name = "任务")
public class RebMemjobCon extends SpringmvcController {

	/**
	 * Backs all task and task-record queries and the state update.
	 */
	@Autowired
	private RebMemjobService rebMemjobService;

	/**
	 * Used only by the pending-rebate query to look up the points scheme for each record's
	 * channel.
	 */
	@Autowired
	private RebPointsService rebPointsService;

	@Override
	protected String getContext() {
		return "memjob";
	}

	/**
	 * 分页查询任务_分页,需要按照创建时间倒序排序
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryMemjobPage.json", name = "任务")
    @ResponseBody	
	public SupQueryResult<RebMemjobReDomain> queryMemjobPage(HttpServletRequest request) {
        Map<String, Object> paramMap = this.assemMapParam(request);
        if (null != paramMap) {
            // The flags are added only when the map is non-null; a null map still goes to the
            // service unchanged.
            paramMap.put("order", true);//排序
            paramMap.put("fuzzy", true);
        }
        return rebMemjobService.queryMemjobPage(paramMap);
		
	}
	

	
	/**
	 * 分页查询任务流水_分页,需要按照创建时间倒序排序
	 * 需要查询任务信息
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryMemjobListPage.json", name = "任务流水")
    @ResponseBody	
	public SupQueryResult<RebMemjobListReDomain> queryMemjobListPage(HttpServletRequest request) {
        Map<String, Object> paramMap = this.assemMapParam(request);
        if (null != paramMap) {
            paramMap.put("order", true);//排序
            paramMap.put("fuzzy", true);
        }
        return rebMemjobService.queryMemjobListPage(paramMap);
		
	}
	
	/**
	 * 分页查询任务流水_待结算返利,需要按照创建时间倒序排序
	 * 需要查询任务信息,并查询 结算价格
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryMemjobListAndPricePage.json", name = "待结算返利列表")
    @ResponseBody	
	public SupQueryResult<RebMemjobListReDomain> queryMemjobListAndPricePage(HttpServletRequest request) {
        Map<String, Object> paramMap = this.assemMapParam(request);
        if (null != paramMap) {
            paramMap.put("order", true);//排序
            paramMap.put("fuzzy", true);
        }
        SupQueryResult<RebMemjobListReDomain> queryResult = rebMemjobService.queryMemjobListAndPricePage(paramMap);
        //需要获取返利方案
        
        if(EmptyUtil.isEmpty(queryResult) || ListUtil.isEmpty(queryResult.getList()))return queryResult;
    	
        // One map is reused for every record; only channelName is overwritten per iteration, while
        // tenant and the two date bounds, both set to the same current instant, stay fixed.
        HashMap<String, Object> queryPointsMap = new HashMap<>();
        Date queryDate = new Date();
        queryPointsMap.put("pointsStartdateQend", queryDate);
        queryPointsMap.put("pointsEstartdateQstart", queryDate);
        
        queryPointsMap.put("tenantCode", this.getTenantCode(request));
        Integer memjobListDatetype ;
        
        SupQueryResult<RebPointsReDomain> rebPointsResult = null;
        RebPointsReDomain rebPointsReDomain;
        BigDecimal assignmentPrice,memjobListExnum;  //派单金额，已结算金额
        BigDecimal monthNum;  //月希望获得金额
        BigDecimal limitNum;  //希望天返利金额
        
        for (RebMemjobListReDomain rebMemjobListReDomain : queryResult.getList()) {
        	// Records with no channel, a missing or non-positive num, or a blank, non-numeric or
        	// non-positive datetype are returned without any enrichment.
        	if(StringUtils.isBlank(rebMemjobListReDomain.getChannelName()) || null == rebMemjobListReDomain.getMemjobListNum() || rebMemjobListReDomain.getMemjobListNum().compareTo(BigDecimal.ZERO) <= 0|| StringUtils.isBlank(rebMemjobListReDomain.getMemjobListDatetype()) 
        			||  !StringUtils.isNumeric(rebMemjobListReDomain.getMemjobListDatetype()) || Integer.parseInt(rebMemjobListReDomain.getMemjobListDatetype())<=0) {
        		continue;
        	}
        	// Null exnum and limit are written back as zero, so the response shows 0 instead of
        	// null for processed records.
        	if(null == rebMemjobListReDomain.getMemjobListExnum()) {
        		rebMemjobListReDomain.setMemjobListExnum(BigDecimal.ZERO);
        	}
        	if(null == rebMemjobListReDomain.getMemjobListLimit()) {
        		rebMemjobListReDomain.setMemjobListLimit(BigDecimal.ZERO);
        	}
        	// num is scaled by 10000 before dividing; e.g. num 2 and exnum 10000 give 10000/20000
        	// = 0.50 progress (two decimals, half-up), and num > 0 keeps the divisor non-zero.
        	assignmentPrice = rebMemjobListReDomain.getMemjobListNum().multiply(new BigDecimal(10000));
        	memjobListExnum = rebMemjobListReDomain.getMemjobListExnum();
        	
        	//设置进度
        	rebMemjobListReDomain.setMemjobListExavg(memjobListExnum.divide(assignmentPrice,2,RoundingMode.HALF_UP));
        	
        	queryPointsMap.put("channelName", rebMemjobListReDomain.getChannelName());
        	// One scheme query per record; when none is found the record keeps its progress but
        	// gets no settlement values.
        	rebPointsResult  = rebPointsService.queryPointsPage(queryPointsMap);
        	if(EmptyUtil.isEmpty(rebPointsResult) || ListUtil.isEmpty(rebPointsResult.getList())) {
        		logger.error(".queryMemjobListAndPricePage.queryPointsPage", queryPointsMap.toString());
        		continue;
        	}
        	// Only the first scheme returned is used.
        	rebPointsReDomain = rebPointsResult.getList().get(0); 
        	// Settlement is set only when datetype is 1 to 12 and rounded progress is at least
        	// 1.00, so exnum 19900 of 20000 (0.995 → 1.00) already qualifies.
        	memjobListDatetype = Integer.parseInt(rebMemjobListReDomain.getMemjobListDatetype());
        	//1-12
        	if(memjobListDatetype <13 && rebMemjobListReDomain.getMemjobListExavg().compareTo(BigDecimal.ONE)>=0) {
        		//获取返利方案中月均是固定金额
        		monthNum =  BigDecimal.ZERO ;
        		// The scheme's memberCode is read as the fixed monthly amount; if it fails
        		// isNumeric the amount stays zero.
        		if(StringUtils.isNumeric(rebPointsReDomain.getMemberCode())){
        			monthNum = new BigDecimal(rebPointsReDomain.getMemberCode());
            	}
        		rebMemjobListReDomain.setMemjobListSettlement(monthNum);
        		
        		limitNum = rebMemjobListReDomain.getMemjobListLimit();
        		//如果天上线返利金额,则计算用户的金额返利
        		if(limitNum.compareTo(BigDecimal.ZERO) > 0 && monthNum.compareTo(BigDecimal.ZERO) > 0 ) {
        			// The limit is applied as a percentage of the monthly amount: 3000 × 5 / 100 =
        			// 150.0000 (four decimals, half-up).
        			rebMemjobListReDomain.setMemjobListExlimit(monthNum.multiply(limitNum).divide(new BigDecimal(100),4,RoundingMode.HALF_UP));
        		}else {
        			// When either the limit or the monthly amount is zero, exlimit stays unset and
        			// the values are logged with the record code.
        			logger.error(".queryMemjobListAndPricePage.memjobListLimit=", limitNum+"-monthNum="+monthNum+"-code="+rebMemjobListReDomain.getMemjobListCode());
        		}
        	}        	 
		}
        return queryResult;
		
	}

	
	/**
	 * 更新任务流水状态（提审）
	 * @param memjobListId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@RequestMapping(value = "updateMemjobListState.json", name = "提审")
	@ResponseBody
	public HtmlJsonReBean updateMemjobListState(String memjobListId, Integer dataState, Integer oldDataState) {
		// A blank id returns an error bean without calling the service; dataState and oldDataState
		// are passed on unchecked.
		if (StringUtils.isBlank(memjobListId)) {
			logger.error(".updateMemjobListState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Integer.valueOf throws NumberFormatException for a non-blank id that is not an integer.
		return rebMemjobService.updateMemjobListState(Integer.valueOf(memjobListId), dataState, oldDataState,null);
    }
	

	
}
