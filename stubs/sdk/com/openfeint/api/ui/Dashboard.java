// Stand-in for the OpenFeint SDK's dashboard: there are no OpenFeint screens here, so each page
// asked for is recorded in order.
package com.openfeint.api.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Dashboard {
	public static final List<String> opened = Collections.synchronizedList(new ArrayList<String>());

	public static void open() {
		opened.add("dashboard");
	}

	public static void openLeaderboards() {
		opened.add("leaderboards");
	}

	public static void openAchievements() {
		opened.add("achievements");
	}
}
