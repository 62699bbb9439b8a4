/*
 * View binding for activity_profile, holding two text views under a LinearLayout root. bind finds
 * both by id and throws a NullPointerException naming the first one missing. inflate inflates the
 * layout, attaches it only on request, and then binds it.
 */
package com.sybelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybelio.R;

/**
 * Holds the views of the activity_profile layout, whose root must be a LinearLayout.
 */
public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvname;

  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMobile, @NonNull TextView tvname) {
    this.rootView = rootView;
    this.tvMobile = tvMobile;
    this.tvname = tvname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name it.
    int id;
    // A break from this block skips the return and goes to the throw.
    missingId: {
      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvname;
      TextView tvname = ViewBindings.findChildViewById(rootView, id);
      if (tvname == null) {
        break missingId;
      }

      // Reached only if both text views were found. The root must be a LinearLayout, or this cast
      // throws.
      return new ActivityProfileBinding((LinearLayout) rootView, tvMobile, tvname);
    }
    // For example, a missing tvname gives "Missing required view with ID: com.sybelio:id/tvname".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
