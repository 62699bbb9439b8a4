/*
 * Binds the activity_gutti layout, whose root is a RelativeLayout, exposing a TextView, a Spinner
 * and two RadioButtons. inflate creates the layout and delegates to bind. bind looks up the four
 * children in a fixed order and either returns an instance holding all of them or throws naming
 * the first absent id.
 */
package com.sybelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybelio.R;

public final class ActivityGuttiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final Spinner game;

  @NonNull
  public final RadioButton rbFr;

  @NonNull
  public final RadioButton rbSr;

  private ActivityGuttiBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSubmit,
      @NonNull Spinner game, @NonNull RadioButton rbFr, @NonNull RadioButton rbSr) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.game = game;
    this.rbFr = rbFr;
    this.rbSr = rbSr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuttiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuttiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent, which bind needs for its
    // RelativeLayout cast. The parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_gutti, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuttiBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go in alphabetical order of id name, so when several views are absent the first of
      // them is reported. For example, with both game and rbSr missing, the message names game.
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.game;
      Spinner game = ViewBindings.findChildViewById(rootView, id);
      if (game == null) {
        break missingId;
      }

      id = R.id.rbFr;
      RadioButton rbFr = ViewBindings.findChildViewById(rootView, id);
      if (rbFr == null) {
        break missingId;
      }

      id = R.id.rbSr;
      RadioButton rbSr = ViewBindings.findChildViewById(rootView, id);
      if (rbSr == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException after all
      // lookups succeed.
      return new ActivityGuttiBinding((RelativeLayout) rootView, btnSubmit, game, rbFr, rbSr);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
