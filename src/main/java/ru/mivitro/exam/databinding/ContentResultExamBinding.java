/*
 * Gives typed, non-null access to seventeen required views of the content_result_exam layout,
 * among them buttons, text views, a card, a scroll view and two Diagram views from
 * ru.mivitro.ivlib. inflate builds the tree from the layout and passes its root to bind. bind
 * finds each child by id in field order and creates the binding only when all are present. The
 * first absent child stops the lookups and leads to a NullPointerException carrying that view's
 * resource name, so no partly filled binding is ever returned.
 */
package ru.mivitro.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitro.exam.R;
import ru.mivitro.ivlib.component.Diagram;

public final class ContentResultExamBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, matching the cast done in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adViewContainer;

  @NonNull
  public final Button btLoad;

  @NonNull
  public final Button btShowQuestion;

  @NonNull
  public final Button btStartNew;

  @NonNull
  public final CardView cvAlternativ;

  /**
   * Diagram is a view class from ru.mivitro.ivlib.component; the binding only holds the reference
   * and sets nothing on it. diagarm and diagarmG are distinct views, looked up by the ids diagarm
   * and diagarm_g.
   */
  @NonNull
  public final Diagram diagarm;

  @NonNull
  public final Diagram diagarmG;

  @NonNull
  public final LinearLayout llLoad;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvDescriptionFull;

  @NonNull
  public final TextView tvQuestions;

  @NonNull
  public final TextView tvQuestionsTrue;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTaskCorrect;

  @NonNull
  public final TextView tvTopic;

  /**
   * Private and only copies its arguments into fields; all checks happen in bind before this runs,
   * so a caller of bind never sees a half-built instance.
   */
  private ContentResultExamBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout adViewContainer, @NonNull final Button btLoad,
      @NonNull final Button btShowQuestion, @NonNull final Button btStartNew,
      @NonNull final CardView cvAlternativ, @NonNull final Diagram diagarm,
      @NonNull final Diagram diagarmG, @NonNull final LinearLayout llLoad,
      @NonNull final LinearLayout llResult, @NonNull final NestedScrollView nestedScrollView,
      @NonNull final TextView tvDescriptionFull, @NonNull final TextView tvQuestions,
      @NonNull final TextView tvQuestionsTrue, @NonNull final TextView tvResult,
      @NonNull final TextView tvTask, @NonNull final TextView tvTaskCorrect,
      @NonNull final TextView tvTopic) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btLoad = btLoad;
    this.btShowQuestion = btShowQuestion;
    this.btStartNew = btStartNew;
    this.cvAlternativ = cvAlternativ;
    this.diagarm = diagarm;
    this.diagarmG = diagarmG;
    this.llLoad = llLoad;
    this.llResult = llResult;
    this.nestedScrollView = nestedScrollView;
    this.tvDescriptionFull = tvDescriptionFull;
    this.tvQuestions = tvQuestions;
    this.tvQuestionsTrue = tvQuestionsTrue;
    this.tvResult = tvResult;
    this.tvTask = tvTask;
    this.tvTaskCorrect = tvTaskCorrect;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentResultExamBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent, the root is built without container layout parameters and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentResultExamBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The third argument is fixed at false so the inflater never attaches; parent only shapes the
    // root's layout parameters. attachToParent may be true only when parent is non-null, because
    // addView is then called on it.
    final View root = inflater.inflate(R.layout.content_result_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, on the same root, so when attachToParent was true the
    // returned binding's getRoot is the view now inside parent.
    return bind(root);
  }

  @NonNull
  public static ContentResultExamBinding bind(@NonNull final View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      // The lookup's generic return type follows the variable's declared class. A view with this
      // id but of another class therefore throws ClassCastException here rather than breaking out.
      final LinearLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.btLoad;
      final Button btLoad = ViewBindings.findChildViewById(rootView, id);
      if (btLoad == null) {
        break missingId;
      }

      id = R.id.btShowQuestion;
      final Button btShowQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btShowQuestion == null) {
        break missingId;
      }

      id = R.id.btStartNew;
      final Button btStartNew = ViewBindings.findChildViewById(rootView, id);
      if (btStartNew == null) {
        break missingId;
      }

      id = R.id.cv_alternativ;
      final CardView cvAlternativ = ViewBindings.findChildViewById(rootView, id);
      if (cvAlternativ == null) {
        break missingId;
      }

      id = R.id.diagarm;
      final Diagram diagarm = ViewBindings.findChildViewById(rootView, id);
      if (diagarm == null) {
        break missingId;
      }

      // Example of the lookup order: if both diagarm_g and tv_topic are absent, the break happens
      // here and the message names diagarm_g only.
      id = R.id.diagarm_g;
      final Diagram diagarmG = ViewBindings.findChildViewById(rootView, id);
      if (diagarmG == null) {
        break missingId;
      }

      id = R.id.ll_load;
      final LinearLayout llLoad = ViewBindings.findChildViewById(rootView, id);
      if (llLoad == null) {
        break missingId;
      }

      id = R.id.ll_result;
      final LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      final NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tv_description_full;
      final TextView tvDescriptionFull = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionFull == null) {
        break missingId;
      }

      id = R.id.tvQuestions;
      final TextView tvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestions == null) {
        break missingId;
      }

      id = R.id.tvQuestionsTrue;
      final TextView tvQuestionsTrue = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionsTrue == null) {
        break missingId;
      }

      id = R.id.tv_result;
      final TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvTask;
      final TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tvTaskCorrect;
      final TextView tvTaskCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCorrect == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      final TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast requires the layout root to be
      // a LinearLayout.
      return new ContentResultExamBinding((LinearLayout) rootView, adViewContainer, btLoad,
          btShowQuestion, btStartNew, cvAlternativ, diagarm, diagarmG, llLoad, llResult,
          nestedScrollView, tvDescriptionFull, tvQuestions, tvQuestionsTrue, tvResult, tvTask,
          tvTaskCorrect, tvTopic);
    }
    // getResourceName gives the package-qualified name, for example "ru.mivitro.exam:id/btLoad",
    // so the message names the view rather than a bare number.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
