/*
 * Turns a JSON object whose keys map to time slots into a PickupLocationNextTimeslot, parsing each
 * value as a TimeSlot and keeping its key. Anything other than a JSON object, such as an array or
 * JSON null, gives an empty map rather than an error.
 */
package com.allelin.common.api.typeadapters

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.allelin.common.api.models.pickupLocation.PickupLocationNextTimeslot
import com.allelin.common.api.models.pickupLocation.TimeSlot

import java.lang.reflect.Type
import java.util.HashMap

class PickupLocationNextTimeslotAdapter : JsonDeserializer<PickupLocationNextTimeslot> {
    companion object {
        /**
         * Each value is parsed by this plain shared Gson rather than by the context passed to
         * deserialize.
         */
        val gson = Gson()
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext?
    ): PickupLocationNextTimeslot {
        val values = HashMap<String, TimeSlot>()
        if (json.isJsonObject) {
            json.getAsJsonObject().keySet().forEach {
                values[it] = gson.fromJson(json.getAsJsonObject().get(it), TimeSlot::class.java)
            }
        }
        return PickupLocationNextTimeslot(values)
    }
}
