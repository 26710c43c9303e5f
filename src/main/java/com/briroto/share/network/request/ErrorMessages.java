/*
 * Maps numeric error codes to user-facing text and shows that text as a toast. The codes are HTTP
 * statuses, the 999 fallback used by the error listeners, and codes from the server. The map is
 * static and is filled once, when the single instance is built during class initialization. 500
 * and 999 share the same text.
 */
package com.briroto.share.network.request;

import android.content.Context;

import com.briroto.share.utils.CustomToast;

import java.util.HashMap;
import java.util.Map;

/**
 * Error Message class Use to get all Error message
 * initialize your error code message here
 */
public class ErrorMessages {

	private final static Map<Integer, String> ERROR_MESSAGES = new HashMap<Integer, String>();
	/**
	 * Must stay below ERROR_MESSAGES: static fields initialize in textual order, so the
	 * constructor needs the map to exist before it runs.
	 */
	private static final ErrorMessages INSTANCE = new ErrorMessages();

	private ErrorMessages() {
		ERROR_MESSAGES.put(500, "网络异常,请稍后再试");
		ERROR_MESSAGES.put(999, "网络异常,请稍后再试");

		ERROR_MESSAGES.put(1016, "获取验证码的频率过快,请稍后再试");
		ERROR_MESSAGES.put(1007, "该手机号码已经注册，请勿重复注册");
		ERROR_MESSAGES.put(1008, "该手机号码尚未注册");
		ERROR_MESSAGES.put(1027, "该手机号码已经绑定");

		ERROR_MESSAGES.put(2052, "参数错误,请稍后再试");
		ERROR_MESSAGES.put(1015, "每个用户最多只能获取5次验证码");
		ERROR_MESSAGES.put(1013, "验证码不正确");
		ERROR_MESSAGES.put(1014, "验证码已过期");

		ERROR_MESSAGES.put(1023, "该用户名已存在");

		ERROR_MESSAGES.put(2048, "系统繁忙,请稍后再试");

		ERROR_MESSAGES.put(1021, "用户名、手机号码或者密码有误");
		ERROR_MESSAGES.put(1022, "该用户已经被禁用,请联系客服");
		ERROR_MESSAGES.put(1003, "旧密码有误");

		ERROR_MESSAGES.put(1026, "该老师不存在");
		ERROR_MESSAGES.put(1005, "绑定的手机号码校验有误");
	}

	public static ErrorMessages getInstance() {
		return INSTANCE;
	}

	/**
	 * An unmapped code yields null from the map, and that null is handed to CustomToast as it is.
	 */
	public void showError(Integer errorCode, Context context) {
		String errorMessage = getMessages().get(errorCode);
		CustomToast.showToast(context, errorMessage);
	}

	public Map<Integer, String> getMessages() {
		return ERROR_MESSAGES;
	}
}
