package kz.pelvevo.railway.push.yandex

import android.os.Bundle
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads the JSON of an AppMetrica push: the object under `yamp` in the message's data, and the objects inside it.
 * Nested objects become maps, arrays lists; strings and numbers stay as they are.
 */
object YandexJSONProcessor {

    /** The JSON object in the extra [key]; empty when the extra is absent. Text that is no JSON object throws. */
    fun toMap(data: Bundle, key: String): HashMap<String, Any?> = parse(data.getString(key))

    /** The object under [key], whether it came as an object or as JSON text; empty when the key is absent. */
    fun toMap(data: Map<String, Any?>, key: String): HashMap<String, Any?> = parse(data[key])

    private fun parse(value: Any?): HashMap<String, Any?> = when (value) {
        null -> HashMap()
        is Map<*, *> -> HashMap(value.mapKeys { it.key.toString() })
        else -> toMap(JSONObject(value.toString()))
    }

    private fun toMap(json: JSONObject): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        json.keys().forEach { map[it] = unwrap(json.get(it)) }
        return map
    }

    private fun unwrap(value: Any?): Any? = when (value) {
        is JSONObject -> toMap(value)
        is JSONArray -> ArrayList((0 until value.length()).map { unwrap(value.get(it)) })
        JSONObject.NULL -> null
        else -> value
    }
}
