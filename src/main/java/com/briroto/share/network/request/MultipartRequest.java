/*
 * A Volley request that uploads files plus a JSON string as one multipart body and returns the
 * reply as a JSONObject. The constructor builds the entity once. After that, getBody serializes it
 * and getBodyContentType reads the boundary-bearing content type from it. Headers get the session
 * cookie, and reply headers are saved back through App. Replies whose CommonResult code is 701,
 * 702 or 703 broadcast COMMON_ERROR with that code. Unlike GsonRequest, nothing is queued as
 * pending or cached, and the success path runs for those codes too.
 */
package com.briroto.share.network.request;

import org.apache.http.HttpEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

import android.content.Intent;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.briroto.share.App;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.utils.CustomToast;
import com.briroto.share.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MultipartRequest extends Request {

	private MultipartEntityBuilder multipartBuilder;
	private HttpEntity httpEntity;
	private String jsonBody;
	private List<File> files;

	private final Response.Listener<JSONObject> successListener;

	public MultipartRequest(int method, String url, String jsonBody, List<File> files, Response.Listener<JSONObject>
		successListener, Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.successListener = successListener;
		this.jsonBody = jsonBody;
		this.files = files;

		// BROWSER_COMPATIBLE mode writes part headers the way browser form uploads do.
		multipartBuilder = MultipartEntityBuilder.create();
		multipartBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);

		// Parts must be added before build() creates the entity; building it earlier would leave the
		// body without files.
		buildEntity();

		httpEntity = multipartBuilder.build();

	}

	private void buildEntity() {
		// add files
		if (files != null && files.size() > 0) {
			for (File file : files) {
				FileBody fileBody = new FileBody(file);
				multipartBuilder.addPart("file", fileBody);
			}
		}

		// add data
		try {
			// If the StringBody cannot be created, the error is only logged and the body goes out
			// without a "json" part.
			multipartBuilder.addPart("json", new StringBody(jsonBody));
		} catch (UnsupportedEncodingException e) {
			VolleyLog.e("UnsupportedEncodingException");
		}
	}

	protected void deliverJson(JSONObject result) {
		successListener.onResponse(result);
	}

	@Override
	public void deliverError(VolleyError error) {
		CustomToast.showToast(App.getAppContext(), VolleyErrorHelper.getErrorMessage(error, App
			.getAppContext()));
		super.deliverError(error);
	}

	/**
	 * Volley calls this with what parseNetworkResponse returned, which is always a JSONObject on
	 * success, so the cast holds.
	 */
	@Override
	protected void deliverResponse(Object response) {
		deliverJson((JSONObject) response);
	}

	/**
	 * Writes the prebuilt entity into memory on each call; after an IOException the bytes written
	 * so far are still returned.
	 */
	@Override
	public byte[] getBody() {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		try {
			httpEntity.writeTo(byteArrayOutputStream);
		} catch (IOException e) {
			VolleyLog.e("IOException writing to ByteArrayOutputStream--" + e.toString());
		}

		return byteArrayOutputStream.toByteArray();
	}

	/**
	 * The multipart content type carries the boundary string, so it must come from the same entity
	 * that getBody writes.
	 */
	@Override
	public String getBodyContentType() {
		return httpEntity.getContentType().getValue();
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> headers = super.getHeaders();

		// Volley's default headers are an empty immutable map, which addSessionCookie could not
		// write to, so it is replaced with a HashMap.
		if (headers == null || headers.equals(Collections.emptyMap())) {
			headers = new HashMap<String, String>();
		}
		App.getInstance().addSessionCookie(headers);
		return headers;
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		try {
			String json = new String(response.data, "UTF-8");
			App.getInstance().saveSessionCookie(response.headers);

			CommonResult mCommonResult = new Gson()
				.fromJson(json, CommonResult.class);
			// These codes only trigger the broadcast; the reply is still parsed and delivered to
			// successListener below.
			if (mCommonResult != null && mCommonResult.error_code == 701) {
				Logger.error("MultipartBuilderRequest", "----->send broadcast COOKIE_TIME_OUT_CODE");

				Intent intentCommonError = new Intent("com.briroto.share.broadcast.action.COMMON_ERROR");
				intentCommonError.putExtra("common_error_code", 701);
				App.getAppContext().sendBroadcast(intentCommonError);
			} else if (mCommonResult != null && mCommonResult.error_code == 702) {
				Logger.error("MultipartBuilderRequest", "----->send broadcast VERSION_NEW_CODE");

				Intent intentCommonError = new Intent("com.briroto.share.broadcast.action.COMMON_ERROR");
				intentCommonError.putExtra("common_error_code", 702);
				App.getAppContext().sendBroadcast(intentCommonError);
			} else if (mCommonResult != null && mCommonResult.error_code == 703) {
				Logger.error("MultipartBuilderRequest", "----->send broadcast SERVER_UPKEEP_CODE");

				Intent intentCommonError = new Intent("com.briroto.share.broadcast.action.COMMON_ERROR");
				intentCommonError.putExtra("common_error_code", 703);
				App.getAppContext().sendBroadcast(intentCommonError);
			}

			// A body that is not a JSON object throws JSONException and comes back as a
			// ParseError.
			return Response.success(new JSONObject(json), HttpHeaderParser
				.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JSONException je) {
			return Response.error(new ParseError(je));
		}
	}
}
