/*
 * Gives typed access to the six TextViews in the bid_design layout, held beside its LinearLayout
 * root. Inflate creates the views and passes them to bind, which resolves every required ID before
 * the private constructor runs, so each field is set once and never reassigned.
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

public final class BidDesignBinding implements ViewBinding {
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

  private BidDesignBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvEnding, @NonNull TextView tvGameName, @NonNull TextView tvHousing,
      @NonNull TextView tvNumber, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvEnding = tvEnding;
    this.tvGameName = tvGameName;
    this.tvHousing = tvHousing;
    this.tvNumber = tvNumber;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the returned root carries no
    // parent-specific layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. Passing false keeps the return value the inflated root
    // itself, and attachment follows on the next lines.
    View root = inflater.inflate(R.layout.bid_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidDesignBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the ID that was searched for. A successful run returns from inside the block
    // and never reaches that path.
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

      // The root itself is not looked up by ID; it is the view passed in, cast to the layout's
      // root type.
      return new BidDesignBinding((LinearLayout) rootView, tvDate, tvEnding, tvGameName, tvHousing,
          tvNumber, tvPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
