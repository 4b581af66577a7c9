/*
 * Builds ActivityUsersBinding from a LayoutInflater as a named function object, usable anywhere a
 * (LayoutInflater) -> ActivityUsersBinding is expected.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.view.LayoutInflater
import br.com.dortetia.umyangkwantraining.databinding.ActivityUsersBinding

internal class UsersActivityBindingInflater : (LayoutInflater) -> ActivityUsersBinding {
    override fun invoke(inflater: LayoutInflater): ActivityUsersBinding {
        return ActivityUsersBinding.inflate(inflater)
    }
}
