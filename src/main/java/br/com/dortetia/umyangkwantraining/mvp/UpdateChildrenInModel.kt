package br.com.dortetia.umyangkwantraining.mvp

/**
 * [updateChildren] Passes the children in [map] under [root] to the model
 */
suspend fun Presenter.updateChildrenInModel(
    map: Map<String, Any?>,
    root: String
) {
    // Runs on the caller's dispatcher, with no switch to IO here.
    model.updateChildren(map, root)
}
