/*
 * Lets Presenter coroutines fetch instructors by handing the call straight to its model.
 */
package br.com.dortetia.umyangkwantraining.mvp

suspend fun Presenter.loadInstructorsFromModel() = model.retrieveInstructors()
