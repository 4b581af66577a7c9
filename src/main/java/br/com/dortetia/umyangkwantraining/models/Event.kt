/*
 * Holds one event record whose nine text fields all default to an empty string, each filled by
 * Gson from the JSON key of the same name.
 */
package br.com.dortetia.umyangkwantraining.models

import com.google.gson.annotations.SerializedName

class Event {

    @SerializedName("id")
    var id = ""

    @SerializedName("addr")
    var addr = ""

    @SerializedName("date")
    var date = ""

    @SerializedName("desc")
    var desc = ""

    @SerializedName("hour")
    var hour = ""

    @SerializedName("local")
    var local = ""

    @SerializedName("title")
    var title = ""

    @SerializedName("url")
    var url = ""

    @SerializedName("img")
    var img = ""

}
