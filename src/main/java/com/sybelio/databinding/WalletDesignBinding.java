/*
 * Holds typed references to the wallet_design layout's views: a LinearLayout root, an inner
 * LinearLayout and three TextViews. Inflation always ends in bind, which resolves the children in
 * declaration order and throws a NullPointerException naming the first id it cannot find. An
 * instance therefore exists only with every field set.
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

public final class WalletDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRemark;

  private WalletDesignBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPlay,
      @NonNull TextView tvAmount, @NonNull TextView tvDate, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.llPlay = llPlay;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's own
    // layout attributes are not applied until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent; addView below
    // attaches it only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.wallet_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletDesignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.llPlay;
      LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      return new WalletDesignBinding((LinearLayout) rootView, llPlay, tvAmount, tvDate, tvRemark);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; for
    // example, if llPlay and tvAmount are found but tvDate is not, id still holds R.id.tvDate
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
