package com.bravavik.android.sender

import com.bravavik.android.device.ApiService
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.Executors

/**
 * Posts report events as JSON ({en, subEn, params}) to one path through ApiService, on its own
 * thread. Events before init, and events that fail to send, are dropped.
 */
object ReportSender {
    @Volatile
    private var api: ApiService? = null

    @Volatile
    private var path: String? = null

    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun init(api: ApiService, path: String) {
        this.path = path
        this.api = api
    }

    fun send(en: String, subEn: String, params: List<String?>) {
        post(en, subEn, params)
    }

    fun sendAll(en: String, subEn: String, params: List<String?>) {
        post(en, subEn, params)
    }

    /**
     * The event has no en.
     */
    fun sendOn(subEn: String, params: List<String?>) {
        post(null, subEn, params)
    }

    private fun post(en: String?, subEn: String, params: List<String?>) {
        val api = api ?: return
        val path = path ?: return
        val data = JSONObject()
        if (en != null) data.put("en", en)
        data.put("subEn", subEn).put("params", JSONArray(params))
        executor.execute {
            try {
                api.postToPath(path, data).execute()
            } catch (e: Exception) {
            }
        }
    }
}
