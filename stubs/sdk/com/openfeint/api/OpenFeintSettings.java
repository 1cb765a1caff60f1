// Stand-in for the OpenFeint SDK's game settings.
package com.openfeint.api;

public class OpenFeintSettings {
	public final String name;

	public OpenFeintSettings(String name, String productKey, String productSecret, String clientApplicationId) {
		this.name = name;
	}
}
