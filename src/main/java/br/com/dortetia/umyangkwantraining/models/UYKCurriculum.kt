/*
 * Maps the curriculum JSON through Gson into a list of Faixa entries, each holding Tecnica entries
 * tagged with integer historico versions. Helpers look up a Faixa by id, filter its techniques by
 * version, and gather every version number in use.
 */
package br.com.dortetia.umyangkwantraining.models

import com.google.gson.annotations.SerializedName

data class UYKCurriculum (

    @SerializedName("umyangkwan")
    var faixas: MutableList<Faixa>? = null,
    @SerializedName("version")
    var version: Long? = null,
    @SerializedName("historyFilter")
    var historyFilter: MutableList<Int>? = null,
) {

    data class Faixa(
        @SerializedName("faixa")
        var faixaNome: String? = null,
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("desc")
        var desc: String? = null,
        @SerializedName("tecnicas")
        var tecnicas: MutableList<Tecnica>? = null,
        @SerializedName("historico")
        var historico: MutableList<Int>? = null,
    ) {

        data class Tecnica(
            @SerializedName("execucao")
            var execucao: MutableList<String>? = null,
            @SerializedName("nome")
            var nome: String? = null,
            @SerializedName("nomeCoreano")
            var nomeCoreano: String? = null,
            @SerializedName("historico")
            var historico: MutableList<Int>? = null,
        )

        fun getTecnicasByVersion(version: Int): MutableList<Tecnica>? {
            return tecnicas?.filter {
                // A version of -1 turns filtering off, and a technique with null historico appears
                // for every version; for example, historico [1, 3] matches versions 1 and 3 but
                // not 2.
                version == -1 || it.historico == null || it.historico!!.contains(version)
            }?.toMutableList()
        }
    }

    fun getFaixaByID(faixaID: String): Faixa? {
        // Returns the first Faixa whose id matches, or null when faixas is null or nothing
        // matches.
        return faixas?.firstOrNull { faixaID == it.id }
    }

    fun getFilters(): Set<Int>? {
        return faixas?.flatMap {
            it.tecnicas ?: arrayListOf()
        }?.flatMap {
            it.historico ?: arrayListOf()
        }?.filter {
            // Version numbers of 9999 and above are left out, and duplicates collapse in the set.
            it < 9999
        }?.toSet()
    }
}
