/*
 * Wraps the views of the activity_bids layout in typed fields, so callers reach them without
 * repeated id lookups. A caller can call inflate, which builds the layout and passes its root to
 * bind. A caller can also call bind directly on a view that already holds the layout. bind checks
 * each required child in a fixed order. It either builds an instance holding all five views or
 * throws an exception naming the first one it could not find. Once an instance is built, every
 * field refers to a view found under the root, and no field is reassigned.
 */
package com.sybelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybelio.R;

public final class ActivityBidsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final TextView etEndDate;

  @NonNull
  public final TextView etStartDate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private ActivityBidsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSearch,
      @NonNull TextView etEndDate, @NonNull TextView etStartDate,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etEndDate = etEndDate;
    this.etStartDate = etStartDate;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBidsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent. A given
    // parent still supplies layout parameters. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_bids, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBidsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSearch;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etEndDate;
      TextView etEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etEndDate == null) {
        break missingId;
      }

      id = R.id.etStartDate;
      TextView etStartDate = ViewBindings.findChildViewById(rootView, id);
      if (etStartDate == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, every lookup above still succeeds, and the cast
      // here then fails with ClassCastException.
      return new ActivityBidsBinding((LinearLayout) rootView, btnSearch, etEndDate, etStartDate,
          recyclerView, swipeContainer);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, if
    // etStartDate is absent but btnSearch and etEndDate are present, the message names
    // etStartDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
