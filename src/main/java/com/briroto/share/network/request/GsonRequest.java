/*
 * A Volley request that sends a string body and parses the reply into a given class with Gson. On
 * each call it attaches the session cookie, and it stores any cookie the server returns. Before
 * parsing, it reads the reply as a CommonResult: error codes 701, 702 and 703 each broadcast
 * COMMON_ERROR with the code, and 701 also queues this request as pending with VolleyHelper. Any
 * other reply keeps its raw bytes in cachedBody, which CacheWriteTask later writes to disk.
 */
package com.briroto.share.network.request;

import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.briroto.share.App;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.utils.CustomToast;
import com.briroto.share.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class GsonRequest<T> extends Request<T> {

	private static final String JSON_CONTENT_TYPE = String.format("application/json; charset=%s", "UTF-8");

	private Gson gson = new Gson();
	private Map<String, String> headers = new HashMap<String, String>();
	private String contentType = JSON_CONTENT_TYPE;
	private Class<T> responseClass;

	private final String requestBody;

	public byte[] getCachedBody() {
		return cachedBody;
	}

	/**
	 * Raw bytes of the last reply that was not 701, 702 or 703; it stays null until such a reply
	 * has been parsed.
	 */
	private byte[] cachedBody;

	private final Response.Listener<T> successListener;

	public GsonRequest(int method, String url,
	                   Map<String, String> headers,
	                   String contentType,
	                   Class<T> responseClass,
	                   String requestBody,
	                   Response.Listener<T> successListener,
	                   Response.ErrorListener errorListener) {

		super(method, url, errorListener);

		this.responseClass = responseClass;
		this.successListener = successListener;
		this.requestBody = requestBody;

		// A null headers map or an empty content type keeps the defaults: an empty HashMap and
		// JSON in UTF-8.
		if (headers != null) {
			this.headers = headers;
		}

		if (!TextUtils.isEmpty(contentType)) {
			this.contentType = contentType;
		}
	}

	/**
	 * Every failure both shows a toast with VolleyErrorHelper's text and, through super, reaches
	 * the error listener, so callers get onError after the toast.
	 */
	@Override
	public void deliverError(VolleyError error) {
		CustomToast.showToast(App.getAppContext(), VolleyErrorHelper.getErrorMessage(error, App
			.getAppContext()));
		super.deliverError(error);
	}

	@Override
	protected void deliverResponse(T response) {
		successListener.onResponse(response);
	}

	@Override
	public byte[] getBody() {
		try {
			// A null body sends no body; the string is always encoded as UTF-8.
			return requestBody == null ? null : requestBody.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "UTF-8");
			return null;
		}
	}

	@Override
	public String getBodyContentType() {
		return contentType;
	}

	/**
	 * Adds the session cookie into the stored map itself, so the map must be mutable; a map passed
	 * to the constructor is changed in place.
	 */
	@Override
	public Map<String, String> getHeaders() {
		App.getInstance().addSessionCookie(headers);
		return headers;
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			// A cancelled request is only logged here; parsing still goes on.
			if (isCanceled()) {
				Logger.error("GsonRequest", "----->isCanceled");
			}
			App.getInstance().saveSessionCookie(response.headers);
			Logger.info("GsonRequest", "----->headers charsetName: " + HttpHeaderParser.parseCharset(response
				.headers));
			// Decodes as UTF-8 whatever charset the header gives; the charset is only logged
			// above.
			String jsonString = new String(response.data, "UTF-8");
			Logger.error("GsonRequest", "----->Tag: " + getTag());
			Logger.error("GsonRequest", "----->jsonString: " + jsonString);
			CommonResult mCommonResult = gson.fromJson(jsonString, CommonResult.class);
			// The envelope is parsed first, so that these codes are seen whatever responseClass
			// is.
			if (mCommonResult != null && mCommonResult.error_code == 701) {
				VolleyHelper.getInstance().addPendingRequest(this);
				Logger.error("GsonRequest", "----->send broadcast COOKIE_TIME_OUT_CODE");
				Intent intentCommonError = new Intent("com.briroto.share.broadcast.action.COMMON_ERROR");
				intentCommonError.putExtra("common_error_code", 701);
				App.getAppContext().sendBroadcast(intentCommonError);
			} else if (mCommonResult != null && mCommonResult.error_code == 702) {
				Logger.error("GsonRequest", "----->send broadcast VERSION_NEW_CODE");
				Intent intentCommonError = new Intent("com.briroto.share.broadcast.action.COMMON_ERROR");
				intentCommonError.putExtra("common_error_code", 702);
				App.getAppContext().sendBroadcast(intentCommonError);
			} else if (mCommonResult != null && mCommonResult.error_code == 703) {
				Logger.error("GsonRequest", "----->send broadcast SERVER_UPKEEP_CODE");
				Intent intentCommonError = new Intent("com.briroto.share.broadcast.action.COMMON_ERROR");
				intentCommonError.putExtra("common_error_code", 703);
				App.getAppContext().sendBroadcast(intentCommonError);
			} else {
				cachedBody = response.data;
			}
			// Runs in every branch, so a 701–703 reply still reaches the success listener as a
			// parsed object. Malformed JSON throws JsonSyntaxException and becomes a ParseError
			// with no network response, so the error listeners report 999.
			return Response.success(gson.fromJson(jsonString, responseClass), HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			return Response.error(new ParseError(e));
		}
	}
}
