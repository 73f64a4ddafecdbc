/*
 * Holds typed references to the views of the activity_app_settings layout: a Toolbar and an
 * included content section wrapped in its own ContentAppSettingsBinding. The inflate overloads
 * inflate the layout and hand the root to bind, which looks up each required child by id and
 * builds the instance. The constructor is private, so bind is the only way to obtain one. A
 * missing child stops bind with a NullPointerException naming that id.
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

public final class ActivityAppSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar asToolbar;

  @NonNull
  public final ContentAppSettingsBinding idContentAppSettings;

  private ActivityAppSettingsBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar asToolbar,
      @NonNull ContentAppSettingsBinding idContentAppSettings) {
    this.rootView = rootView;
    this.asToolbar = asToolbar;
    this.idContentAppSettings = idContentAppSettings;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand. A true attachToParent with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_app_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path while id still holds the
    // resource being looked up, and success returns from inside the block. The root is cast to
    // CoordinatorLayout, so a root of another type throws ClassCastException.
    missingId: {
      id = R.id.as_toolbar;
      Toolbar asToolbar = ViewBindings.findChildViewById(rootView, id);
      if (asToolbar == null) {
        break missingId;
      }

      id = R.id.id_content_app_settings;
      View idContentAppSettings = ViewBindings.findChildViewById(rootView, id);
      if (idContentAppSettings == null) {
        break missingId;
      }
      // The include is checked for presence here, and its own children are then resolved by
      // ContentAppSettingsBinding.bind, whose exceptions pass straight through.
      ContentAppSettingsBinding binding_idContentAppSettings = ContentAppSettingsBinding.bind(idContentAppSettings);

      return new ActivityAppSettingsBinding((CoordinatorLayout) rootView, asToolbar,
          binding_idContentAppSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
