/*
 * Turns server error codes of the form UI0001 to UI0036 into Chinese messages for the user by
 * testing exact string matches in order. Empty or null input gives an empty string. Any other text
 * is passed back unchanged.
 */
package com.pelnozo.proo.utils;

import android.text.TextUtils;

/**
 * 异常信息处理
 */
public class ShowErrorMsg {

	public static String showMsg(String msg) {
		// TextUtils.isEmpty is true for both null and a zero-length string, so null never reaches
		// the comparisons below and the caller gets "" instead of null.
		if(TextUtils.isEmpty(msg)){
			return "";
		}
		// The constant is on the left of equals and the match is exact and case-sensitive, so
		// "ui0001" or "UI0001 " with a trailing space falls through to the final return.
		if ("UI0001".equals(msg)) {
			return "未填写注册信息";
		}
		if ("UI0002".equals(msg)) {
			return "该手机号码已经被其他用户使用,请使用其他手机号";
		}
		if ("UI0003".equals(msg)) {
			return "本次短信验证码已发出，请60秒后重试。如果超过60秒还没有输该验证码，请重新获取";
		}
		if ("UI0004".equals(msg)) {
			return "手机验证码已失效，请重新获取，并在指定时间内输入！";
		}
		if ("UI0005".equals(msg)) {
			return "手机验证码不能为空！";
		}
		if ("UI0006".equals(msg)) {
			return "请输入正确的手机验证码！";
		}
		if ("UI0007".equals(msg)) {
			return "还未获取验证码！";
		}
		if ("UI0008".equals(msg)) {
			return "提交实名认证失败！您可以在[我的账户]中完善信息.！";
		}
		if ("UI0009".equals(msg)) {
			return "没有开户！";
		}
		if ("UI0010".equals(msg)) {
			return "没有绑定银行卡";
		}
		if ("UI0011".equals(msg)) {
			return "没有相关数据";
		}
		if ("UI0012".equals(msg)) {
			return "用户ID不能为空";
		}
		if ("UI0013".equals(msg)) {
			return "用户不存在";
		}
		if ("UI0014".equals(msg)) {
			return "手机号格式不正确";
		}
		if ("UI0015".equals(msg)) {
			return "金额格式不正确";
		}
		if ("UI0016".equals(msg)) {
			return "用户信息异常";
		}
		if ("UI0017".equals(msg)) {
			return "用户已开户";
		}
		if ("UI0018".equals(msg)) {
			return "用户未绑定手机";
		}
		if ("UI0019".equals(msg)) {
			return "用户无效操作过多";
		}
		if ("UI0020".equals(msg)) {
			return "用户绑卡超过5张";
		}
		if ("UI0021".equals(msg)) {
			return "提现金额不能超出账户余额";
		}
		if ("UI0022".equals(msg)) {
			return "单笔提现金额不能超出最大值";
		}
		if ("UI0023".equals(msg)) {
			return "单笔提现金额不能小于最小值";
		}
		if ("UI0024".equals(msg)) {
			return "新密码为空";
		}
		if ("UI0025".equals(msg)) {
			return "旧密码为空";
		}
		if ("UI0026".equals(msg)) {
			return "旧密码错误";
		}
		if ("UI0027".equals(msg)) {
			return "新密码强度不够";
		}
		if ("UI0028".equals(msg)) {
			return "紧急联系人姓名不能为自己";
		}
		if ("UI0029".equals(msg)) {
			return "紧急联系人手机格式不正确";
		}
		if ("UI0030".equals(msg)) {
			return "紧急联系人手机号不能为自己的手机号";
		}
		if ("UI0031".equals(msg)) {
			return "紧急联系人姓名格式不正确";
		}
		if ("UI0032".equals(msg)) {
			return "新密码和旧密码一样";
		}
		if ("UI0033".equals(msg)) {
			return "该手机号未注册";
		}
		if ("UI0034".equals(msg)) {
			return "密码不能为空";
		}
		if ("UI0035".equals(msg)) {
			return "确认密码不能为空";
		}
		if ("UI0036".equals(msg)) {
			return "两次密码不一致";
		}
		// Text that matches no code, such as a message the server already wrote in words, comes
		// back as it arrived.
		return msg;
	}
}
