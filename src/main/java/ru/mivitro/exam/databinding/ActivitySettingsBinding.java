/*
 * Binds the settings screen's views once: inflate builds the layout unattached, adds it to the
 * parent itself when asked, and hands the root to bind. bind looks up each required child by id in
 * a fixed order and wraps the included content view in its own ContentSettingsBinding. The first
 * absent id stops the lookup and is named in a thrown NullPointerException, so the constructor
 * only ever receives non-null views.
 */
package ru.mivitro.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitro.exam.R;

/**
 * Binds activity_settings: the toolbar plus the included content, which gets its own binding.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar asToolbar;

  @NonNull
  public final ContentSettingsBinding idContentSettings;

  private ActivitySettingsBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar asToolbar,
      @NonNull ContentSettingsBinding idContentSettings) {
    this.rootView = rootView;
    this.asToolbar = asToolbar;
    this.idContentSettings = idContentSettings;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards lets bind receive the layout's own root
    // rather than the parent; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out of this block reports exactly the view
    // that was not found.
    missingId: {
      id = R.id.as_toolbar;
      Toolbar asToolbar = ViewBindings.findChildViewById(rootView, id);
      if (asToolbar == null) {
        break missingId;
      }

      id = R.id.id_content_settings;
      View idContentSettings = ViewBindings.findChildViewById(rootView, id);
      if (idContentSettings == null) {
        break missingId;
      }
      ContentSettingsBinding binding_idContentSettings = ContentSettingsBinding.bind(idContentSettings);

      // The cast assumes the layout's root is a CoordinatorLayout; any other root throws
      // ClassCastException here.
      return new ActivitySettingsBinding((CoordinatorLayout) rootView, asToolbar,
          binding_idContentSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
