/*
 * Immutable value holding one school's contact details, instructors and map coordinates; data
 * class equality compares every field.
 */
package br.com.dortetia.umyangkwantraining.models

data class School(
        val name: String,
        val instructors: List<SchoolInstructor>,
        val address: String,
        val city: String,
        val state: String,
        val lat: Double,
        val lng: Double,
        val phones: List<String>,
        val email: String
)
