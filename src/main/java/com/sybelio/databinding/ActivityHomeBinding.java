/*
 * View binding for activity_home. bind looks up each required child by id and returns a binding
 * that holds all of them. If any child is absent, it throws a NullPointerException that names the
 * first missing id. inflate inflates the layout, attaches it to a parent only when asked, and then
 * binds it. The root view is cast to DrawerLayout and also serves as the drawerLayout field.
 */
package com.sybelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import com.sybelio.R;

/**
 * Holds the views of the activity_home layout, whose root must be a DrawerLayout.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The inflated root, which getRoot returns.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnGutti;

  @NonNull
  public final Button btnWhatsapp;

  @NonNull
  public final Button btnWithdraw;

  /**
   * The same object as rootView, because the layout's root is the drawer itself. Home opens and
   * closes the drawer through this field.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ExtendedFloatingActionButton fabRefresh;

  /**
   * Its children are added at runtime by Home's slider code.
   */
  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final NavigationView navmenu;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvWallet;

  /**
   * Private, so instances come only from bind, after it has found every view.
   */
  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull Button btnAdd, @NonNull Button btnGutti, @NonNull Button btnWhatsapp, @NonNull Button btnWithdraw, @NonNull DrawerLayout drawerLayout, @NonNull ExtendedFloatingActionButton fabRefresh, @NonNull ViewFlipper flipper, @NonNull ImageView ivMenu, @NonNull LinearLayout llWallet, @NonNull NavigationView navmenu, @NonNull RecyclerView rvMain, @NonNull Toolbar toolbar, @NonNull TextView tvWallet) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnGutti = btnGutti;
    this.btnWhatsapp = btnWhatsapp;
    this.btnWithdraw = btnWithdraw;
    this.drawerLayout = drawerLayout;
    this.fabRefresh = fabRefresh;
    this.flipper = flipper;
    this.ivMenu = ivMenu;
    this.llWallet = llWallet;
    this.navmenu = navmenu;
    this.rvMain = rvMain;
    this.toolbar = toolbar;
    this.tvWallet = tvWallet;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes from the XML are not applied when it is
    // inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, and
    // that root is what bind must search. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // If attachToParent is true and parent is null, addView fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id of the view that was missing.
    int id;
    // A labeled block. Any break skips the return and reaches the throw below, so the block either
    // returns a complete binding or throws.
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnGutti;
      Button btnGutti = ViewBindings.findChildViewById(rootView, id);
      if (btnGutti == null) {
        break missingId;
      }

      id = R.id.btnWhatsapp;
      Button btnWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsapp == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      Button btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      // Not looked up, because the root itself is the drawer. A root of another type fails this
      // cast with ClassCastException instead of the missing-id error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fabRefresh;
      ExtendedFloatingActionButton fabRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fabRefresh == null) {
        break missingId;
      }

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.llWallet;
      LinearLayout llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.navmenu;
      NavigationView navmenu = ViewBindings.findChildViewById(rootView, id);
      if (navmenu == null) {
        break missingId;
      }

      id = R.id.rvMain;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      return new ActivityHomeBinding((DrawerLayout) rootView, btnAdd, btnGutti, btnWhatsapp, btnWithdraw, drawerLayout, fabRefresh, flipper, ivMenu, llWallet, navmenu, rvMain, toolbar, tvWallet);
    }
    // getResourceName gives package:type/name, such as "com.sybelio:id/tvWallet", so the message
    // says which id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
