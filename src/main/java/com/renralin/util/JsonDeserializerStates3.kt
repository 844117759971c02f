/*
 * Third level of the State chain. It follows the same steps as the levels above, and its Gson
 * delegates State values to JsonDeserializerStates4.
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

class JsonDeserializerStates3 : JsonDeserializer<State> {
    /**
     * Registering the next level here, instead of this class itself, keeps the recursion to a
     * fixed depth.
     */
    val gson = GsonBuilder()
        .registerTypeAdapter(
            object : TypeToken<State>() {}.type,
            JsonDeserializerStates4()
        )
        .create()

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): State {

        // Only JsonSyntaxException is turned into an empty State; other exceptions rise through
        // every level up to JsonDeserializerItems.
        val state: State = try {
            gson.fromJson(json, State::class.java)
        } catch (ex: JsonSyntaxException) {
            State()
        }

        try {
            // This check runs on the state returned by the deeper levels, so those levels have
            // already applied it once.
            if (state.type == TrendingType.NONE.type) {
                state.dynamicState = gson.fromJson(json, DynamicState::class.java)
            }
        } catch (ex: JsonSyntaxException) {
            // DO NOTHING
        }

        (json as? JsonObject)?.getAsJsonObject("dynamicState")?.let {
            // The object is parsed with this level's Gson, so any State inside it goes to
            // JsonDeserializerStates4.
            state.dynamicState = gson.fromJson(it, DynamicState::class.java)
        }

        return state
    }
}
