package com.briroto.share.network.request;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.briroto.share.R;

import java.util.Map;

public class VolleyErrorHelper {
	/**
	 * Determines whether the error is related to network
	 */
	public static boolean isNetworkError(Object error) {
		// NoConnectionError extends NetworkError in Volley, so the second check adds nothing.
		return (error instanceof NetworkError || error instanceof NoConnectionError);
	}

	/**
	 * Determines whether the error is related to server
	 */
	public static boolean isServerError(Object error) {
		return (error instanceof ServerError || error instanceof AuthFailureError);
	}

	/**
	 * Returns appropriate message which is to be displayed to the user
	 * against the specified error object.
	 */
	public static String getErrorMessage(Object error, Context context) {
		if (error instanceof TimeoutError) {
			return context.getResources().getString(R.string.generic_server_down);
		} else if (isServerError(error)) {
			return getServerErrorMessage(error, context);
		} else if (isNetworkError(error)) {
			return context.getResources().getString(R.string.generic_server_down);
		}
		return context.getResources().getString(R.string.generic_error);
	}

	/**
	 * Handles the server error, tries to determine whether error is authentication error or generic error
	 */
	public static String getServerErrorMessage(Object err, Context context) {
		VolleyError error = (VolleyError) err;
		NetworkResponse response = error.networkResponse;
		String errorMessage = "";
		if (response != null) {
			switch (response.statusCode) {
			case 404:
			case 422:
			case 401:
				try {
					// server might return error like this { "error": "Some error occured" }
					// Use "Gson" to parse the result
					Map<String, String> result = new Gson()
						.fromJson(new String(response.data),
							new StringMapTypeToken().getType());

					if (result != null && result.containsKey("error")) {
						errorMessage = result.get("error");
						break;
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				errorMessage = error.getMessage();
				break;
			default:
				// Resource id given as a raw number rather than through R.
				errorMessage = context.getResources().getString(2131165296);
			}
		} else {
			errorMessage = context.getResources().getString(R.string.generic_error);
		}
		return errorMessage;
	}
}
