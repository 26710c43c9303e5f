/*
 * Toast whose text goes into a TextView from a custom layout. One instance is shared: the first
 * obtainToast call builds it from the application context, and later calls reuse it, changing only
 * the text and duration. A new message therefore replaces the old one rather than queueing behind
 * it. Each showToast variant is an obtainToast call followed by show.
 */
package com.briroto.share.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.briroto.share.R;

/**
 * 自定义Toast
 *
 */
public class CustomToast extends Toast {

	/**
	 * Built from the application context, so the shared toast holds no activity.
	 */
	private static CustomToast instance=null;
	
	/**
	 * Written by setText and setMessage, so every constructor assigns it before calling either of
	 * them.
	 */
	private TextView textView;
	
	private CustomToast(Context context,int resource) {
		super(context);
		View layout = LayoutInflater.from(context).inflate(R.layout.toast_custom, null);
		textView = (TextView) layout.findViewById(R.id.toast_custom_text);
		// Calls the overridden setText, which writes into textView, so textView must already be
		// set on the line above.
		this.setText(resource);
		this.setView(layout);
	}
	
	private CustomToast(Context context,int resource, int duration) {
		super(context);
		View layout = LayoutInflater.from(context).inflate(R.layout.toast_custom, null);
		textView = (TextView) layout.findViewById(R.id.toast_custom_text);
		this.setText(resource);
		this.setDuration(duration);
		this.setView(layout);
	}
	
	
	private CustomToast(Context context,String message) {
		super(context);
		View layout = LayoutInflater.from(context).inflate(R.layout.toast_custom, null);
		textView = (TextView) layout.findViewById(R.id.toast_custom_text);
		this.setMessage(message);
		this.setView(layout);
	}
	
	
	/**
	 * On reuse the duration is reset to LENGTH_SHORT, so a duration chosen by an earlier call does
	 * not carry over.
	 */
	public static CustomToast obtainToast(Context context,int resource) {
		if (instance == null) {
			instance = new CustomToast(context.getApplicationContext(),resource);
		} else {
			instance.setText(resource);
			instance.setDuration(Toast.LENGTH_SHORT);
		}
		return instance;
	}
	
	/**
	 * On reuse both the text and the given duration replace the previous ones.
	 */
	public static CustomToast obtainToast(Context context,int resource, int duration) {
		if (instance == null) {
			instance = new CustomToast(context.getApplicationContext(),resource, duration);
		} else {
			instance.setText(resource);
			instance.setDuration(duration);
		}
		return instance;
	}
	
	/**
	 * The String variant mirrors the resource variant: same shared instance, same LENGTH_SHORT
	 * reset.
	 */
	public static CustomToast obtainToast(Context context,String message) {
		if (instance == null) {
			instance = new CustomToast(context.getApplicationContext(),message);
		} else {
			instance.setMessage(message);
			instance.setDuration(Toast.LENGTH_SHORT);
		}
		return instance;
	}
	
	
	public static void showToast(Context context,int resource) {
		CustomToast toast=CustomToast.obtainToast(context,resource);
		toast.show();
	}
	
	public static void showToast(Context context,int resource, int duration) {
		CustomToast toast=CustomToast.obtainToast(context,resource, duration);
		toast.show();
	}
	
	public static void showToast(Context context,String message) {
		CustomToast toast=CustomToast.obtainToast(context,message);
		toast.show();
	}
	
	/**
	 * Overrides Toast.setText so the text lands in the custom layout's TextView instead of the
	 * standard toast message view.
	 */
	@Override
	public void setText(int resource) {
		this.textView.setText(resource);
	}
	public void setMessage(String message) {
		this.textView.setText(message);
	}
}
