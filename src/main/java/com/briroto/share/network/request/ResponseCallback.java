package com.briroto.share.network.request;

/**
 * 非抽象的网络响应请求, 实现该接口后, 除了返回成功或者失败, 不处理其他业务操作
 */
public interface ResponseCallback<T> {

	/**
	 * 网络请求成功回调, 返回一个对应的结果
	 *
	 * @param result 对应的结果
	 */
	public void onSuccess(T result);

	/**
	 * 网络请求失败回调, 返回一个对应的失败代码
	 *
	 * @param errorCode 错误代码
	 */
	public void onError(final int errorCode);
}
