/*
 * Names the data sets that can be loaded as a closed set of singletons, each carrying its string
 * key.
 */
package br.com.dortetia.umyangkwantraining.mvvm

sealed class LoadType(val name: String) {
    object Curriculum : LoadType("curriculum")
    object CurriculumNew : LoadType("curriculumNew")
    object Events: LoadType("events")
    object Schools: LoadType("schools")
    object Tips : LoadType("tips")
}
