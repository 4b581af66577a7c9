/*
 * Passes a path-to-value map and its root straight to the model's updateChildren.
 */
package br.com.dortetia.umyangkwantraining.mvvm

fun UsersViewModel.updateChildrenInModel(map: Map<String, Any?>, root: String) {
  model.updateChildren(map, root)
}
