package com.renralin.extentions

import com.google.gson.JsonObject

import org.json.JSONException

@Throws(JSONException::class)
fun JsonObject.merge(vararg jsonObjects: JsonObject) {
    // Keys are copied in argument order, so a key found in several objects ends with the last
    // one's value.
    for (json in jsonObjects) {
        for (key in json.keySet()) {
            this.add(key, json.get(key))
        }
    }
}
