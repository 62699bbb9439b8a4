/*
 * Binds the main_design layout, whose root is a CardView, and exposes twelve children as final
 * fields: two AppCompatButtons, an ImageView, two LinearLayouts and seven TextViews. inflate
 * creates the tree and passes it to bind, which performs one lookup per child in a fixed order and
 * only then calls the private constructor. Because every field is final and filled in that single
 * place, a binding either has all twelve views or does not exist. getRoot returns the CardView so
 * a caller can add or set the whole card as one view.
 */
package com.sybelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybelio.R;

public final class MainDesignBinding implements ViewBinding {
  /**
   * Kept private and typed as CardView; callers reach it through getRoot, which satisfies
   * ViewBinding with a narrower return type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnFrPlay;

  @NonNull
  public final AppCompatButton btnSrPlay;

  @NonNull
  public final ImageView ivChart;

  @NonNull
  public final LinearLayout llGame;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final TextView tvFrResult;

  @NonNull
  public final TextView tvFrResultTime;

  @NonNull
  public final TextView tvFrTime;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvSrResult;

  @NonNull
  public final TextView tvSrResultTime;

  @NonNull
  public final TextView tvSrTime;

  private MainDesignBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnFrPlay,
      @NonNull AppCompatButton btnSrPlay, @NonNull ImageView ivChart,
      @NonNull LinearLayout llGame, @NonNull LinearLayout llPlay, @NonNull TextView tvFrResult,
      @NonNull TextView tvFrResultTime, @NonNull TextView tvFrTime, @NonNull TextView tvGameName,
      @NonNull TextView tvSrResult, @NonNull TextView tvSrResultTime, @NonNull TextView tvSrTime) {
    this.rootView = rootView;
    this.btnFrPlay = btnFrPlay;
    this.btnSrPlay = btnSrPlay;
    this.ivChart = ivChart;
    this.llGame = llGame;
    this.llPlay = llPlay;
    this.tvFrResult = tvFrResult;
    this.tvFrResultTime = tvFrResultTime;
    this.tvFrTime = tvFrTime;
    this.tvGameName = tvGameName;
    this.tvSrResult = tvSrResult;
    this.tvSrResultTime = tvSrResultTime;
    this.tvSrTime = tvSrTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the card itself, not the parent, since attachment is left to the check
    // that follows.
    View root = inflater.inflate(R.layout.main_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDesignBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups follow, each assigning id first; reaching the return statement proves none of
    // them came back null.
    missingId: {
      id = R.id.btnFrPlay;
      AppCompatButton btnFrPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnFrPlay == null) {
        break missingId;
      }

      id = R.id.btnSrPlay;
      AppCompatButton btnSrPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnSrPlay == null) {
        break missingId;
      }

      id = R.id.ivChart;
      ImageView ivChart = ViewBindings.findChildViewById(rootView, id);
      if (ivChart == null) {
        break missingId;
      }

      // llGame and llPlay are containers inside the card. A view found under this ID but of
      // another type would fail with a ClassCastException at this assignment.
      id = R.id.llGame;
      LinearLayout llGame = ViewBindings.findChildViewById(rootView, id);
      if (llGame == null) {
        break missingId;
      }

      id = R.id.llPlay;
      LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.tvFrResult;
      TextView tvFrResult = ViewBindings.findChildViewById(rootView, id);
      if (tvFrResult == null) {
        break missingId;
      }

      id = R.id.tvFrResultTime;
      TextView tvFrResultTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFrResultTime == null) {
        break missingId;
      }

      id = R.id.tvFrTime;
      TextView tvFrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFrTime == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvSrResult;
      TextView tvSrResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSrResult == null) {
        break missingId;
      }

      id = R.id.tvSrResultTime;
      TextView tvSrResultTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSrResultTime == null) {
        break missingId;
      }

      id = R.id.tvSrTime;
      TextView tvSrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSrTime == null) {
        break missingId;
      }

      // The cast to CardView assumes the layout's root type; binding a tree with a different root
      // fails here even when all twelve children were found.
      return new MainDesignBinding((CardView) rootView, btnFrPlay, btnSrPlay, ivChart, llGame,
          llPlay, tvFrResult, tvFrResultTime, tvFrTime, tvGameName, tvSrResult, tvSrResultTime,
          tvSrTime);
    }
    // Reached only after a break, with id set to the first missing view in lookup order. For
    // instance, a card lacking only tvSrTime passes eleven checks and reports tvSrTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
