/*
 * Vibrates once for the given duration, using VibrationEffect on API 26 and later and the
 * duration-only call below that.
 */
package Helpers

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

class PhoneUtils {
    companion object {
        @JvmStatic
        fun vibrate(context: Context, millis: Long = 50) {
            val v =
                context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                v.vibrate(millis)
            }
        }
        @JvmStatic
        fun vibrate(context: Context) {
            vibrate(context, 50)
        }
    }
}
