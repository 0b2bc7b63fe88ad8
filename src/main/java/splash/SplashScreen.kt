package splash

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.WindowManager

/**
 * A dialog over the activity while JavaScript loads; JavaScript hides it through the SplashScreen
 * module.
 */
object SplashScreen {
    private var dialog: Dialog? = null

    fun show(activity: Activity, themeResId: Int, fullScreen: Boolean) {
        dialog = Dialog(activity, themeResId).apply {
            setCancelable(false)
            if (fullScreen) {
                window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            show()
        }
    }

    /** Dismisses the dialog on the main thread. */
    fun hide() {
        Handler(Looper.getMainLooper()).post {
            dialog?.dismiss()
            dialog = null
        }
    }
}
