/*
 * Immutable weekly schedule with one string per day, from Sunday through Saturday.
 */
package br.com.dortetia.umyangkwantraining.models

data class SchollSchedules(
    val sun: String,
    val mon: String,
    val tue: String,
    val wed: String,
    val thu: String,
    val fri: String,
    val sat: String,
)
