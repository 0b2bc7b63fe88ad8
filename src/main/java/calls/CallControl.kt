package calls

import android.annotation.SuppressLint
import android.telecom.TelecomManager
import com.lorrirex.CallerModule

/**
 * Answers the ringing call and ends the ongoing one through TelecomManager, with the context of the
 * Caller module that JavaScript calls them from.
 */
@Suppress("DEPRECATION")
@SuppressLint("MissingPermission")
object CallControl {
    private fun telecomManager(): TelecomManager? =
        CallerModule.companionReactContext?.getSystemService(TelecomManager::class.java)

    fun answer() {
        telecomManager()?.acceptRingingCall()
    }

    fun hangup() {
        telecomManager()?.endCall()
    }
}
