/*
 * Binds each Task to a card that builds its question parts, an optional explanation and its answer
 * variants, and colours each answer by correctness. The list is held by reference from the caller,
 * so the owner changes it and then calls notifyDataSetChanged. Each ViewHolder keeps the task it
 * last bound. Its favorite icon toggles and persists that task's flag, then sends
 * BROADCAST_CHANGE_STATUS_FAVORITES so ListExamActivity can drop the task from a favorites list.
 * Its error icon opens an e-mail carrying the task text. setHighlightText passes a search string
 * into every built view and rebinds all rows.
 */
package ru.mivitro.exam_civil_gun.list_question;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import ru.mivitro.exam.task.Answer;
import ru.mivitro.exam.task.Explanation;
import ru.mivitro.exam.task.Question;
import ru.mivitro.exam.task.Task;
import ru.mivitro.exam.task.TaskManager;
import ru.mivitro.exam_civil_gun.R;
import ru.mivitro.ivlib.GlobalFunctionStatic;
import ru.mivitro.ivlib.display.TintIcons;

public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.ViewHolder> {

    /**
     * Action string that ListExamActivity filters on. The broadcast carries no extras, so a
     * receiver has to check the tasks' flags itself.
     */
    public static final String BROADCAST_CHANGE_STATUS_FAVORITES = "CHANGE_STATUS_FAVORITES";
    /**
     * Built once and reused for every favorite toggle in every holder.
     */
    private static final Intent intentBroadcastStatus = new Intent(BROADCAST_CHANGE_STATUS_FAVORITES);

    private final ArrayList<Task> tasks;
    private final Activity parentActivity;
    /**
     * When true, the answers also show which one the user picked last; when false, only the
     * correct answers are marked.
     */
    private boolean showUserLastClick;
    /**
     * Starts empty and is passed to every question, explanation and answer view built in
     * onBindViewHolder.
     */
    private String highlightText;
    /**
     * Optional; while it is null, row taps do nothing.
     */
    private View.OnClickListener clickListener;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final Context context;
        private final View parent;
        private final ImageView ivFavorite;
        private final ImageView ivError;
        private final LinearLayout questionVariant;
        private final LinearLayout explanationInfo;
        private final LinearLayout answerVariant;
        private final TextView tvStatistic;
        private final LayoutInflater inflater;
        /**
         * Reassigned on every bind, so the icon handlers below always act on the task this
         * recycled holder currently shows.
         */
        private Task task;
        private final Activity parentActivity;

        public ViewHolder(View view, Activity parentActivity) {
            super(view);
            this.parentActivity = parentActivity;
            parent = view;
            context = view.getContext();
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            ivFavorite = view.findViewById(R.id.ivFavorite);
            ivError = view.findViewById(R.id.ivError);
            tvStatistic = view.findViewById(R.id.tvStatistic);
            questionVariant = view.findViewById(R.id.questionVariant);
            explanationInfo = view.findViewById(R.id.explanationInfo);
            answerVariant = view.findViewById(R.id.answerVariant);

            ivFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flip and persist the flag, then swap the drawable and tint it again, as
                    // onBindViewHolder does for a fresh row.
                    task.setFavorite(!task.isFavorite());
                    TaskManager.taskManager.saveChangeFavorite(task.getId(), task.isFavorite());
                    if (task.isFavorite()) {
                        ivFavorite.setImageResource(R.drawable.ic_favorites);
                        Snackbar.make(parent, parentActivity.getString(R.string.txt_question_add_favorites), Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                    } else {
                        ivFavorite.setImageResource(R.drawable.ic_unfavorites);
                        Snackbar.make(parent, parentActivity.getString(R.string.txt_question_remove_favorites), Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                    }
                    TintIcons.tintImageView(ivFavorite, R.color.colorInvertForButton);

                    // Sent after the new flag is saved, so a receiver that reads isFavorite sees
                    // the updated value.
                    view.getContext().sendBroadcast(intentBroadcastStatus);
                }
            });

            ivError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String comment = context.getString(R.string.sen_your_comment);
                    String doNotDelete = context.getString(R.string.sen_do_not_delete);
                    String taskText = task.toStringTask();
                    // The body puts the comment prompt first, then four line breaks of space, then
                    // the do-not-delete note and the task text.
                    GlobalFunctionStatic.SendMessageToEmail(parentActivity, context.getString(R.string.menu_exam_error), comment + "\r\n\r\n\r\n\r\n" + doNotDelete + "\r\n" + taskText);
                }
            });
        }
    }

    public TaskAdapter(Activity parentActivity, ArrayList<Task> tasks, boolean showUserLastClick) {
        highlightText = "";
        this.parentActivity = parentActivity;
        this.tasks = tasks;
        this.showUserLastClick = showUserLastClick;
    }

    @Override
    public TaskAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_task_info, viewGroup, false);
        TaskAdapter.ViewHolder holder = new TaskAdapter.ViewHolder(view, parentActivity);
        // The clickListener field is read at tap time, so a listener set after the holder was
        // created still applies.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null)
                    clickListener.onClick(view);

            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(TaskAdapter.ViewHolder holder, int position) {

        // Uses the holder's adapter position rather than the position argument, both for every
        // lookup and as the index passed to the view builders.
        final int id = holder.getAdapterPosition();
        holder.task = tasks.get(id);
        if (tasks.get(id).isFavorite()) holder.ivFavorite.setImageResource(R.drawable.ic_favorites);
        else holder.ivFavorite.setImageResource(R.drawable.ic_unfavorites);
        TintIcons.tintImageView(holder.ivFavorite, R.color.colorInvertForButton);

        if (TaskManager.taskManager.isShowStatistic()) {
            holder.tvStatistic.setText(holder.context.getString(R.string.txt_statistics) + " " + holder.task.getStatisticCount());
            holder.tvStatistic.setVisibility(View.VISIBLE);
        } else {
            holder.tvStatistic.setVisibility(View.GONE);
        }

        //Формируем элементы вопроса
        holder.questionVariant.removeAllViews();
        // The container was emptied just above because recycled holders still carry the previous
        // task's views; each question part is then added in order.
        for (int i = 0; i < tasks.get(id).getQuestion().size(); i++) {
            Question.CreateView(parentActivity, holder.questionVariant, holder.inflater, tasks.get(id).getQuestion().get(i), id, i, highlightText);
        }

        //Формируем элементы дополнения к ответу
        if (tasks.get(id).isContentExplanation()) {
            // Cleared only when the explanation is shown; in the hidden branch, old children stay
            // but cannot be seen.
            holder.explanationInfo.removeAllViews();
            holder.explanationInfo.setVisibility(View.VISIBLE);
            Explanation.CreateView(parentActivity, holder.explanationInfo, holder.inflater, tasks.get(id).getExplanation(), id, highlightText);
        } else {
            holder.explanationInfo.setVisibility(View.GONE);
        }

        //Формируем элементы ответа
        holder.answerVariant.removeAllViews();
        // The answer container was emptied above for the same recycling reason. Each built answer
        // view is then coloured through its cv card.
        for (int i = 0; i < tasks.get(id).getAnswer().size(); i++) {
            View view = Answer.CreateView(parentActivity, holder.answerVariant, holder.inflater, tasks.get(id).getAnswer().get(i), i, highlightText);

            // With picks shown: a picked or unpicked correct answer gets the correct style, a
            // picked wrong answer gets the "your answer" style, and an unpicked wrong answer stays
            // neutral. Without picks shown, only the correct-or-neutral split applies.
            if (showUserLastClick) {
                CardView cardView = view.findViewById(R.id.cv);
                if (tasks.get(id).getAnswer().get(i).isUserClick()) {
                    // Any positive getAnswerTrue value counts as correct; zero or a negative value
                    // does not.
                    if (tasks.get(id).getAnswer().get(i).getAnswerTrue() > 0) {
                        Answer.SetState(cardView, R.drawable.answer_background_correct, holder.context.getString(R.string.txt_correct_answer));
                    } else {
                        Answer.SetState(cardView, R.drawable.answer_background_no_right, holder.context.getString(R.string.txt_your_answer));
                    }
                } else { // Не кликнули по ответу
                    if (tasks.get(id).getAnswer().get(i).getAnswerTrue() > 0) {
                        Answer.SetState(cardView, R.drawable.answer_background_correct, holder.context.getString(R.string.txt_correct_answer));
                    } else {
                        Answer.SetState(cardView, R.drawable.answer_background_indefine, "");
                    }
                }
            } else {
                CardView cardView = view.findViewById(R.id.cv);
                if (tasks.get(id).getAnswer().get(i).getAnswerTrue() > 0) {
                    Answer.SetState(cardView, R.drawable.answer_background_correct, holder.context.getString(R.string.txt_correct_answer));
                } else {
                    Answer.SetState(cardView, R.drawable.answer_background_indefine, "");
                }
            }
        }
    }

    /**
     * Rebinds every row, because the highlight is applied only when views are built in
     * onBindViewHolder.
     */
    public void setHighlightText(String highlightText) {
        this.highlightText = highlightText;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Size of the shared list, so removals made by the owner appear once it notifies the
        // adapter.
        return tasks.size();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
