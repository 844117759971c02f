/*
 * Builds a State by passing the whole element to a Gson whose State adapter is
 * JsonDeserializerStates2. Each level hands off to the next in the same way, until
 * JsonDeserializerStates5 falls back to plain reflection. After parsing, dynamicState is filled
 * when the type is NONE or when the element holds a dynamicState object.
 */
package com.renralin.util

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.renralin.enums.TrendingType
import com.renralin.model.DynamicState
import com.renralin.model.State
import java.lang.reflect.Type

class JsonDeserializerStates : JsonDeserializer<State> {
    val gson = GsonBuilder()
        .registerTypeAdapter(object : TypeToken<State>() {}.type, JsonDeserializerStates2())
        .create()

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): State {

        // Malformed input gives an empty State instead of an exception.
        val state: State = try {
            gson.fromJson(json, State::class.java)
        } catch (ex: JsonSyntaxException) {
            State()
        }

        try {
            // For a NONE-typed state, the same element is read a second time as a DynamicState.
            if (state.type == TrendingType.NONE.type) {
                state.dynamicState = gson.fromJson(json, DynamicState::class.java)
            }
        } catch (ex: JsonSyntaxException) {
            // DO NOTHING
        }

        (json as? JsonObject)?.getAsJsonObject("dynamicState")?.let {
            // Assigned last, so a dynamicState object overrides the value set in the NONE branch.
            state.dynamicState = gson.fromJson(it, DynamicState::class.java)
        }

        return state
    }
}
