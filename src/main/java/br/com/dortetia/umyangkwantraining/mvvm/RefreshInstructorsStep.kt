/*
 * Suspending step that only calls refreshInstructors, exposed to the JVM under a fixed name.
 */
package br.com.dortetia.umyangkwantraining.mvvm

@JvmName("refreshInstructorsStep")
internal suspend fun MainViewModel.refreshInstructorsStep() = refreshInstructors()
