/*
 * Binds the five child views of the activity_sign layout to typed final fields, so callers reach
 * the sign-up form without repeated lookups. Both inflate overloads build the view tree and then
 * hand its root to bind, which looks up each id in turn. The first id that is not found stops the
 * lookup with a NullPointerException naming that resource. The root is cast to LinearLayout, so a
 * layout with another root type fails at that cast.
 */
package com.sybelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybelio.R;

/**
 * Holds the views of the activity_sign layout, whose root must be a LinearLayout.
 */
public final class ActivitySignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSign;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvLogin;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private ActivitySignBinding(@NonNull LinearLayout rootView, @NonNull Button btnSign, @NonNull EditText etMobile, @NonNull EditText etName, @NonNull EditText etPassword, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etPassword = etPassword;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached, with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent, while still
    // letting the parent supply layout params; attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignBinding bind(@NonNull View rootView) {
    // Holds the id tried last, so that after a failed lookup the message can name it.
    int id;
    // Each lookup breaks out of this labelled block on null, which skips the return, so reaching
    // the code after the block means some view was missing.
    missingId: {
      id = R.id.btnSign;
      Button btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      return new ActivitySignBinding((LinearLayout) rootView, btnSign, etMobile, etName, etPassword, tvLogin);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
