package com.zm.common.utils

import android.widget.Toast
import com.bravavik.android.device.DeviceCache

/**
 * Toast 工具：用 DeviceCache 保存的 application context 显示短 Toast
 */
object ToastUtils {

    fun toast(msg: String) {
        Toast.makeText(DeviceCache.appContext, msg, Toast.LENGTH_SHORT).show()
    }
}
