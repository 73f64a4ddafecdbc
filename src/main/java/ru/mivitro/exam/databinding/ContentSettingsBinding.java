/*
 * Gives typed, non-null access to the fifteen required views of the content_settings layout, plus
 * its LinearLayout root: a start button, four check boxes, four seek bars and six text views.
 * inflate builds the tree and passes its root to bind. bind finds each child by id in field order
 * and constructs the binding only when every lookup returns a view. When one returns null, bind
 * stops there and throws a NullPointerException naming that id, so callers never receive a binding
 * with an absent view.
 */
package ru.mivitro.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitro.exam.R;

public final class ContentSettingsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it with the LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btStartExam;

  @NonNull
  public final CheckBox cbAutoTransition;

  @NonNull
  public final CheckBox cbMixAnswer;

  @NonNull
  public final CheckBox cbShowCorrectAnswerAway;

  @NonNull
  public final CheckBox cbShowStatistics;

  /**
   * The four seek bars and the four text views after them are separate fields; the binding keeps
   * no link between a bar and a text, so any pairing is up to the code that uses them.
   */
  @NonNull
  public final SeekBar sbExamCountTask;

  @NonNull
  public final SeekBar sbNumberMistake;

  @NonNull
  public final SeekBar sbPercentMistake;

  @NonNull
  public final SeekBar sbResponseTime;

  @NonNull
  public final TextView tvExamCountTask;

  @NonNull
  public final TextView tvNumberMistake;

  @NonNull
  public final TextView tvPercentMistake;

  @NonNull
  public final TextView tvResponseTime;

  /**
   * Bound from the id tvTopic; the result layout's binding fills its own tvTopic from a different
   * id, tv_topic.
   */
  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvTopicList;

  /**
   * Private, so bind is the single place instances are made, and every argument has already been
   * checked for null.
   */
  private ContentSettingsBinding(@NonNull final LinearLayout rootView,
      @NonNull final Button btStartExam, @NonNull final CheckBox cbAutoTransition,
      @NonNull final CheckBox cbMixAnswer, @NonNull final CheckBox cbShowCorrectAnswerAway,
      @NonNull final CheckBox cbShowStatistics, @NonNull final SeekBar sbExamCountTask,
      @NonNull final SeekBar sbNumberMistake, @NonNull final SeekBar sbPercentMistake,
      @NonNull final SeekBar sbResponseTime, @NonNull final TextView tvExamCountTask,
      @NonNull final TextView tvNumberMistake, @NonNull final TextView tvPercentMistake,
      @NonNull final TextView tvResponseTime, @NonNull final TextView tvTopic,
      @NonNull final TextView tvTopicList) {
    this.rootView = rootView;
    this.btStartExam = btStartExam;
    this.cbAutoTransition = cbAutoTransition;
    this.cbMixAnswer = cbMixAnswer;
    this.cbShowCorrectAnswerAway = cbShowCorrectAnswerAway;
    this.cbShowStatistics = cbShowStatistics;
    this.sbExamCountTask = sbExamCountTask;
    this.sbNumberMistake = sbNumberMistake;
    this.sbPercentMistake = sbPercentMistake;
    this.sbResponseTime = sbResponseTime;
    this.tvExamCountTask = tvExamCountTask;
    this.tvNumberMistake = tvNumberMistake;
    this.tvPercentMistake = tvPercentMistake;
    this.tvResponseTime = tvResponseTime;
    this.tvTopic = tvTopic;
    this.tvTopicList = tvTopicList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSettingsBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent and no attaching: the root keeps no container layout parameters until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSettingsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attaching is never left to the inflater; parent, if present, only shapes layout parameters,
    // and addView below attaches once. Setting attachToParent to true requires a non-null parent.
    final View root = inflater.inflate(R.layout.content_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSettingsBinding bind(@NonNull final View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every null lookup breaks out of this block past the return; the block cannot finish without
    // a break, because its last statement returns.
    missingId: {
      id = R.id.btStartExam;
      // findChildViewById looks only among rootView's descendants, so an id set on the root itself
      // does not count as found.
      final Button btStartExam = ViewBindings.findChildViewById(rootView, id);
      if (btStartExam == null) {
        break missingId;
      }

      id = R.id.cbAutoTransition;
      final CheckBox cbAutoTransition = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoTransition == null) {
        break missingId;
      }

      id = R.id.cbMixAnswer;
      final CheckBox cbMixAnswer = ViewBindings.findChildViewById(rootView, id);
      if (cbMixAnswer == null) {
        break missingId;
      }

      id = R.id.cbShowCorrectAnswerAway;
      final CheckBox cbShowCorrectAnswerAway = ViewBindings.findChildViewById(rootView, id);
      if (cbShowCorrectAnswerAway == null) {
        break missingId;
      }

      id = R.id.cbShowStatistics;
      final CheckBox cbShowStatistics = ViewBindings.findChildViewById(rootView, id);
      if (cbShowStatistics == null) {
        break missingId;
      }

      id = R.id.sbExamCountTask;
      final SeekBar sbExamCountTask = ViewBindings.findChildViewById(rootView, id);
      if (sbExamCountTask == null) {
        break missingId;
      }

      id = R.id.sbNumberMistake;
      final SeekBar sbNumberMistake = ViewBindings.findChildViewById(rootView, id);
      if (sbNumberMistake == null) {
        break missingId;
      }

      id = R.id.sbPercentMistake;
      final SeekBar sbPercentMistake = ViewBindings.findChildViewById(rootView, id);
      if (sbPercentMistake == null) {
        break missingId;
      }

      // Example: with sbResponseTime absent, id is R.id.sbResponseTime at the break, the six text
      // view lookups after it are skipped, and the message names sbResponseTime.
      id = R.id.sbResponseTime;
      final SeekBar sbResponseTime = ViewBindings.findChildViewById(rootView, id);
      if (sbResponseTime == null) {
        break missingId;
      }

      id = R.id.tvExamCountTask;
      final TextView tvExamCountTask = ViewBindings.findChildViewById(rootView, id);
      if (tvExamCountTask == null) {
        break missingId;
      }

      id = R.id.tvNumberMistake;
      final TextView tvNumberMistake = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberMistake == null) {
        break missingId;
      }

      id = R.id.tvPercentMistake;
      final TextView tvPercentMistake = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentMistake == null) {
        break missingId;
      }

      id = R.id.tvResponseTime;
      final TextView tvResponseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvResponseTime == null) {
        break missingId;
      }

      id = R.id.tvTopic;
      final TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tvTopicList;
      final TextView tvTopicList = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicList == null) {
        break missingId;
      }

      // Casting the root is the last step; a root that is not a LinearLayout throws
      // ClassCastException, not the NullPointerException below.
      return new ContentSettingsBinding((LinearLayout) rootView, btStartExam, cbAutoTransition,
          cbMixAnswer, cbShowCorrectAnswerAway, cbShowStatistics, sbExamCountTask, sbNumberMistake,
          sbPercentMistake, sbResponseTime, tvExamCountTask, tvNumberMistake, tvPercentMistake,
          tvResponseTime, tvTopic, tvTopicList);
    }
    // Converts the int id to a name like "ru.mivitro.exam:id/btStartExam" for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
