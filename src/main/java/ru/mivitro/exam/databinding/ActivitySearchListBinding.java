/*
 * Binds the activity_search_list layout: under a CoordinatorLayout root it exposes an ad
 * container, a RecyclerView, an AppCompat SearchView, a Toolbar and a result TextView. inflate
 * inflates the layout unattached, adds it to parent when attachToParent is true, and passes it to
 * bind. bind finds the five ids in order and throws NullPointerException naming the first that is
 * missing.
 */
package ru.mivitro.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitro.exam.R;

public final class ActivitySearchListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout adViewContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView simpleSearchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvResult;

  private ActivitySearchListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout adViewContainer, @NonNull RecyclerView recyclerView,
      @NonNull SearchView simpleSearchView, @NonNull Toolbar toolbar, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.recyclerView = recyclerView;
    this.simpleSearchView = simpleSearchView;
    this.toolbar = toolbar;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the unattached binding.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_list, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchListBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up so the error path below can name it.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      LinearLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.simpleSearchView;
      // The local is the androidx.appcompat SearchView type, so a view of another class under this
      // id fails the generic cast at assignment with ClassCastException.
      SearchView simpleSearchView = ViewBindings.findChildViewById(rootView, id);
      if (simpleSearchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Reached only once all five views were found.
      return new ActivitySearchListBinding((CoordinatorLayout) rootView, adViewContainer,
          recyclerView, simpleSearchView, toolbar, tvResult);
    }
    // For example, a layout lacking simpleSearchView but having the rest yields a message ending
    // in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
