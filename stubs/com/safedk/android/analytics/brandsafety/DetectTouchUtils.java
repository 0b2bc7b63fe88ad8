/* Stand-in for the SafeDK ad-monitoring SDK's touch detection; nothing is monitored here. */
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;

public class DetectTouchUtils {
  public static void activityOnTouch(String sdkPackage, MotionEvent event) {}
}
