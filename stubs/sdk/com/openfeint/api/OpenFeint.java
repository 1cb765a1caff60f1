// Stand-in for the OpenFeint SDK's entry point: there is no OpenFeint server, so it only records
// the game it was initialised for.
package com.openfeint.api;

import android.content.Context;

public class OpenFeint {
	public static OpenFeintSettings settings;

	public static void initialize(Context context, OpenFeintSettings settings) {
		OpenFeint.settings = settings;
	}
}
