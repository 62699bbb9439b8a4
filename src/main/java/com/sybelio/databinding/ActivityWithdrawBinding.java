/*
 * Binds the activity_withdraw layout: a TextInputEditText, a Spinner and two TextViews under a
 * LinearLayout root become final fields filled once by bind. Callers normally use an inflate
 * overload, which creates the tree from the layout and then calls bind. bind can also be given a
 * tree that already exists, provided it holds every required ID.
 */
package com.sybelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.sybelio.R;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText amount;

  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final Spinner remark;

  @NonNull
  public final TextView withdrawTime;

  private ActivityWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText amount, @NonNull TextView btnSignUp, @NonNull Spinner remark,
      @NonNull TextView withdrawTime) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnSignUp = btnSignUp;
    this.remark = remark;
    this.withdrawTime = withdrawTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached, so
    // the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run here in field order. The first that returns null ends the block and skips
    // the constructor entirely, so no binding ever exists with a null field.
    missingId: {
      id = R.id.amount;
      TextInputEditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      TextView btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.remark;
      Spinner remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.withdrawTime;
      TextView withdrawTime = ViewBindings.findChildViewById(rootView, id);
      if (withdrawTime == null) {
        break missingId;
      }

      return new ActivityWithdrawBinding((LinearLayout) rootView, amount, btnSignUp, remark,
          withdrawTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name is thrown rather than returning null, so a
    // mismatch between layout and binding shows up at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
