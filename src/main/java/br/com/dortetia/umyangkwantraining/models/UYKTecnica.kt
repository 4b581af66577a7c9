/*
 * Gson model for one technique: name, Korean name and its execution steps as strings.
 */
package br.com.dortetia.umyangkwantraining.models

import com.google.gson.annotations.SerializedName

class UYKTecnica {

    @SerializedName("nome")
    var nome: String? = null

    @SerializedName("nomeCoreano")
    var nomeCoreano: String? = null

    @SerializedName("execucao")
    var execucao: List<String>? = null
}
