/*
 * Shows one screen in two modes, chosen by an intent extra: a start screen that offers to resume a
 * saved main exam or begin a new one, and a result screen after an exam ends. Both modes first
 * read the overall attempt and pass counts that TaskManager has stored, and draw them as
 * percentages on a diagram. The result mode reads the finished exam's correct and total counts
 * from the intent and decides pass or fail against TaskManager's mistake limit. It can also reopen
 * ExamActivity to review the answers, forwarding a result string unchanged.
 */
package ru.mivitro.exam_civil_gun.exam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ru.mivitro.exam.TypeFillExam;
import ru.mivitro.exam.task.TaskManager;
import ru.mivitro.exam_civil_gun.R;
import ru.mivitro.exam_civil_gun.base_util.BaseActivity;
import ru.mivitro.ivlib.component.Diagram;

public class ExamResultActivity extends BaseActivity {
    /**
     * Intent extra keys. CONST_TYPE_ACTIVITY_START carries CONST_START or CONST_FINISH, and a
     * value matching neither skips both mode branches, leaving only the overall diagram filled.
     */
    public static final String CONST_TYPE_ACTIVITY_START = "CONST_TYPE_ACTIVITY_START";
    public static final String CONST_NUMBER_CORRECT = "CONST_NUMBER_CORRECT";
    public static final String CONST_NUMBER_ALL = "CONST_NUMBER_ALL";
    public final static int CONST_START = 1;
    public final static int CONST_FINISH = 2;

    /**
     * Keys of the global counts read through TaskManager.loadInt; each defaults to 0 when nothing
     * is stored yet.
     */
    public static final String CONST_NUMBER_GLOBAL_CORRECT_TASK = "CONST_NUMBER_GLOBAL_CORRECT_TASK";
    public static final String CONST_NUMBER_GLOBAL_ALL_TASK = "CONST_NUMBER_GLOBAL_ALL_TASK";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_result_exam);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The up arrow just closes this screen instead of navigating to a declared parent
        // activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();           }
        });

        final Intent intent = getIntent();
        // A missing extra defaults to CONST_START, so the start/load screen is shown.
        int typeActivityStart = intent.getExtras().getInt(CONST_TYPE_ACTIVITY_START, CONST_START);
        // With no type extra the main exam is assumed; the type only changes the pass rule in
        // result mode.
        TypeFillExam examType = TypeFillExam.find(intent.getExtras()
                    .getInt("CONST_START_TYPE_EXAM", TypeFillExam.MainExam.index()));

        int nTaskAll = TaskManager.taskManager.loadInt(CONST_NUMBER_GLOBAL_ALL_TASK, 0);
        int nTaskCorrect = TaskManager.taskManager.loadInt(CONST_NUMBER_GLOBAL_CORRECT_TASK, 0);

        ((TextView) findViewById(R.id.tvTask)).setText(this.getString(R.string.txt_try) + " " + nTaskAll);
        ((TextView) findViewById(R.id.tvTaskCorrect)).setText(this.getString(R.string.txt_delivered) + " " + nTaskCorrect);
        Diagram d = findViewById(R.id.diagarm_g);

        // Divisor is one percent of all tries, so each value below becomes a percentage; e.g. 40
        // tries with 30 passed gives 0.4, P = 75 and N = 25. No tries yet gives 0 and 0.
        float fPersent2 = (float) Math.max(nTaskAll, 1) / 100;
        d.setNValue((nTaskAll - nTaskCorrect) / fPersent2);
        d.setPValue(nTaskCorrect / fPersent2);


        if(typeActivityStart == CONST_START){
            setTitle(R.string.title_load);
            findViewById(R.id.ll_result).setVisibility(View.GONE);
            // The resume section is hidden when nothing is stored under the main exam's internal
            // name, which leaves only the start-new button.
            if(TaskManager.taskManager.loadString(TypeFillExam.MainExam.internalName(), "").length() == 0)
                findViewById(R.id.ll_load).setVisibility(View.GONE);
            findViewById(R.id.btLoad).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(getApplicationContext(), ExamActivity.class);
                    i.putExtra("CONST_START_TYPE_EXAM", TypeFillExam.MainExam.index());
                    // The load and start-new buttons differ only in this CONST_LOAD_EXAM flag.
                    i.putExtra("CONST_LOAD_EXAM", ExamActivity.CONST_LOAD_EXAM_YAS);
                    startActivity(i);
                    // finish() takes this screen off the back stack, so leaving the exam does not
                    // return here.
                    finish();
                }
            });
            findViewById(R.id.btStartNew).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(getApplicationContext(), ExamActivity.class);
                    i.putExtra("CONST_START_TYPE_EXAM", TypeFillExam.MainExam.index());
                    i.putExtra("CONST_LOAD_EXAM", ExamActivity.CONST_LOAD_EXAM_NO);
                    startActivity(i);
                    finish();
                }
            });
        }
        else if(typeActivityStart == CONST_FINISH){
            setTitle(R.string.title_result);
            findViewById(R.id.ll_result).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_load).setVisibility(View.GONE);
            findViewById(R.id.btStartNew).setVisibility(View.GONE);
            int nCorrect = intent.getExtras().getInt(CONST_NUMBER_CORRECT, 0);
            int nAll = intent.getExtras().getInt(CONST_NUMBER_ALL, 0);
            TextView tv = findViewById(R.id.tv_result);
            boolean bPass;
            // The main exam allows a fixed count of mistakes, while other types allow a percentage
            // of the questions. For example, 50 questions with a 10 percent limit gives 0.5 * 10 =
            // 5 allowed mistakes, so 44 correct (6 mistakes) fails.
            if(examType == TypeFillExam.MainExam)
                bPass = nAll - nCorrect <= TaskManager.taskManager.getCountMistakeExam();
            else {
                // share of mistakes in percent must not exceed the allowed percent
                float fPersent = (float) nAll / 100;
                bPass = nAll - nCorrect <= fPersent * TaskManager.taskManager.getCountMistakeWorkPercent();
            }
            if(!bPass){
                tv.setText(R.string.txt_test_failed);
                tv.setBackgroundResource(R.drawable.answer_background_no_right);
            }
            else {
                tv.setText(R.string.txt_test_passed);
                tv.setBackgroundResource(R.drawable.answer_background_correct);
            }

            ((TextView) findViewById(R.id.tvQuestions)).setText(this.getString(R.string.txt_try) + " " + nAll);
            ((TextView) findViewById(R.id.tvQuestionsTrue)).setText(this.getString(R.string.txt_delivered) + " " + nCorrect);

            Diagram dResult = findViewById(R.id.diagarm);
            // Uses the same percent scaling as the overall diagram, but over this exam's questions
            // only; for example, 20 questions with 18 correct gives P = 90 and N = 10.
            float fPersent = (float) nAll / 100;
            dResult.setNValue((nAll - nCorrect) / fPersent);
            dResult.setPValue(nCorrect / fPersent);

            // The result string is captured here and passed on as is. The review button opens
            // ExamActivity in ExamResult mode without calling finish(), so going back returns to
            // this screen.
            String resStr = intent.getExtras().getString("CONST_SHOW_RESULT_EXAM", "");

            findViewById(R.id.btShowQuestion).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(getApplicationContext(), ExamActivity.class);
                    i.putExtra("CONST_START_TYPE_EXAM", TypeFillExam.ExamResult.index());
                    i.putExtra("CONST_SHOW_RESULT_EXAM", resStr);
                    startActivity(i);
                }
            });
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the soft keyboard hidden each time the screen comes back into view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
