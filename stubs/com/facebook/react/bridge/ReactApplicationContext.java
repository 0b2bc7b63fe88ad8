/* Stand-in for React Native (its bridge needs Android-native libraries that no JVM here loads): the React context built on the application. */
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {
  public ReactApplicationContext(Context context) {
    super(context.getApplicationContext());
  }
}
