/* Stand-in for the Unity Ads SDK's metadata: set keeps the values, commit stores them in the
 * preferences file "unityads-metadata". */
package com.unity3d.ads.metadata;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.LinkedHashMap;
import java.util.Map;

public class MetaData {
  private final Context mContext;
  private final Map<String, Object> mValues = new LinkedHashMap<>();

  public MetaData(Context context) {
    mContext = context;
  }

  public boolean set(String key, Object value) {
    mValues.put(key, value);
    return true;
  }

  public void commit() {
    SharedPreferences.Editor editor =
        mContext.getSharedPreferences("unityads-metadata", Context.MODE_PRIVATE).edit();
    for (Map.Entry<String, Object> entry : mValues.entrySet()) {
      if (entry.getValue() == null) {
        editor.remove(entry.getKey());
      } else {
        editor.putString(entry.getKey(), String.valueOf(entry.getValue()));
      }
    }
    editor.apply();
  }
}
