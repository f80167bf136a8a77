/*
 * tag builds a new Logger on each call.
 */
package com.zm.common.utils

import android.util.Log

/**
 * 日志工具：LogUtils.tag(tag).d(format, args) 以 debug 级别写入 android.util.Log
 */
object LogUtils {

    fun tag(tag: String): Logger = Logger(tag)

    class Logger(private val tag: String) {
        fun d(format: String, vararg args: Any?) {
            // String.format runs before Log.d, so a placeholder without a matching argument throws
            // here.
            Log.d(tag, String.format(format, *args))
        }
    }
}
