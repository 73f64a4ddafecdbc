/*
 * Gives typed, non-null access to the views of the content_app_settings layout. Either inflate
 * overload builds the tree from that layout and passes its root to bind, or a caller passes an
 * existing tree to bind directly. bind looks up thirteen required children by id in a fixed order.
 * Only when all of them are found does it wrap them, with the LinearLayout root, in a new
 * immutable binding; otherwise it throws a NullPointerException naming the view it could not find.
 */
package ru.mivitro.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitro.exam.R;

public final class ContentAppSettingsBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it as a LinearLayout
   * rather than the plain View the ViewBinding interface promises.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor. bind builds a binding
   * only after all its lookups succeed, so none of these fields is null.
   */
  @NonNull
  public final CheckBox cbNotAd;

  @NonNull
  public final CheckBox cbNotAdGlobal;

  @NonNull
  public final CheckBox cbNotAdSubscrible;

  @NonNull
  public final LinearLayout llAdOffSubscrable;

  @NonNull
  public final LinearLayout llDividerSubscrible;

  @NonNull
  public final ProgressBar pbNotAd;

  @NonNull
  public final ProgressBar pbNotAdGlobal;

  @NonNull
  public final ProgressBar pbNotAdSubscrible;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvSetNotAd;

  @NonNull
  public final TextView tvSetNotAdGlobal;

  @NonNull
  public final TextView tvSetNotAdSubscrible;

  @NonNull
  public final TextView tvVersionApp;

  private ContentAppSettingsBinding(@NonNull final LinearLayout rootView,
      @NonNull final CheckBox cbNotAd, @NonNull final CheckBox cbNotAdGlobal,
      @NonNull final CheckBox cbNotAdSubscrible, @NonNull final LinearLayout llAdOffSubscrable,
      @NonNull final LinearLayout llDividerSubscrible, @NonNull final ProgressBar pbNotAd,
      @NonNull final ProgressBar pbNotAdGlobal, @NonNull final ProgressBar pbNotAdSubscrible,
      @NonNull final TextView tvLog, @NonNull final TextView tvSetNotAd,
      @NonNull final TextView tvSetNotAdGlobal, @NonNull final TextView tvSetNotAdSubscrible,
      @NonNull final TextView tvVersionApp) {
    this.rootView = rootView;
    this.cbNotAd = cbNotAd;
    this.cbNotAdGlobal = cbNotAdGlobal;
    this.cbNotAdSubscrible = cbNotAdSubscrible;
    this.llAdOffSubscrable = llAdOffSubscrable;
    this.llDividerSubscrible = llDividerSubscrible;
    this.pbNotAd = pbNotAd;
    this.pbNotAdGlobal = pbNotAdGlobal;
    this.pbNotAdSubscrible = pbNotAdSubscrible;
    this.tvLog = tvLog;
    this.tvSetNotAd = tvSetNotAd;
    this.tvSetNotAdGlobal = tvSetNotAdGlobal;
    this.tvSetNotAdSubscrible = tvSetNotAdSubscrible;
    this.tvVersionApp = tvVersionApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAppSettingsBinding inflate(@NonNull final LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no container layout parameters and the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAppSettingsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Always passes false here, even when attaching, so the inflater only uses parent to build the
    // root's layout parameters and addView below attaches exactly once. attachToParent may be true
    // only with a non-null parent, because addView is then called on it.
    final View root = inflater.inflate(R.layout.content_app_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAppSettingsBinding bind(@NonNull final View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labeled block skips the return at its end and falls through to the
    // exception. Only a run where all thirteen lookups succeed returns from inside it.
    missingId: {
      id = R.id.cb_not_ad;
      // findChildViewById searches the views below rootView, not rootView itself. For example, if
      // cb_not_ad is found but cb_not_ad_global is not, the block is left with id set to
      // R.id.cb_not_ad_global, and the remaining eleven lookups never run.
      final CheckBox cbNotAd = ViewBindings.findChildViewById(rootView, id);
      if (cbNotAd == null) {
        break missingId;
      }

      id = R.id.cb_not_ad_global;
      final CheckBox cbNotAdGlobal = ViewBindings.findChildViewById(rootView, id);
      if (cbNotAdGlobal == null) {
        break missingId;
      }

      id = R.id.cb_not_ad_subscrible;
      final CheckBox cbNotAdSubscrible = ViewBindings.findChildViewById(rootView, id);
      if (cbNotAdSubscrible == null) {
        break missingId;
      }

      id = R.id.ll_ad_off_subscrable;
      final LinearLayout llAdOffSubscrable = ViewBindings.findChildViewById(rootView, id);
      if (llAdOffSubscrable == null) {
        break missingId;
      }

      id = R.id.ll_divider_subscrible;
      final LinearLayout llDividerSubscrible = ViewBindings.findChildViewById(rootView, id);
      if (llDividerSubscrible == null) {
        break missingId;
      }

      id = R.id.pb_not_ad;
      final ProgressBar pbNotAd = ViewBindings.findChildViewById(rootView, id);
      if (pbNotAd == null) {
        break missingId;
      }

      id = R.id.pb_not_ad_global;
      final ProgressBar pbNotAdGlobal = ViewBindings.findChildViewById(rootView, id);
      if (pbNotAdGlobal == null) {
        break missingId;
      }

      id = R.id.pb_not_ad_subscrible;
      final ProgressBar pbNotAdSubscrible = ViewBindings.findChildViewById(rootView, id);
      if (pbNotAdSubscrible == null) {
        break missingId;
      }

      id = R.id.tv_log;
      final TextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      id = R.id.tv_set_not_ad;
      final TextView tvSetNotAd = ViewBindings.findChildViewById(rootView, id);
      if (tvSetNotAd == null) {
        break missingId;
      }

      id = R.id.tv_set_not_ad_global;
      final TextView tvSetNotAdGlobal = ViewBindings.findChildViewById(rootView, id);
      if (tvSetNotAdGlobal == null) {
        break missingId;
      }

      id = R.id.tv_set_not_ad_subscrible;
      final TextView tvSetNotAdSubscrible = ViewBindings.findChildViewById(rootView, id);
      if (tvSetNotAdSubscrible == null) {
        break missingId;
      }

      id = R.id.tvVersionApp;
      final TextView tvVersionApp = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionApp == null) {
        break missingId;
      }

      // The root is cast only after every child is found; if the layout's root is not a
      // LinearLayout, this throws ClassCastException instead of the NullPointerException below.
      return new ContentAppSettingsBinding((LinearLayout) rootView, cbNotAd, cbNotAdGlobal,
          cbNotAdSubscrible, llAdOffSubscrable, llDividerSubscrible, pbNotAd, pbNotAdGlobal,
          pbNotAdSubscrible, tvLog, tvSetNotAd, tvSetNotAdGlobal, tvSetNotAdSubscrible,
          tvVersionApp);
    }
    // Turns the numeric id into its full resource name, for example
    // "ru.mivitro.exam:id/cb_not_ad", so the message shows which view the layout lacks.
    final String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
