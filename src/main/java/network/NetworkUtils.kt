/*
 * Answers whether the device's active network has the internet capability, by asking
 * ConnectivityManager.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtils {
    /** Whether the active network has internet access. */
    fun isNetworkAvailable(context: Context): Boolean {
        // A missing ConnectivityManager, no active network or no capabilities for that network all
        // give false, not an exception.
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
