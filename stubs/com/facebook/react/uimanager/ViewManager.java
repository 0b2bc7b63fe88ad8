/* Stand-in for React Native (its bridge needs Android-native libraries that no JVM here loads): the base of a native view that JavaScript lays out. */
package com.facebook.react.uimanager;

public abstract class ViewManager {}
