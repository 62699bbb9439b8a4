/*
 * View binding for activity_select_game, holding two card views and a text view under a
 * LinearLayout root. bind looks each one up by id and throws a NullPointerException naming the
 * first one missing. inflate inflates the layout, attaches it to a parent only on request, and
 * then binds it.
 */
package com.sybelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybelio.R;

/**
 * Holds the views of the activity_select_game layout, whose root must be a LinearLayout.
 */
public final class ActivitySelectGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CardView field, so the layout's view with this id must be a CardView or a subclass.
   */
  @NonNull
  public final CardView cvHousing;

  @NonNull
  public final CardView cvNumber;

  @NonNull
  public final TextView tvTime;

  private ActivitySelectGameBinding(@NonNull LinearLayout rootView, @NonNull CardView cvHousing, @NonNull CardView cvNumber, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cvHousing = cvHousing;
    this.cvNumber = cvNumber;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectGameBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id of the missing view.
    int id;
    // Any failed lookup breaks out of this block and reaches the throw below.
    missingId: {
      id = R.id.cvHousing;
      CardView cvHousing = ViewBindings.findChildViewById(rootView, id);
      if (cvHousing == null) {
        break missingId;
      }

      id = R.id.cvNumber;
      CardView cvNumber = ViewBindings.findChildViewById(rootView, id);
      if (cvNumber == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only once all three views were found. A root that is not a LinearLayout fails this
      // cast.
      return new ActivitySelectGameBinding((LinearLayout) rootView, cvHousing, cvNumber, tvTime);
    }
    // Turns the numeric id into a readable name such as "com.sybelio:id/tvTime" for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
