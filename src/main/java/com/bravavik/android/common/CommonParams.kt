package com.bravavik.android.common

import com.bravavik.android.device.DeviceCache
import com.bravavik.android.device.DeviceInfo2

/**
 * Common parameters sent with every report event. Needs DeviceCache initialised.
 */
object CommonParams {

    /**
     * App id, device id, channel (the stored qid, else the default qid), version name, model,
     * brand and OS version, then the entries of extra.
     */
    fun buildParams(extra: List<String?>?): List<String?> {
        val params = mutableListOf<String?>(
            DeviceCache.getValue(DeviceCache.appIdKey),
            DeviceCache.getValue(DeviceCache.deviceIdKey),
            DeviceCache.getValue(DeviceCache.channelQidKey).ifEmpty { DeviceCache.defaultQid },
            DeviceInfo2.getVersionName(),
            DeviceInfo2.getModel(),
            DeviceInfo2.getBrand(),
            DeviceInfo2.getOsVersion()
        )
        if (extra != null) params.addAll(extra)
        return params
    }
}
