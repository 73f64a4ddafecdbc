/*
 * Gives typed access to the two required children of the content_recycle layout, a LinearLayout
 * container and a RecyclerView, plus its LinearLayout root. inflate builds the tree and hands it
 * to bind. bind finds both children by id and builds the binding, or throws a NullPointerException
 * naming the first one it cannot find.
 */
package ru.mivitro.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitro.exam.R;

public final class ContentRecycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adViewContainer;

  @NonNull
  public final RecyclerView myRecyclerView;

  private ContentRecycleBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout adViewContainer, @NonNull final RecyclerView myRecyclerView) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.myRecyclerView = myRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRecycleBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRecycleBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent, when given, only supplies layout parameters here; attaching happens through addView,
    // which needs a non-null parent whenever attachToParent is true.
    final View root = inflater.inflate(R.layout.content_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRecycleBinding bind(@NonNull final View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      final LinearLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // Reached only once ad_view_container was found, so a layout lacking both children is
      // reported as lacking ad_view_container.
      id = R.id.my_recycler_view;
      final RecyclerView myRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerView == null) {
        break missingId;
      }

      return new ContentRecycleBinding((LinearLayout) rootView, adViewContainer, myRecyclerView);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
