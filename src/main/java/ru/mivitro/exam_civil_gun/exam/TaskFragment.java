/*
 * Renders one exam task inside ExamActivity: its question, its answer cards in the order held by
 * the activity's simplified entry for this position, and, when present, an explanation. The
 * arguments give the task id and the item index; the task is looked up in TaskManager and the
 * user's marks come from ExamActivity. How cards are coloured and clicked depends on the mode:
 * review of a finished exam, immediate feedback when TaskManager shows correct answers at once, or
 * plain selection otherwise. Each pick is sent to ExamActivity.setVariantAndCheck, after which
 * checkTransition may move on to the next tab after a delay.
 */
package ru.mivitro.exam_civil_gun.exam;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import ru.mivitro.exam.AnimateView;
import ru.mivitro.exam.AnswerSimplified;
import ru.mivitro.exam.TaskSimplified;
import ru.mivitro.exam.TypeFillExam;
import ru.mivitro.exam.databinding.FragmentTaskBinding;
import ru.mivitro.exam.task.Answer;
import ru.mivitro.exam.task.Explanation;
import ru.mivitro.exam.task.Question;
import ru.mivitro.exam.task.Task;
import ru.mivitro.exam.task.TaskManager;
import ru.mivitro.exam_civil_gun.R;

public class TaskFragment extends Fragment {
    /**
     * The full task from TaskManager; taskSimplified holds the answer order and marks for this
     * position in the exam.
     */
    private Task task;
    private TaskSimplified taskSimplified;
    private int itemTaskIndex;
    private ExamActivity examActivity;
    private AnimateView animateView;
    /**
     * The pending auto-transition thread, kept so that a later pick can interrupt it.
     */
    private Thread transition;

    /**
     * Answer cards in display order. Index i here matches index i in taskSimplified's answer list,
     * which colorizeChildView relies on.
     */
    private final ArrayList<CardView> cvChildView = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart(){
        super.onStart();
    }

    @Override
    public void onPause(){
        super.onPause();
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Inflate the layout for this fragment

        FragmentTaskBinding binding = FragmentTaskBinding.inflate(inflater, container, false);
        // The cast requires the host to be ExamActivity, whose answer and navigation methods are
        // called throughout.
        examActivity = (ExamActivity) getActivity();


        if(getArguments() != null) {
            if (getArguments().containsKey("id"))
                task = TaskManager.taskManager.findTask(getArguments().getString("id"));
            if (getArguments().containsKey("CONST_TASK_ITEM_INDEX"))
                itemTaskIndex = getArguments().getInt("CONST_TASK_ITEM_INDEX");
            // The simplified entry is fetched after the index is read, because it is looked up by
            // that index.
            if (getArguments().containsKey("id"))
                taskSimplified = examActivity.getSimplified(itemTaskIndex);
        }
        // Without both the task and its entry, the layout is returned empty, with no question or
        // answers.
        if(task == null || taskSimplified == null)
            return binding.getRoot();


        binding.questionVariant.removeAllViews();

        Question question = task.findQuestion(taskSimplified.getIdQuestion());
        if (question != null) {
            Question.CreateView(requireActivity(), binding.questionVariant, getLayoutInflater(), question, itemTaskIndex, 0);
        }

        if(task.isContentExplanation()){
            // The explanation is built up front when reviewing a finished exam, or in
            // immediate-feedback mode once this task's attempt is already counted; otherwise it
            // stays hidden until an answer is picked.
            if(examActivity.getTypeFillExam() == TypeFillExam.ExamResult || (TaskManager.taskManager.isShowCorrectAnswerAway() && examActivity.isAttemptCounted(itemTaskIndex))){
                binding.explanationInfo.removeAllViews();
                Explanation.CreateView(requireActivity(), binding.explanationInfo, getLayoutInflater(),task.getExplanation(),  itemTaskIndex);
                animateView = new AnimateView(binding.explanationInfo);
            }
            else
                binding.explanationInfo.setVisibility(View.GONE);
        }
        else
            binding.explanationInfo.setVisibility(View.GONE);

        binding.answerVariant.removeAllViews();
        cvChildView.clear();

        // Loops over the task's answer count but reads ids by position from taskSimplified's list,
        // so card i shows the answer at position i of the simplified order; both lists must be at
        // least as long as that count.
        for(int i = 0; i<task.getAnswer().size(); i++){
            View view = Answer.CreateView(requireActivity(), binding.answerVariant, getLayoutInflater(), task.findAnswer(taskSimplified.getAnswers().get(i).getId()),  i);
            final CardView cv = view.findViewById(R.id.cv);
            // In review mode a correct answer gets the correct background, labelled as the user's
            // answer if marked or as the correct answer if not. A marked wrong answer gets the
            // wrong background, and an unmarked wrong one stays neutral. No click listener is set.
            if(examActivity.getTypeFillExam() == TypeFillExam.ExamResult){
                Answer answer = task.findAnswer(taskSimplified.getAnswers().get(i).getId());
                if(answer != null) {
                    if (answer.getAnswerTrue() > 0d) {
                        if(taskSimplified.getAnswers().get(i).isMark()) // если ответ отмечен пользователем
                            Answer.SetState(cv, R.drawable.answer_background_correct, getString(R.string.txt_your_answer));
                        else
                            Answer.SetState(cv, R.drawable.answer_background_correct, getString(R.string.txt_correct_answer));
                    } else {
                        if(taskSimplified.getAnswers().get(i).isMark())
                            Answer.SetState(cv, R.drawable.answer_background_no_right, getString(R.string.txt_your_answer));
                        else
                            Answer.SetState(cv, R.drawable.answer_background_indefine, "");
                    }
                }

            }
            else if(TaskManager.taskManager.isShowCorrectAnswerAway()){
                // Once the attempt is counted, the cards are coloured by the review rules and get
                // no listener, so the choice cannot change.
                if(examActivity.isAttemptCounted(itemTaskIndex)){
                    Answer answer = task.findAnswer(taskSimplified.getAnswers().get(i).getId());
                    if(answer != null) {
                        if (answer.getAnswerTrue() > 0d) {
                            if (taskSimplified.getAnswers().get(i).isMark())
                                Answer.SetState(cv, R.drawable.answer_background_correct, getString(R.string.txt_your_answer));
                            else
                                Answer.SetState(cv, R.drawable.answer_background_correct, getString(R.string.txt_correct_answer));
                        } else {
                            if (taskSimplified.getAnswers().get(i).isMark())
                                Answer.SetState(cv, R.drawable.answer_background_no_right, getString(R.string.txt_your_answer));
                            else
                                Answer.SetState(cv, R.drawable.answer_background_indefine, "");
                        }
                    }
                }
                else {
                    // Before an attempt the cards are neutral, and each one carries its answer id
                    // as a tag for the click handler.
                    Answer.SetState(cv, R.drawable.answer_background_indefine, "");
                    view.setTag(taskSimplified.getAnswers().get(i).getId());
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(examActivity.isAttemptCounted(itemTaskIndex)) // если уже отвечали то возврат
                                return;
                            // bAnimate doubles the auto-transition delay, giving time for the
                            // revealed explanation.
                            boolean bAnimate = false;
                            if(task.isContentExplanation()){
                                bAnimate = true;
                                // The explanation is rebuilt while hidden and then revealed
                                // through the animation.
                                animateView = new AnimateView(binding.explanationInfo);
                                binding.explanationInfo.removeAllViews();
                                binding.explanationInfo.setVisibility(View.GONE);
                                Explanation.CreateView(requireActivity(), binding.explanationInfo, getLayoutInflater(), task.getExplanation(),  itemTaskIndex);
                                animateView.showAnimation();
                             }

                            String id = (String) view.getTag();
                            examActivity.setVariantAndCheck(itemTaskIndex, id);
                            // Colouring runs after setVariantAndCheck and reads each card's mark
                            // from taskSimplified.
                            colorizeChildView();
                            checkTransition(bAnimate);
                        }
                    });
                }
            }
            else {
                // Plain mode shows no correctness colours: a marked answer gets the selection
                // background, the others stay neutral, and a later click can change the choice.
                if(taskSimplified.getAnswers().get(i).isMark())
                    Answer.SetState(cv, R.drawable.answer_background_select, getString(R.string.txt_your_answer));
                else
                    Answer.SetState(cv, R.drawable.answer_background_indefine, "");

                view.setTag(taskSimplified.getAnswers().get(i).getId());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String id = (String) view.getTag();
                        examActivity.setVariantAndCheck(itemTaskIndex, id);
                        // Every card is reset first and only the clicked one is then highlighted,
                        // so a single card appears selected; this path passes false, so the delay
                        // is not doubled.
                        resetChildView();
                        Answer.SetState(cv, R.drawable.answer_background_select, getString(R.string.txt_your_answer));
                        checkTransition(false);
                    }
                });
            }
            cvChildView.add(cv);
        }

        return binding.getRoot();
    }

    private void checkTransition(boolean bAnimate){
        if(TaskManager.taskManager.isAutoTransition()){
            // The delay runs on a worker thread so the UI thread is not blocked, and the move to
            // the next task is posted back to the UI thread. A new pick cancels the earlier delay.
            if(transition != null)
                transition.interrupt();
            transition = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Thread.sleep takes milliseconds; with an interval of 1000 the wait is
                        // 2000 ms after an animated explanation and 1000 ms otherwise.
                        Thread.sleep(bAnimate ? TaskManager.taskManager.getIntervalTransition() * 2 : TaskManager.taskManager.getIntervalTransition());
                    } catch (InterruptedException e) {
                        // An interrupt means a newer pick replaced this wait, so no transition
                        // happens.
                        return;
                    }
                    // Only moves on while this task is still the one selected.
                    if(examActivity != null) {
                        // The tab position is read and the click is made on the UI thread, because
                        // views may only be touched there.
                        examActivity.runOnUiThread(new Runnable() {
                            public void run() {
                                if(((TabLayout) examActivity.findViewById(R.id.tablayout)).getSelectedTabPosition() == itemTaskIndex)
                                    examActivity.clickBtnNextTask();
                            }
                        });
                    }
                }
            });
            transition.start();
        }
    }

    /**
     * Sets every card to the neutral background with an empty label before plain mode highlights
     * the newly clicked card.
     */
    private void resetChildView(){
        for(int i = 0; i< cvChildView.size(); i++){
            Answer.SetState(cvChildView.get(i), R.drawable.answer_background_indefine, "");
        }
    }

    /**
     * Applies the review-mode rules to every card; a card whose answer id is not found in the task
     * keeps its current state.
     */
    private void colorizeChildView(){
        for(int i = 0; i< cvChildView.size(); i++){
            CardView cv = cvChildView.get(i);
            Answer answer = task.findAnswer(taskSimplified.getAnswers().get(i).getId());
            if(answer != null) {
                if (answer.getAnswerTrue() > 0d) {
                    if(taskSimplified.getAnswers().get(i).isMark()) // если ответ отмечен пользователем
                        Answer.SetState(cv, R.drawable.answer_background_correct, getString(R.string.txt_your_answer));
                    else
                        Answer.SetState(cv, R.drawable.answer_background_correct, getString(R.string.txt_correct_answer));
                } else {
                    if(taskSimplified.getAnswers().get(i).isMark())
                        Answer.SetState(cv, R.drawable.answer_background_no_right, getString(R.string.txt_your_answer));
                    else
                        Answer.SetState(cv, R.drawable.answer_background_indefine, "");
                }
            }
        }
    }
}
