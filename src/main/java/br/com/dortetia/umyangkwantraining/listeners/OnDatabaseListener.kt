/*
 * Database callbacks with empty defaults, so implementers override only the ones they need.
 */
package br.com.dortetia.umyangkwantraining.listeners

interface OnDatabaseListener {
    fun onDatabaseStart(bool: Boolean = false) {}
    fun onDatabaseFinished(bool: Boolean = false) {}
    fun onDatabaseRetrieving(dataSnapshot: Any?) {}
}
