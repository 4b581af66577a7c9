/*
 * Instructor name and title, both defaulting to empty so no-argument construction works.
 */
package br.com.dortetia.umyangkwantraining.models

data class SchoolInstructor(
        var name: String = "",
        var title: String = "")
