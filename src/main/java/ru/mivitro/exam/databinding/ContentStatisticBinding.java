/*
 * Gives typed access to the content_statistic layout: its LinearLayout root, an ad_view_container
 * layout, a reset button and the llMainStatistic layout. inflate builds the tree and passes the
 * root to bind. bind looks up the three children by id and builds the binding only when all exist;
 * otherwise it throws a NullPointerException that names the first absent one.
 */
package ru.mivitro.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitro.exam.R;

public final class ContentStatisticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adViewContainer;

  @NonNull
  public final Button btResetMainStatistic;

  @NonNull
  public final LinearLayout llMainStatistic;

  private ContentStatisticBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout adViewContainer, @NonNull final Button btResetMainStatistic,
      @NonNull final LinearLayout llMainStatistic) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btResetMainStatistic = btResetMainStatistic;
    this.llMainStatistic = llMainStatistic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentStatisticBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentStatisticBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent only sets the root's layout parameters here; a true attachToParent requires a
    // non-null parent, since addView is called on it.
    final View root = inflater.inflate(R.layout.content_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentStatisticBinding bind(@NonNull final View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves this block with id set to the failed lookup. For example, if only
    // btResetMainStatistic is absent, llMainStatistic is never looked up and the message names
    // btResetMainStatistic.
    missingId: {
      id = R.id.ad_view_container;
      final LinearLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.btResetMainStatistic;
      final Button btResetMainStatistic = ViewBindings.findChildViewById(rootView, id);
      if (btResetMainStatistic == null) {
        break missingId;
      }

      id = R.id.llMainStatistic;
      final LinearLayout llMainStatistic = ViewBindings.findChildViewById(rootView, id);
      if (llMainStatistic == null) {
        break missingId;
      }

      return new ContentStatisticBinding((LinearLayout) rootView, adViewContainer,
          btResetMainStatistic, llMainStatistic);
    }
    // getResourceName turns the int in id into the view's full resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
