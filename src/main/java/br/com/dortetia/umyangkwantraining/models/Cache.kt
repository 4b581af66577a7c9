/*
 * App-wide mutable singleton holding loaded model collections and the current user; each property
 * starts empty and callers replace or fill it.
 */
package br.com.dortetia.umyangkwantraining.models

object Cache {
    var fromNet: Boolean = false
    var confirmations = Confirmations()
    var donorsTop10 = mutableListOf<DonationTop>()
    var students = Students()
    var instructors = Instructors()
    var genealogyList = mutableListOf<Genealogy>()
    var tips = Tips()
    var tokens = Tokens()
    var users = Users()
    var statistics = Statistics()
    var me = UYKUser()
}
