/*
 * Base for controllers that turns request parameters into the map the services filter on, always
 * adding the configured tenant.
 */
package cn.com.qj.bff.springmvc;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

/**
 * 控制器基类: 租户与请求参数
 */
public abstract class SpringmvcController {

	protected final Logger logger = LoggerFactory.getLogger(getClass());

	@Value("${tenantCode}")
	private String tenantCode;

	protected abstract String getContext();

	/**
	 * Returns the configured tenant whatever the request holds.
	 */
	protected String getTenantCode(HttpServletRequest request) {
		return tenantCode;
	}

	/**
	 * Keeps only the first value of a repeated parameter, so a=1&a=2 yields 1. It puts tenantCode
	 * last, so it replaces any request value of that name.
	 */
	protected Map<String, Object> assemMapParam(HttpServletRequest request) {
		Map<String, Object> paramMap = new HashMap<>();
		request.getParameterMap().forEach((key, values) -> paramMap.put(key, values[0]));
		paramMap.put("tenantCode", getTenantCode(request));
		return paramMap;
	}
}
