/*
 * Binds the layout of one exam task page: inflate builds it unattached and optionally adds it to
 * parent, then bind looks up the answer, explanation and question containers, in that order, under
 * a NestedScrollView root. Lookup stops at the first absent id and throws a NullPointerException
 * with that id's resource name, so every public field is non-null once a binding exists. The three
 * containers are LinearLayouts, the kind of parent the Question, Answer and Explanation CreateView
 * methods add their views to.
 */
package ru.mivitro.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitro.exam.R;

/**
 * Binds fragment_task: the question, the explanation and the answers of one exam task.
 */
public final class FragmentTaskBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout answerVariant;

  @NonNull
  public final LinearLayout explanationInfo;

  @NonNull
  public final LinearLayout questionVariant;

  private FragmentTaskBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout answerVariant, @NonNull LinearLayout explanationInfo,
      @NonNull LinearLayout questionVariant) {
    this.rootView = rootView;
    this.answerVariant = answerVariant;
    this.explanationInfo = explanationInfo;
    this.questionVariant = questionVariant;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight past the constructor; id then still
    // names the failed view for the message.
    missingId: {
      id = R.id.answerVariant;
      LinearLayout answerVariant = ViewBindings.findChildViewById(rootView, id);
      if (answerVariant == null) {
        break missingId;
      }

      id = R.id.explanationInfo;
      LinearLayout explanationInfo = ViewBindings.findChildViewById(rootView, id);
      if (explanationInfo == null) {
        break missingId;
      }

      id = R.id.questionVariant;
      LinearLayout questionVariant = ViewBindings.findChildViewById(rootView, id);
      if (questionVariant == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView makes this cast throw ClassCastException rather than
      // the missing-view error.
      return new FragmentTaskBinding((NestedScrollView) rootView, answerVariant, explanationInfo,
          questionVariant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
