/* Stand-in for the SafeDK ad-monitoring SDK's start hook; nothing is monitored here. */
package com.safedk.android.internal;

import android.content.Context;

public class DexBridge {
  public static void appClassOnCreateBefore(Context context) {}
}
