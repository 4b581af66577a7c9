package br.com.dortetia.umyangkwantraining.app

/**
 * Reaches the running application: App(), App.invoke(), App.INSTANCE() and App.INSTANCE.invoke()
 * all return the same UYKApplication.
 */
interface App {

    companion object {
        /**
         * INSTANCE is the companion itself, so INSTANCE() reaches the invoke operator below.
         */
        val INSTANCE = this

        operator fun invoke(): UYKApplication = UYKApplication.instance
    }
}
