/*
 * Turns a JSON array into a list of TrendingItem, parsing each element separately so that a
 * malformed entry is dropped and the rest of the list survives. A private Gson routes Attribute
 * and State values to the custom deserializers. Entries whose type equals TrendingType.NONE.type
 * are then removed.
 */
package com.renralin.util

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.renralin.enums.TrendingType
import com.renralin.model.Attribute
import com.renralin.model.State
import com.renralin.model.TrendingItem
import java.lang.reflect.Type

class JsonDeserializerItems : JsonDeserializer<List<TrendingItem>> {

    val gson = GsonBuilder()
        .registerTypeAdapter(object : TypeToken<Attribute>() {}.type, JsonDeserializerAttributes())
        .registerTypeAdapter(object : TypeToken<State>() {}.type, JsonDeserializerStates())
        .create()

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): List<TrendingItem> {
        // A null or non-array element gives an empty list, not an error.
        return if (json == null || !json.isJsonArray) {
            listOf()
        } else {
            json.asJsonArray
                .mapNotNull {
                    // Syntax, null-pointer and cast errors raised by the nested deserializers turn
                    // the element into null, and mapNotNull removes it.
                    try {
                        gson.fromJson(it, TrendingItem::class.java)
                    } catch (ex: JsonSyntaxException) {
                        null
                    } catch (ex: NullPointerException) {
                        null
                    } catch (ex: ClassCastException) {
                        null
                    }
                }
                .mapNotNull {
                    it?.let {
                        // An item of type NONE parses without error but is still dropped here.
                        if (it.type == TrendingType.NONE.type) null else it
                    }
                }
        }
    }
}
