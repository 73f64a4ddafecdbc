/*
 * Shows and edits the exam options held in the shared TaskManager.taskManager object. onCreate
 * loads every current value into four seek bars and four check boxes. The seek-bar listeners only
 * refresh the number labels. Nothing is written back until onDestroy copies every control's value
 * into TaskManager. Topic choice is separate: tvClickSettingsTopic opens a multi-choice dialog,
 * and its Save button updates each topic, refreshes the summary label, calls unionUseTask and
 * resets every topic's statistics.
 */
package ru.mivitro.exam_civil_gun.settings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ru.mivitro.exam.databinding.ActivitySettingsBinding;
import ru.mivitro.exam.task.TaskManager;
import ru.mivitro.exam_civil_gun.R;
import ru.mivitro.exam_civil_gun.base_util.BaseActivity;

public class SettingsActivity extends BaseActivity {

    private SeekBar sbExamCountTask;
    private SeekBar sbNumberMistake;
    private SeekBar sbResponseTime;
    private SeekBar sbPercentMistake;
    private CheckBox cbMixAnswer;
    private CheckBox cbShowCorrectAnswerAway;

    private TextView tvExamCountTask;
    private TextView tvNumberMistake;
    private TextView tvResponseTime;
    private TextView tvPercentMistake;
    private TextView tvTopicList;
    /**
     * Offset for the exam-count seek bar, whose progress starts at 0. A stored count of 20 becomes
     * progress 15, and the label shows 5 + 15 = 20.
     */
    private int minExamCountTask = 5;

    private ActivitySettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.asToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        cbMixAnswer = findViewById(R.id.cbMixAnswer);
        cbMixAnswer.setChecked(TaskManager.taskManager.isMixAnswer());

        cbShowCorrectAnswerAway = findViewById(R.id.cbShowCorrectAnswerAway);
        cbShowCorrectAnswerAway.setChecked(TaskManager.taskManager.isShowCorrectAnswerAway());

        tvTopicList = findViewById(R.id.tvTopicList);
        refreshTopicList();

        sbExamCountTask = findViewById(R.id.sbExamCountTask);
        // With the offset of 5, a progress range of 0..25 allows 5 to 30 tasks. SeekBar clamps
        // out-of-range progress, so a stored count below 5 shows, and is later saved, as 5.
        sbExamCountTask.setMax(25);
        tvExamCountTask = findViewById(R.id.tvExamCountTask);

        sbExamCountTask.setProgress(TaskManager.taskManager.getCountTaskExam() - minExamCountTask);
        // The label is built from getProgress() after clamping, so it shows the value onDestroy
        // will save rather than the raw stored one.
        tvExamCountTask.setText(minExamCountTask + sbExamCountTask.getProgress()+"");

        sbNumberMistake = findViewById(R.id.sbNumberMistake);
        // The allowed mistakes run from 0 to 10 with no offset. A larger stored value is clamped
        // to 10.
        sbNumberMistake.setMax(10);
        tvNumberMistake = findViewById(R.id.tvNumberMistake);

        sbNumberMistake.setProgress(TaskManager.taskManager.getCountMistakeExam());
        tvNumberMistake.setText(sbNumberMistake.getProgress()+"");

        sbResponseTime = findViewById(R.id.sbResponseTime);
        sbResponseTime.setMax(120);
        tvResponseTime = findViewById(R.id.tvResponseTime);

        sbResponseTime.setProgress(TaskManager.taskManager.getTimeToThink());
        tvResponseTime.setText(sbResponseTime.getProgress()+"");

        sbPercentMistake = findViewById(R.id.sbPercentMistake);
        // The percent bar runs from 0 to 35, and its label carries a "%" suffix, both here and in
        // the listener.
        sbPercentMistake.setMax(35);
        tvPercentMistake = findViewById(R.id.tvPercentMistake);

        sbPercentMistake.setProgress(TaskManager.taskManager.getCountMistakeWorkPercent());
        tvPercentMistake.setText(sbPercentMistake.getProgress()+"%");

        binding.idContentSettings.cbAutoTransition.setChecked(TaskManager.taskManager.isAutoTransition());
        binding.idContentSettings.cbShowStatistics.setChecked(TaskManager.taskManager.isShowStatistic());

        // The listeners only keep the labels in step while dragging. The values reach TaskManager
        // in onDestroy.
        sbExamCountTask.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvExamCountTask.setText(String.valueOf(minExamCountTask + progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        sbNumberMistake.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvNumberMistake.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        sbResponseTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvResponseTime.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        sbPercentMistake.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvPercentMistake.setText(String.valueOf(progress) + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
    }

    @Override
    protected void onDestroy() {
        // The views are read before super.onDestroy(), so all values are saved while the controls
        // are still available.
        TaskManager.taskManager.setCountTaskExam(minExamCountTask + sbExamCountTask.getProgress());

        // The mistake limit is capped at the task count that was just saved. With 5 tasks and the
        // mistake bar at 8, 5 is stored.
        TaskManager.taskManager.setCountMistakeExam(TaskManager.taskManager.getCountTaskExam() < sbNumberMistake.getProgress() ?
                TaskManager.taskManager.getCountTaskExam() : sbNumberMistake.getProgress());
        TaskManager.taskManager.setTimeToThink(sbResponseTime.getProgress());
        TaskManager.taskManager.setCountMistakeWorkPercent(sbPercentMistake.getProgress());
        TaskManager.taskManager.setMixAnswer(cbMixAnswer.isChecked());
        TaskManager.taskManager.setShowCorrectAnswerAway(cbShowCorrectAnswerAway.isChecked());
        TaskManager.taskManager.setAutoTransition(binding.idContentSettings.cbAutoTransition.isChecked());
        TaskManager.taskManager.setShowStatistic(binding.idContentSettings.cbShowStatistics.isChecked());

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up arrow closes the screen, and the settings are then saved in onDestroy.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else return super.onOptionsItemSelected(item);
    }

    /**
     * Builds two arrays indexed like getTopics(): the titles, and the current isUseInExam flags.
     * The caller's activity is passed in so Save can refresh its summary label.
     */
    private void openTopicDialog(SettingsActivity settingsActivity) {
        String [] listItems = new String[TaskManager.taskManager.getTopics().size()];
        for (int i = 0; i < TaskManager.taskManager.getTopics().size(); i++) {
            // Each title gets a trailing "\r\n", which adds space under every row of the dialog
            // list.
            listItems[i] = TaskManager.taskManager.getTopics().get(i).getExamTitle() + "\r\n";
        }

        // Final so the dialog listeners can capture it. Ticks change only this array until Save is
        // pressed, so Close discards them.
        final boolean[] checkedItems =  new boolean[TaskManager.taskManager.getTopics().size()];
        for(int i = 0; i < TaskManager.taskManager.getTopics().size(); i++) {
            checkedItems[i] = TaskManager.taskManager.getTopics().get(i).isUseInExam();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(R.string.set_exam_topics);

        builder.setMultiChoiceItems(listItems, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                if (isChecked) {
                    checkedItems[which] = true;
                } else {
                    checkedItems[which] = false;
                }
            }
        });

        builder.setNegativeButton(R.string.bt_close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.setPositiveButton(R.string.bt_save, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Writes each flag back by position. This relies on the topic list keeping the
                // size and order it had when the dialog opened.
                for (int i = 0; i < checkedItems.length; i++) {
                    TaskManager.taskManager.getTopics().get(i).setUseInExam(checkedItems[i], TaskManager.taskManager.getActivity());
                }

                // The summary is refreshed and unionUseTask runs after all flags are set. Then
                // every topic's statistics are reset, including topics whose flag did not change.
                settingsActivity.refreshTopicList();
                TaskManager.taskManager.unionUseTask();

                for (int i = 0; i < TaskManager.taskManager.getTopics().size(); i++) {
                    TaskManager.taskManager.getTopics().get(i).resetStatisticCount();
                }
            }
        });

        builder.show();
    }

    /**
     * Takes a View to match the click-handler signature, and opens the topic dialog for this
     * activity.
     */
    public void tvClickSettingsTopic(View view) {
        openTopicDialog(this);
    }

    /**
     * Lists the selected topics, each as " ✔ title" followed by a line break. Entries are
     * separated by an extra blank line, so two topics A and B give " ✔ A\r\n\r\n ✔ B\r\n".
     */
    public void refreshTopicList() {
        StringBuilder sb = new StringBuilder();
        int count = 0;

        for (int i = 0; i< TaskManager.taskManager.getTopics().size(); i++) {
            if (TaskManager.taskManager.getTopics().get(i).isUseInExam()) {

                if (sb.length() > 0) {
                    sb.append("\r\n");
                }

                sb.append(" \u2714 ");
                sb.append(TaskManager.taskManager.getTopics().get(i).getExamTitle());
                sb.append("\r\n");
                count++;
            }
        }

        // When every topic is selected, a fixed resource text replaces the list. This also happens
        // with no topics at all, since 0 == 0. A non-empty list with nothing selected gives an
        // empty label.
        if (count == TaskManager.taskManager.getTopics().size()) {
            tvTopicList.setText(R.string.set_exam_topics_comment);
        } else {
            tvTopicList.setText(sb.toString());
        }
    }
}
