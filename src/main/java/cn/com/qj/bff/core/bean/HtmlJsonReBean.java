/*
 * Carries the JSON outcome of a command: the no-argument constructor means success, and the
 * two-argument one marks a failure with a code and a message.
 */
package cn.com.qj.bff.core.bean;

import lombok.Getter;

/**
 * 命令的JSON应答
 */
@Getter
public class HtmlJsonReBean {

	public static final String ERRORCODE = "error";

	private boolean success = true;
	private String errorCode;
	private String msg;

	public HtmlJsonReBean() {
	}

	public HtmlJsonReBean(String errorCode, String msg) {
		this.success = false;
		this.errorCode = errorCode;
		this.msg = msg;
	}
}
