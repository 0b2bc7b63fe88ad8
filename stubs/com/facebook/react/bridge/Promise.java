/* Stand-in for React Native (its bridge needs Android-native libraries that no JVM here loads): a JavaScript promise handed to a native method; it keeps what it was resolved or rejected
 * with. */
package com.facebook.react.bridge;

public class Promise {
  private boolean mSettled;
  private Object mValue;
  private String mErrorCode;
  private Throwable mError;

  public synchronized void resolve(Object value) {
    mSettled = true;
    mValue = value;
  }

  public synchronized void reject(String code, Throwable throwable) {
    mSettled = true;
    mErrorCode = code;
    mError = throwable;
  }

  public synchronized boolean isSettled() {
    return mSettled;
  }

  public synchronized Object getValue() {
    return mValue;
  }

  public synchronized String getErrorCode() {
    return mErrorCode;
  }

  public synchronized Throwable getError() {
    return mError;
  }
}
