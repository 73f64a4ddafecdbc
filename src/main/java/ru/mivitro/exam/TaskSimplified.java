/*
 * Keeps one task: its id, a question id and an ordered list of AnswerSimplified entries.
 * setMarkAnswer leaves at most one of the answers marked. Static methods turn a whole list of
 * tasks into a JSONObject whose CONST_TASKS array holds one object per task, each with its own
 * CONST_ANSWERS array, and parse that shape back. Load and Save carry the text through
 * TaskManager.taskManager's loadString and saveString. The results of the per-item toParse and
 * toJson calls are never checked, so a malformed answer or task is still kept with whatever fields
 * it managed to read.
 */
package ru.mivitro.exam;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.mivitro.exam.task.TaskManager;

public class TaskSimplified {
    private static final String CONST_ANSWERS = "CONST_ANSWERS";
    private static final String CONST_QUESTION = "CONST_QUESTION";
    private static final String CONST_QUESTION_ID = "CONST_QUESTION_ID";
    private static final String CONST_TASKS = "CONST_TASKS";
    private static final String CONST_TASK_ID = "CONST_TASK_ID";

    /**
     * Insertion order is kept, and it is the order in which the CONST_ANSWERS array is written and
     * read back.
     */
    private ArrayList<AnswerSimplified> answers;
    private String idQuestion;
    private String idTask;

    public TaskSimplified(String idTask) {
        this.idQuestion = "";
        this.answers = new ArrayList<>();
        this.idTask = idTask;
    }

    public void addAnswer(AnswerSimplified answer) {
        this.answers.add(answer);
    }

    private void resetMarkAnswer() {
        for (AnswerSimplified answer : answers)
            answer.setMark(false);
    }

    /**
     * Clears every mark first, then marks only the first answer whose id equals the argument. An
     * id with no match leaves every answer unmarked: with ids a, b and c, passing "d" makes
     * isMarkAnswer false and getIdSelectMark return an empty string.
     */
    public void setMarkAnswer(String id) {
        resetMarkAnswer();
        for (AnswerSimplified answerSimplified : answers) {
            if (answerSimplified.getId().equals(id)) {
                answerSimplified.setMark(true);
                break;
            }
        }
    }

    public boolean isMarkAnswer() {
        for (AnswerSimplified answerSimplified : answers) {
            if (answerSimplified.isMark()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scans in list order and returns the id of the first marked answer, or an empty string
     * exactly when isMarkAnswer would be false.
     */
    public String getIdSelectMark() {
        for (AnswerSimplified answerSimplified : answers) {
            if (answerSimplified.isMark()) {
                return answerSimplified.getId();
            }
        }
        return "";
    }

    /**
     * Appends the parsed answers to the existing list rather than replacing it, and ParsJson
     * always calls this on a fresh task. On an exception part way through, idTask, idQuestion and
     * any answers read so far stay set, and false is returned.
     */
    public boolean toParse(JSONObject object) {
        try {
            this.idTask = object.getString(CONST_TASK_ID);
            this.idQuestion = object.getString(CONST_QUESTION_ID);
            JSONArray jsonArray = object.getJSONArray(CONST_ANSWERS);
            for (int i = 0; i < jsonArray.length(); i++) {
                AnswerSimplified answer = new AnswerSimplified("");
                answer.toParse(jsonArray.getJSONObject(i));
                this.answers.add(answer);
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean toJson(JSONObject object) {
        try {
            object.put(CONST_TASK_ID, this.idTask);
            object.put(CONST_QUESTION_ID, this.idQuestion);
            JSONArray jsonArray = new JSONArray();
            for (AnswerSimplified answer : answers) {
                JSONObject answerObject = new JSONObject();
                answer.toJson(answerObject);
                jsonArray.put(answerObject);
            }
            object.put(CONST_ANSWERS, jsonArray);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void print() {
        Log.d("TAG", "idTask = " + this.idTask);
        Log.d("TAG", "idQuestion = " + this.idQuestion);
        for (AnswerSimplified answer : answers)
            answer.print();
    }

    /**
     * The empty-string default means a missing entry makes ParsJson return false and leaves list
     * untouched.
     */
    public static boolean Load(String filename, ArrayList<TaskSimplified> list) {
        String str = TaskManager.taskManager.loadString(filename, "");
        return ParsJson(str, list);
    }

    /**
     * A null str throws NullPointerException at the length check. Text that is not JSON, or lacks
     * CONST_TASKS, returns false with list unchanged.
     */
    public static boolean ParsJson(String str, ArrayList<TaskSimplified> list) {
        if (str.length() == 0) {
            return false;
        } else {
            try {
                JSONArray jsonArray = new JSONObject(str).getJSONArray(CONST_TASKS);
                // The list is cleared only for a non-empty array, so an array of length 0 returns
                // true with the old contents kept. If a later element is not an object, the
                // exception comes after this clear, leaving list cleared and partly refilled.
                if (jsonArray.length() > 0) list.clear();

                for (int i = 0; i < jsonArray.length(); ++i) {
                    TaskSimplified task = new TaskSimplified("");
                    task.toParse(jsonArray.getJSONObject(i));
                    list.add(task);
                }

                return true;
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Serializes through ToJson, so the stored text has exactly the shape that ParsJson reads back
     * in Load.
     */
    public static void Save(String filename, ArrayList<TaskSimplified> list) {
        JSONObject jsonObject = ToJson(list);
        TaskManager.taskManager.saveString(filename, jsonObject.toString());
    }

    /**
     * An empty list gives an object with an empty CONST_TASKS array, which ParsJson later accepts
     * without clearing its target. If putting the array fails, the object is returned without that
     * key.
     */
    public static JSONObject ToJson(ArrayList<TaskSimplified> list)
    {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        for (TaskSimplified task : list) {
            JSONObject taskObject = new JSONObject();
            task.toJson(taskObject);
            jsonArray.put(taskObject);
        }
        try {
            jsonObject.put(CONST_TASKS, jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public ArrayList<AnswerSimplified> getAnswers() {
        return this.answers;
    }

    public String getIdQuestion() {
        return this.idQuestion;
    }

    public String getIdTask() {
        return this.idTask;
    }

    public void setIdQuestion(String idQuestion) {
        this.idQuestion = idQuestion;
    }
}
