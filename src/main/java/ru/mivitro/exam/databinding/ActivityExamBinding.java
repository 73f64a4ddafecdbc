/*
 * Gives typed access to the seven required child views of the activity_exam layout under a
 * CoordinatorLayout root, among them a Chronometer, a FloatingActionButton, a TabLayout and a
 * ViewPager2. inflate inflates the layout unattached, optionally adds it to the parent and passes
 * the root to bind. bind resolves each id in a fixed order and either returns a filled instance or
 * throws.
 */
package ru.mivitro.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import ru.mivitro.exam.R;

public final class ActivityExamBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout adViewContainer;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final FloatingActionButton fabNext;

  @NonNull
  public final LinearLayout llChronometer;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityExamBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout adViewContainer, @NonNull Chronometer chronometer,
      @NonNull FloatingActionButton fabNext, @NonNull LinearLayout llChronometer,
      @NonNull TabLayout tablayout, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.chronometer = chronometer;
    this.fabNext = fabNext;
    this.llChronometer = llChronometer;
    this.tablayout = tablayout;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is never attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView after inflating with attach set to false. A null
    // parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still names the lookup
    // that failed.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure, so with both chronometer and
      // viewpager missing the error names chronometer only.
      id = R.id.ad_view_container;
      LinearLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.fabNext;
      FloatingActionButton fabNext = ViewBindings.findChildViewById(rootView, id);
      if (fabNext == null) {
        break missingId;
      }

      id = R.id.llChronometer;
      LinearLayout llChronometer = ViewBindings.findChildViewById(rootView, id);
      if (llChronometer == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast requires the inflated root to be a
      // CoordinatorLayout.
      return new ActivityExamBinding((CoordinatorLayout) rootView, adViewContainer, chronometer,
          fabNext, llChronometer, tablayout, toolbar, viewpager);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
