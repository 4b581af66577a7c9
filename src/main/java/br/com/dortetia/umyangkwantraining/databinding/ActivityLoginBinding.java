/*
 * Gives typed access to the activity_login layout under a ConstraintLayout root. It holds two text
 * buttons, a KenBurnsView background, four image views and a text view. The inflate overloads
 * create the tree and hand it to bind. bind looks up each required child by id in field order and
 * throws NullPointerException naming the first absent one. It builds the holder only when all
 * lookups succeed. The root view also fills loginContainer, so two fields share one object.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

import com.flaviofaria.kenburnsview.KenBurnsView;

/**
 * A view binding class for the layout 'activity_login'
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loginBtnGoogle;

  @NonNull
  public final TextView loginBtnVisitor;

  /**
   * This is the same object that getRoot returns; bind fills it by casting the root, not by an id
   * search.
   */
  @NonNull
  public final ConstraintLayout loginContainer;

  /**
   * The image views are typed to their concrete classes, so callers use each widget's own methods
   * without casting.
   */
  @NonNull
  public final KenBurnsView loginImgBackground;

  @NonNull
  public final ImageView loginImgBrazil;

  @NonNull
  public final ImageView loginImgHkf;

  @NonNull
  public final ImageView loginImgKorea;

  @NonNull
  public final ImageView loginImgWkf;

  @NonNull
  public final TextView loginTxtSnackSwear;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loginBtnGoogle, @NonNull TextView loginBtnVisitor,
      @NonNull ConstraintLayout loginContainer, @NonNull KenBurnsView loginImgBackground,
      @NonNull ImageView loginImgBrazil, @NonNull ImageView loginImgHkf,
      @NonNull ImageView loginImgKorea, @NonNull ImageView loginImgWkf,
      @NonNull TextView loginTxtSnackSwear) {
    this.rootView = rootView;
    this.loginBtnGoogle = loginBtnGoogle;
    this.loginBtnVisitor = loginBtnVisitor;
    this.loginContainer = loginContainer;
    this.loginImgBackground = loginImgBackground;
    this.loginImgBrazil = loginImgBrazil;
    this.loginImgHkf = loginImgHkf;
    this.loginImgKorea = loginImgKorea;
    this.loginImgWkf = loginImgWkf;
    this.loginTxtSnackSwear = loginTxtSnackSwear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, the root carries no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attaching left false. addView below
    // attaches on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves id naming the view that came back null.
    // The order of these checks decides which id is reported when several are absent.
    missingId: {
      id = R.id.login_btn_google;
      TextView loginBtnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnGoogle == null) {
        break missingId;
      }

      id = R.id.login_btn_visitor;
      TextView loginBtnVisitor = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnVisitor == null) {
        break missingId;
      }

      // The root itself becomes loginContainer, so there is no search and no null check. A root
      // that is not a ConstraintLayout throws ClassCastException here, before any later lookup
      // runs.
      ConstraintLayout loginContainer = (ConstraintLayout) rootView;

      id = R.id.login_img_background;
      KenBurnsView loginImgBackground = ViewBindings.findChildViewById(rootView, id);
      if (loginImgBackground == null) {
        break missingId;
      }

      id = R.id.login_img_brazil;
      ImageView loginImgBrazil = ViewBindings.findChildViewById(rootView, id);
      if (loginImgBrazil == null) {
        break missingId;
      }

      id = R.id.login_img_hkf;
      ImageView loginImgHkf = ViewBindings.findChildViewById(rootView, id);
      if (loginImgHkf == null) {
        break missingId;
      }

      id = R.id.login_img_korea;
      ImageView loginImgKorea = ViewBindings.findChildViewById(rootView, id);
      if (loginImgKorea == null) {
        break missingId;
      }

      id = R.id.login_img_wkf;
      ImageView loginImgWkf = ViewBindings.findChildViewById(rootView, id);
      if (loginImgWkf == null) {
        break missingId;
      }

      id = R.id.login_txt_snack_swear;
      TextView loginTxtSnackSwear = ViewBindings.findChildViewById(rootView, id);
      if (loginTxtSnackSwear == null) {
        break missingId;
      }

      // The same root is cast again for rootView, so rootView and loginContainer refer to one
      // object.
      return new ActivityLoginBinding((ConstraintLayout) rootView, loginBtnGoogle, loginBtnVisitor,
          loginContainer, loginImgBackground, loginImgBrazil, loginImgHkf, loginImgKorea,
          loginImgWkf, loginTxtSnackSwear);
    }
    // Reached only through a break. getResourceName turns the recorded numeric id into its name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
