/*
 * Binds the play_design layout, keeping its LinearLayout root and three TextViews in final fields.
 * bind is the single place those fields are looked up, and both inflate overloads lead into it.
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

public final class PlayDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivDelete;

  @NonNull
  public final TextView tvS;

  @NonNull
  public final TextView tvTicket;

  private PlayDesignBinding(@NonNull LinearLayout rootView, @NonNull TextView ivDelete,
      @NonNull TextView tvS, @NonNull TextView tvTicket) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvS = tvS;
    this.tvTicket = tvTicket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but no attachment keeps the returned view the inflated
    // LinearLayout, which bind then casts.
    View root = inflater.inflate(R.layout.play_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayDesignBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in the order ivDelete, tvS, tvTicket. A null from any of them leaves
    // the block with id naming that view, and the constructor is skipped.
    missingId: {
      id = R.id.ivDelete;
      TextView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvS;
      TextView tvS = ViewBindings.findChildViewById(rootView, id);
      if (tvS == null) {
        break missingId;
      }

      id = R.id.tvTicket;
      TextView tvTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      return new PlayDesignBinding((LinearLayout) rootView, ivDelete, tvS, tvTicket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced. Its message
    // gives the resource name, such as the entry for tvTicket when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
