/*
 * Suspending step that only calls refreshMe, exposed to the JVM under a fixed name.
 */
package br.com.dortetia.umyangkwantraining.mvvm

@JvmName("refreshMeStep")
internal suspend fun MainViewModel.refreshMeStep() = refreshMe()
