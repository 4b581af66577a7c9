/*
 * Suspending step that only calls refreshGenealogy, exposed to the JVM under a fixed name.
 */
package br.com.dortetia.umyangkwantraining.mvvm

@JvmName("refreshGenealogyStep")
internal suspend fun MainViewModel.refreshGenealogyStep() = refreshGenealogy()
