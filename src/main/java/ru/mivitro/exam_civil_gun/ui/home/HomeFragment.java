/*
 * Home screen with five buttons, each starting one section of the exam app: theory, the main exam,
 * all questions, favorites and mistakes. onCreateView wires each button to a public static
 * launcher that takes the host activity, so other code can call the same launchers without this
 * fragment. Mode selectors travel in intent extras. "CONST_START_TYPE_EXAM" carries a TypeFillExam
 * index, and the two list screens also get "CONST_SHOW_TYPE_LIST" with a TypeFillListExam index.
 * StartExam is the only launcher that reads stored state, and it uses that state to choose between
 * a fresh exam and the result screen.
 */
package ru.mivitro.exam_civil_gun.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ru.mivitro.exam.TypeFillExam;
import ru.mivitro.exam.TypeFillListExam;
import ru.mivitro.exam.task.TaskManager;
import ru.mivitro.exam_civil_gun.R;
import ru.mivitro.exam_civil_gun.exam.ExamActivity;
import ru.mivitro.exam_civil_gun.exam.ExamResultActivity;
import ru.mivitro.exam_civil_gun.list_question.ListExamActivity;
import ru.mivitro.exam_civil_gun.list_question.tab.TabListExamActivity;
import ru.mivitro.exam_civil_gun.theory.TheoryActivity;

public class HomeFragment extends Fragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        // getActivity() is called when a button is tapped, not when the view is built, so each
        // launch uses the activity that hosts the fragment at that moment.
        root.findViewById(R.id.btTheory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { ShowTheory(HomeFragment.this.getActivity()); }
        });
        root.findViewById(R.id.btStartExam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { StartExam(HomeFragment.this.getActivity()); }
        });
        root.findViewById(R.id.btAllQuestion).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { ShowAllQuestion(HomeFragment.this.getActivity()); }
        });
        root.findViewById(R.id.btFavorites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { ShowFavoriteQuestion(HomeFragment.this.getActivity()); }
        });
        root.findViewById(R.id.btMistakes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { ShowMistakeQuestion(HomeFragment.this.getActivity()); }
        });
        return root;
    }

    public static void ShowTheory(Activity activity)
    {
        activity.startActivity(new Intent(activity, TheoryActivity.class));
    }

    // Starts a new exam, or shows the result screen if a saved exam exists
    public static void StartExam(Activity activity)
    {
        // The main exam's saved data is a string stored under the exam's internal name. The length
        // is 0 when no entry exists (the "" default is returned) or when the stored string is
        // empty.
        int count = TaskManager.taskManager.loadString(TypeFillExam.MainExam.internalName(), "").length();
        if(count == 0) {
            // With nothing saved, ExamActivity is started for the main exam, and the extras carry
            // the exam type index and the CONST_LOAD_EXAM_NO flag.
            Intent intent = new Intent(activity, ExamActivity.class);
            intent.putExtra("CONST_START_TYPE_EXAM", TypeFillExam.MainExam.index());
            intent.putExtra("CONST_LOAD_EXAM", ExamActivity.CONST_LOAD_EXAM_NO);
            activity.startActivity(intent);
        }
        else
        {
            // When saved data exists, the user goes to ExamResultActivity with the CONST_START
            // start type instead of starting a new exam.
            Intent intent = new Intent(activity, ExamResultActivity.class);
            intent.putExtra("CONST_START_TYPE_EXAM", TypeFillExam.MainExam.index());
            intent.putExtra("CONST_TYPE_ACTIVITY_START", ExamResultActivity.CONST_START);
            activity.startActivity(intent);
        }
    }

    public static void ShowAllQuestion(Activity activity)
    {
        // The all-questions screen is started without extras.
        activity.startActivity(new Intent(activity, TabListExamActivity.class));
    }

    public static void ShowFavoriteQuestion(Activity activity){
        // Favorites and mistakes both open ListExamActivity. They differ only in the pair of
        // exam-type and list-type indexes, and each pair must stay matched (ExamFavorite with
        // TASK_FAVORITES, ExamMistakes with TASK_MISTAKES).
        Intent intent = new Intent(activity, ListExamActivity.class);
        intent.putExtra("CONST_START_TYPE_EXAM", TypeFillExam.ExamFavorite.index());
        intent.putExtra("CONST_SHOW_TYPE_LIST", TypeFillListExam.TASK_FAVORITES.index());
        activity.startActivity(intent);
    }

    public static void ShowMistakeQuestion(Activity activity){
        Intent intent = new Intent(activity, ListExamActivity.class);
        intent.putExtra("CONST_START_TYPE_EXAM",TypeFillExam.ExamMistakes.index());
        intent.putExtra("CONST_SHOW_TYPE_LIST", TypeFillListExam.TASK_MISTAKES.index());
        activity.startActivity(intent);
    }
}
