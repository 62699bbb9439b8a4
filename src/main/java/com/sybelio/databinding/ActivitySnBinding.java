/*
 * Binds the nine child views of the activity_sn layout, among them a toolbar, a points field, a
 * submit pair and a custom grid, to typed final fields. Both inflate overloads inflate the layout
 * and pass its root to bind, which looks the ids up in a fixed order. The first id that is not
 * found ends the lookup with a NullPointerException naming that resource, so only a complete
 * layout yields a binding. The root is cast to LinearLayout.
 */
package com.sybelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybelio.NonScrolGridView;
import com.sybelio.R;

/**
 * Holds the views of the activity_sn layout, whose root must be a LinearLayout.
 */
public final class ActivitySnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final TextView btSubmit;

  @NonNull
  public final TextView btSubmitFinal;

  @NonNull
  public final EditText etPoints;

  /**
   * Typed as the app's own NonScrolGridView; the generic lookup casts on assignment, so a plain
   * GridView under this id fails with ClassCastException.
   */
  @NonNull
  public final NonScrolGridView gridView;

  @NonNull
  public final TextView titleToolbar;

  /**
   * This is the AppCompat Toolbar, so the layout must declare that class, not the framework one,
   * or the assignment cast fails.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalPt;

  @NonNull
  public final TextView tvDate;

  private ActivitySnBinding(@NonNull LinearLayout rootView, @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull TextView btSubmit, @NonNull TextView btSubmitFinal, @NonNull EditText etPoints, @NonNull NonScrolGridView gridView, @NonNull TextView titleToolbar, @NonNull Toolbar toolbar, @NonNull TextView totalPt, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.btSubmit = btSubmit;
    this.btSubmitFinal = btSubmitFinal;
    this.etPoints = etPoints;
    this.gridView = gridView;
    this.titleToolbar = titleToolbar;
    this.toolbar = toolbar;
    this.totalPt = totalPt;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to parent only after inflation, and the returned
   * binding still points at the inflated root.
   */
  @NonNull
  public static ActivitySnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's root rather than parent, while the parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_sn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySnBinding bind(@NonNull View rootView) {
    // Keeps the id tried last, for the failure message after the block.
    int id;
    // The lookups run in field order and break out on the first null. For example, if both
    // etPoints and tvDate are absent, the message names etPoints, because it is tried first.
    missingId: {
      id = R.id.autoCompleteTextView;
      AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.btSubmit;
      TextView btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.btSubmitFinal;
      TextView btSubmitFinal = ViewBindings.findChildViewById(rootView, id);
      if (btSubmitFinal == null) {
        break missingId;
      }

      id = R.id.etPoints;
      EditText etPoints = ViewBindings.findChildViewById(rootView, id);
      if (etPoints == null) {
        break missingId;
      }

      id = R.id.gridView;
      NonScrolGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.titleToolbar;
      TextView titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalPt;
      TextView totalPt = ViewBindings.findChildViewById(rootView, id);
      if (totalPt == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivitySnBinding((LinearLayout) rootView, autoCompleteTextView, btSubmit, btSubmitFinal, etPoints, gridView, titleToolbar, toolbar, totalPt, tvDate);
    }
    // Turns the failing numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
