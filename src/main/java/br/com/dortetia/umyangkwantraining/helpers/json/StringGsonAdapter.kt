/*
 * Gson adapter for strings that reads JSON null as an empty string but writes a null value as JSON
 * null, so a null does not survive a round trip.
 */
package br.com.dortetia.umyangkwantraining.helpers.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class StringGsonAdapter: TypeAdapter<String>() {
    override fun read(reader: JsonReader?): String? {
        if (reader?.peek() == JsonToken.NULL) {
            reader?.nextNull()
            return ""
        }
        return reader?.nextString()
    }

    override fun write(writer: JsonWriter?, value: String?) {
        if (value == null) {
            writer?.nullValue()
            return
        }
        writer?.value(value)
    }

}
