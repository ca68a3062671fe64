/*
 * Formats a millisecond duration as a zero-padded mm:ss or hh:mm:ss string, optionally in Persian
 * digits. The input is rounded to whole seconds by the configured mode, then split into hour,
 * minute and second fields, and each field is padded by normalizeTime.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation.util

import Helpers.TextHelper

class TimerTextUtil {

    enum class RoundType {
        CEIL,
        FLOOR,
        ROUND
    }

    data class TimerTextConfig(
        val showHour: Boolean = false,
        val persianNumber: Boolean = false,
        val roundType: RoundType = RoundType.ROUND,
    )

    fun getTimerText (timeInMillis: Long,config: TimerTextConfig = TimerTextConfig()) : String {

        /**
         * Rounding happens once, on seconds. For example, 1500 ms gives 2 with CEIL or ROUND and 1
         * with FLOOR, but rint rounds halves to even, so 2500 ms gives 2 under ROUND.
         */
        val seconds = when (config.roundType) {
            RoundType.CEIL -> Math.ceil(timeInMillis / 1000.0)
            RoundType.FLOOR -> Math.floor(timeInMillis / 1000.0)
            RoundType.ROUND -> Math.rint(timeInMillis / 1000.0)
        }

        /**
         * The fields stay Doubles until toInt truncates them. For example, 3725 s gives minutes
         * 62.08 % 60 → 02, seconds 05 and hours 01, and without showHour the hours are dropped, so
         * it reads 02:05.
         */
        val minutes = (seconds / 60) % 60
        val second = seconds % 60
        val hours = (seconds/3600) % 24
        val minutesPresent = minutes.toInt().normalizeTime()
        val secondPresent = second.toInt().normalizeTime()
        val hourPresent = hours.toInt().normalizeTime()

       return if(config.showHour) {
            if(config.persianNumber){
                 TextHelper.toPersianNumber("$hourPresent:$minutesPresent:$secondPresent")
            }else {
                 "$hourPresent:$minutesPresent:$secondPresent"
            }
        } else {
            if(config.persianNumber){
                 TextHelper.toPersianNumber("$minutesPresent:$secondPresent")
            }else {
                 "$minutesPresent:$secondPresent"
            }
        }

    }
}
