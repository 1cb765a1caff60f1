// Stand-in for the Tapjoy SDK's featured-app answer; the app reads nothing from it.
package com.tapjoy;

public class TapjoyFeaturedAppObject {
}
