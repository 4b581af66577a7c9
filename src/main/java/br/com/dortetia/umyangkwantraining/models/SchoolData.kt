/*
 * Pairs an integer version with a mutable list of schools.
 */
package br.com.dortetia.umyangkwantraining.models

data class SchoolData constructor(
        val version: Int,
        val list: MutableList<School>
)
