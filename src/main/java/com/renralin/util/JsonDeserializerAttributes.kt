/*
 * Turns one JSON object into an Attribute, reading name, position and length directly. The value
 * property becomes a string when it is a string primitive, or a FlexFont when it is an object. A
 * separate fontValue object, when present, is applied last and replaces any font taken from value.
 */
package com.renralin.util

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.renralin.model.Attribute
import com.renralin.model.FlexFont
import java.lang.reflect.Type

class JsonDeserializerAttributes : JsonDeserializer<Attribute> {

    val gson = GsonBuilder()
        .create()

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Attribute {
        // A null or non-object element returns an Attribute with nothing set.
        val attribute = Attribute()
        (json as? JsonObject)?.let { jsonObject ->
            attribute.name = jsonObject.getAsJsonPrimitive("name").asString
            // As with name, a missing key makes getAsJsonPrimitive return null, and the property
            // access then throws; JsonDeserializerItems catches that and drops the item.
            attribute.position = jsonObject.getAsJsonPrimitive("position").asInt
            attribute.length = jsonObject.getAsJsonPrimitive("length").asInt
            try {
                // getAsJsonPrimitive casts the element, so an object under value throws
                // ClassCastException and is read as a font in the catch.
                val jsonPrimitiveValue = jsonObject.getAsJsonPrimitive("value")
                when {
                    jsonPrimitiveValue == null -> {
                        // Nothing to do
                    }
                    // Numeric or boolean primitives match no branch and leave value unset.
                    jsonPrimitiveValue.isString -> attribute.value = jsonPrimitiveValue.asString
                }
            } catch (ex: ClassCastException) {
                //Case if value is font attribute
                val jsonFontValue = jsonObject.get("value") as? JsonObject
                // Missing size, weight or color become null FlexFont arguments instead of errors.
                if (jsonFontValue != null) attribute.fontValue = FlexFont(
                    jsonFontValue.getAsJsonPrimitive("size")?.asFloat,
                    jsonFontValue.getAsJsonPrimitive("weight")?.asString,
                    jsonFontValue.getAsJsonPrimitive("color")?.asString
                )
            }

            //Case if value is not in "value" property, but in "fontValue" one
            jsonObject.getAsJsonObject("fontValue")?.let { jsonFontValue ->
                attribute.fontValue = FlexFont(
                    jsonFontValue.getAsJsonPrimitive("size")?.asFloat,
                    jsonFontValue.getAsJsonPrimitive("weight")?.asString,
                    jsonFontValue.getAsJsonPrimitive("color")?.asString ?: null
                )
            }
        }
        return attribute
    }
}
