/*
 * Binds the chart_design layout, exposing its LinearLayout root and four TextViews as final
 * fields. Both inflate overloads end in bind, which checks that every required child exists before
 * building the object.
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

public final class ChartDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFr;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvSr;

  private ChartDesignBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvFr, @NonNull TextView tvGameName, @NonNull TextView tvSr) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvFr = tvFr;
    this.tvGameName = tvGameName;
    this.tvSr = tvSr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chart_design, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. The one-argument inflate
      // always passes null with false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartDesignBinding bind(@NonNull View rootView) {
    int id;
    // Searches descend from rootView through its children in the order tvDate, tvFr, tvGameName,
    // tvSr, so the first of these that is missing is the one reported.
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFr;
      TextView tvFr = ViewBindings.findChildViewById(rootView, id);
      if (tvFr == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvSr;
      TextView tvSr = ViewBindings.findChildViewById(rootView, id);
      if (tvSr == null) {
        break missingId;
      }

      return new ChartDesignBinding((LinearLayout) rootView, tvDate, tvFr, tvGameName, tvSr);
    }
    // If the root lacks tvFr, for example, id equals R.id.tvFr at this point and the message ends
    // with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
