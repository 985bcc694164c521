package com.samsung.ui;

import android.app.Activity;

/**
 * Stand-in for the device maker's UI library, which is not to be had: the call returns without
 * acting.
 */
public final class a_2 {
	public static void g(Activity activity) {
	}
}
