/*
 * Converts strings to and from other values: version ordering, placeholder and key=value
 * extraction, URL encoding, JSON parsing via Gson and org.json, and fallbacks for null, empty or
 * empty-JSON text.
 */
package com.renralin.extentions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.net.URLDecoder
import java.net.URLEncoder

import org.json.JSONArray
import org.json.JSONObject

/**
 * True when this version is at least otherVersion. "1.10" vs "1.9" compares 10 with 9, so true. Parts are
 * compared as integers, so a non-numeric part throws NumberFormatException.
 */
fun String.compareVersion(otherVersion: String): Boolean {
    val vals1 = this.split(".")
    val vals2 = otherVersion.split(".")
    var i = 0
    // set index to first non-equal ordinal or length of shortest version string
    while (i < vals1.size && i < vals2.size && vals1[i] == vals2[i]) {
        i++
    }
    // compare first non-equal ordinal number
    if (i < vals1.size && i < vals2.size) {
        // Parts such as "01" and "1" differ as text, so the loop stops here, but they compare
        // equal as integers, giving true.
        val diff = Integer.valueOf(vals1[i]).compareTo(Integer.valueOf(vals2[i]))
        return diff >= 0
    } else {
        // All shared parts matched, so the longer version counts as newer: "1.2.1" vs "1.2" gives
        // 1, true; equal versions give 0, also true.
        val toInt = vals1.size - vals2.size
        return toInt >= 0
    }
}

fun CharSequence.default(default: String): String =
    if (isEmpty()) default else toString()

fun CharSequence.format(path: String): String =
    String.format(toString(), path)

fun CharSequence.replaceVersion(version: String): String {
    return toString().replace("{version}", version)
}

/**
 * Returns the text after the first '=': "lang=en" gives "en". With no '=', indexOf is -1, so the
 * whole string returns. The key is only checked for exact equality.
 */
fun CharSequence.getValueByKey(key: String): String =
    if (this != key) this.subSequence((indexOf("=")+1), length).toString() else ""

fun CharSequence.encode(): String = URLEncoder.encode(toString(), "utf-8")

fun CharSequence.decode(): String = URLDecoder.decode(toString(), "utf-8")

/**
 * Unlike toList, a parse failure here throws instead of returning an empty list.
 */
inline fun <reified T> CharSequence.toArray(): List<T> = Gson().fromJson(toString(), object : TypeToken<List<T>>() {}.type)

inline fun <reified T> CharSequence.toList(): List<T> {
    return try {
        val gson = Gson()
        // The named argument def selects the nullable overload, so empty text becomes "[]" and
        // yields an empty list.
        val arrayString = toString().default(def = "[]")
        val array = ArrayList<T>()
        val jsonArray = JSONArray(arrayString)
        (0 until jsonArray.length()).mapTo(array) { gson.fromJson(jsonArray.get(it).toString(), T::class.java) }
    } catch (e: Exception) {
        arrayListOf()
    }
}

inline fun <reified V> CharSequence.toMap(): Map<String, V> {
    return try {
        val objectString = toString().default(def = "{}")
        val map = HashMap<String, V>()
        val jsonObject = JSONObject(objectString)
        jsonObject.keys().forEach { key ->
            val obj = jsonObject.get(key)
            // Because V is reified, this cast is checked, so one value of another type throws and
            // the catch returns an empty map: {"a":1} with V=String gives emptyMap.
            map.put(key, obj as V)
        }
        map
    } catch (e: Exception) {
        emptyMap()
    }
}

fun CharSequence?.default(def: CharSequence): String =
        this?.let { if (it.isEmpty()) def.toString() else it.toString() } ?: def.toString()

fun CharSequence?.defaultArray(def: CharSequence): String =
        this?.let {
            if (it.isEmpty())
                def.toString()
            else if (it.toString() == "[]")
                def.toString()
            else
                it.toString()
        } ?: def.toString()

fun CharSequence?.defaultObject(def: CharSequence): String =
        this?.let {
            if (it.isEmpty())
                def.toString()
            else if (it.toString() == "{}")
                def.toString()
            else
                it.toString()
        } ?: def.toString()

fun String?.defaultIfNullOrEmpty(default: String): String = if (isNullOrEmpty()) default else this
