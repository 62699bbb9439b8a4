/*
 * Maps the win_design layout to typed references: a LinearLayout root and seven TextViews. Both
 * inflate overloads end in bind, which checks the seven ids one after another and constructs the
 * object only once all are found, so each public field is non-null. A single missing view aborts
 * the whole bind with a NullPointerException naming its id.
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

public final class WinDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEnding;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvHousing;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvWinPoint;

  private WinDesignBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvEnding, @NonNull TextView tvGameName, @NonNull TextView tvHousing,
      @NonNull TextView tvNumber, @NonNull TextView tvPoint, @NonNull TextView tvWinPoint) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvEnding = tvEnding;
    this.tvGameName = tvGameName;
    this.tvHousing = tvHousing;
    this.tvNumber = tvNumber;
    this.tvPoint = tvPoint;
    this.tvWinPoint = tvWinPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WinDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so layout attributes on the root are not turned into layout params
    // here; the caller's container supplies them when the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WinDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root for bind; the optional
    // addView below does the attaching and fails if parent is null.
    View root = inflater.inflate(R.layout.win_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WinDesignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in the order tvDate, tvEnding, tvGameName, tvHousing, tvNumber, tvPoint,
    // tvWinPoint and stop at the first miss, so with tvHousing and tvWinPoint both absent only
    // tvHousing is reported.
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEnding;
      TextView tvEnding = ViewBindings.findChildViewById(rootView, id);
      if (tvEnding == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvHousing;
      TextView tvHousing = ViewBindings.findChildViewById(rootView, id);
      if (tvHousing == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvWinPoint;
      TextView tvWinPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvWinPoint == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups pass, so a non-LinearLayout root surfaces as
      // ClassCastException, not the missing-view error.
      return new WinDesignBinding((LinearLayout) rootView, tvDate, tvEnding, tvGameName, tvHousing,
          tvNumber, tvPoint, tvWinPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
