/*
 * Gson model for one belt: id, the name read from the JSON key faixa, description and its
 * techniques.
 */
package br.com.dortetia.umyangkwantraining.models

import com.google.gson.annotations.SerializedName

class UYKFaixa {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("faixa")
    var faixaNome: String? = null

    @SerializedName("desc")
    var desc: String? = null

    @SerializedName("tecnicas")
    var tecnicas: List<UYKTecnica>? = null
}
