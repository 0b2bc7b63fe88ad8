/* Stand-in for the SafeDK ad-monitoring SDK's ad-click detection; nothing is monitored here. */
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;

public class BrandSafetyUtils {
  public static void detectAdClick(Intent intent, String sdkPackage) {}
}
