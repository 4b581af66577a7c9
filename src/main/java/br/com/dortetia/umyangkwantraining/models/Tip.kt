/*
 * Tip whose body fields serialize through Gson under one-letter JSON keys.
 */
package br.com.dortetia.umyangkwantraining.models

import com.google.gson.annotations.SerializedName

/**
 * Only id, as the sole constructor property, drives equals, hashCode and toString.
 */
data class Tip(
        var id: Long = 0
) {
    @SerializedName("n")
    var name: String = ""
    @SerializedName("k")
    var key: String = ""
    @SerializedName("p")
    var photoUrl: String = ""
    @SerializedName("g")
    var geupID: Int = -1
    @SerializedName("t")
    var tip: String = ""
}
