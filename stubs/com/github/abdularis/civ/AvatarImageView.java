// Stand-in for abdularis AvatarImageView (not served here): a round avatar image, as CircleImageView draws it.
package com.github.abdularis.civ;

import android.content.Context;
import android.util.AttributeSet;

/**
 * No text state here, unlike the library's AvatarImageView, which can draw letters in place of a
 * picture.
 */
public class AvatarImageView extends CircleImageView {
  public AvatarImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
