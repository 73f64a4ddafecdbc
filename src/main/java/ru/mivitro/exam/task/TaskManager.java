/*
 * Loads exam topics from XML files and merges their tasks into one list. A second list holds only
 * the tasks from topics enabled for the exam. Exam settings and per-task state live in the
 * activity's key-value storage. The constructor reads topics first, then settings, then builds the
 * merged lists, then loads each task's favorite flag, saved click and statistic count.
 * GetRandomTask draws exam sets that favour tasks answered the fewest times, and MixVariant turns
 * chosen tasks into TaskSimplified records; static helpers read the single instance in
 * taskManager, so InitTaskManager must run before them.
 */
package ru.mivitro.exam.task;

import android.util.Log;

import java.security.SecureRandom;
import java.util.ArrayList;

import ru.mivitro.exam.AnswerSimplified;
import ru.mivitro.exam.TaskSimplified;
import ru.mivitro.ivlib.display.CommonActivity;

public class TaskManager {
    /**
     * Storage keys; the favorite, user-click and statistic keys get a task id appended, so
     * PREFERENCES_FAVORITE with id t7 becomes PREFERENCES_FAVORITEt7.
     */
    private final String CONST_TITLE_LOCALE_PREFERENCES = "TITLE_LOCALE_PREFERENCES";
    private final String CONST_PREFERENCES_FAVORITE = "PREFERENCES_FAVORITE";
    private final String CONST_PREFERENCES_USER_CLICK = "PREFERENCES_USER_CLICK";
    private final String CONST_PREFERENCES_STATISTIC_COUNT = "PREFERENCES_STATISTIC_COUNT";
    private final String CONST_COUNT_TASK_EXAM = "COUNT_TASK_EXAM";
    private final String CONST_MIX_ANSWER = "MIX_ANSWER";
    private final String CONST_MISTAKE_FORE_EXAM = "MISTAKE_FORE_EXAM";
    private final String CONST_TIME_TO_THINK = "CONST_TIME_TO_THINK";
    private final String CONST_MISTAKE_FORE_WORK_PERCENT = "CONST_MISTAKE_FORE_WORK_PERCENT";
    private final String CONST_SHOW_CORRECT_ANSWER_AWAY = "CONST_SHOW_CORRECT_ANSWER_AWAY";
    private final String CONST_AUTO_TRANSITION = "CONST_AUTO_TRANSITION";
    private final String CONST_SHOW_STATISTIC = "CONST_SHOW_STATISTIC";

    /**
     * Shared instance set by InitTaskManager; MixVariant reads its mixAnswer setting through it.
     */
    public static TaskManager taskManager;
    private final CommonActivity activity;

    /**
     * Defaults used when storage holds no value yet; intervalTransition is never loaded or saved,
     * so it is 500 after each construction.
     */
    private int countTaskExam = 10;
    private boolean mixAnswer = true;
    private int countMistakeExam = 1;
    private int timeToThink = 0;
    private int countMistakeWorkPercent = 10;
    private boolean showCorrectAnswerAway = true;
    private boolean autoTransition = false;
    private boolean showStatistic = false;
    private int intervalTransition = 500;

    /**
     * tasks holds every task of every topic, tasksUse only those of topics marked for the exam;
     * both hold the same Task objects as the topics, so state set on one is seen through all.
     */
    private final ArrayList<Task> tasks;
    private final ArrayList<Topic> topics;
    private final ArrayList<Task> tasksUse;

    /**
     * Replaces the shared instance, reloading everything from the XML files and storage.
     */
    public static void InitTaskManager(CommonActivity activity, ArrayList<ItemInitList> itemInitList){
        taskManager = new TaskManager(activity, itemInitList);
    }

    public TaskManager(CommonActivity activity, ArrayList<ItemInitList> itemInitList) {
        tasks = new ArrayList<>();
        topics = new ArrayList<>();
        tasksUse = new ArrayList<>();

        this.activity = activity;

        LoadXMLFile loadXMLFile = new LoadXMLFile();
        // Topic i matches init item i, so index i is used for both lists; the exam flag is stored
        // under the topic's title id and falls back to the item's default.
        for (int i = 0; i < itemInitList.size(); i++){
            topics.add(new Topic());
            loadXMLFile.load(activity, itemInitList.get(i).getPath(), topics.get(i));
            topics.get(i).setUseInExam(activity.LoadBool(topics.get(i).getIdTitle(), itemInitList.get(i).isDefaultIn()), activity);
        }

        // Compares each pair once; on a repeated title id all topics are dropped and the
        // constructor returns early, leaving settings at their field defaults and both task lists
        // empty.
        for (int i = 0; i < topics.size(); i++){
            for (int j = i + 1; j < topics.size(); j++){
                if (topics.get(i).getIdTitle().equals(topics.get(j).getIdTitle())) {
                    Log.e("EXEPTION","Одинаковае имена файлов");
                    topics.clear();
                    return;
                }
            }
        }

        // Each setting falls back to its current field default when storage has no entry.
        countTaskExam = activity.LoadInt(CONST_COUNT_TASK_EXAM, countTaskExam);
        mixAnswer = activity.LoadBool(CONST_MIX_ANSWER, mixAnswer);
        countMistakeExam = activity.LoadInt(CONST_MISTAKE_FORE_EXAM, countMistakeExam);
        timeToThink = activity.LoadInt(CONST_TIME_TO_THINK, timeToThink);
        countMistakeWorkPercent = activity.LoadInt(CONST_MISTAKE_FORE_WORK_PERCENT, countMistakeWorkPercent);
        showCorrectAnswerAway = activity.LoadBool(CONST_SHOW_CORRECT_ANSWER_AWAY, showCorrectAnswerAway);
        autoTransition = activity.LoadBool(CONST_AUTO_TRANSITION, autoTransition);
        showStatistic = activity.LoadBool(CONST_SHOW_STATISTIC, showStatistic);

        // Order matters: per-task state is loaded onto the tasks list, which unionTasks must fill
        // first.
        unionTasks();
        unionUseTask();
        loadAllFavoritesAndUserClicks();
    }

    /**
     * Rebuilds tasks in topic order, then task order inside each topic.
     */
    private void unionTasks(){
        tasks.clear();
        for (int i = 0; i < topics.size(); i++){
            for (int j = 0; j < topics.get(i).getTasks().size(); j++){
                tasks.add(topics.get(i).getTasks().get(j));
            }
        }
    }

    /**
     * Public so callers can rebuild it after changing a topic's exam flag; nothing here rebuilds
     * it on its own.
     */
    public void unionUseTask(){
        tasksUse.clear();
        for (int i = 0; i < topics.size(); i++){
            if (topics.get(i).isUseInExam()) {
                for (int j = 0; j < topics.get(i).getTasks().size(); j++) {
                    tasksUse.add(topics.get(i).getTasks().get(j));
                }
            }
        }
    }

    private void loadAllFavoritesAndUserClicks(){
        for (int i = 0; i < tasks.size(); i++){
            // Favorite and count default to false and 0 for tasks with nothing stored.
            tasks.get(i).setFavorite(activity.LoadBool(CONST_PREFERENCES_FAVORITE + tasks.get(i).getId(), false));
            String buffer = activity.LoadString(CONST_PREFERENCES_USER_CLICK + tasks.get(i).getId(), "");
            // An empty string marks no saved click, which is also what resetUserClick writes, so
            // such tasks keep their fresh click state.
            if (buffer.length() > 0) tasks.get(i).setUserClick(buffer);
            tasks.get(i).setStatisticCount(activity.LoadInt(CONST_PREFERENCES_STATISTIC_COUNT + tasks.get(i).getId(), 0));

        }
    }

    /**
     * Sets the count in memory, then stores the value read back from the task.
     */
    public void saveStatisticCount(int counter, Task task){
        task.setStatisticCount(counter);
        activity.SaveInt(CONST_PREFERENCES_STATISTIC_COUNT + task.getId(), task.getStatisticCount());
    }

    /**
     * Example: a count of 3 becomes 4 and is stored at once.
     */
    public void incrementStatisticCount(Task task)        { saveStatisticCount(task.getStatisticCount() + 1, task); }

    public void resetStatisticCount(Task task)            { saveStatisticCount(0, task); }

    /**
     * Only writes storage; the Task's own favorite flag is not changed here.
     */
    public void saveChangeFavorite(String id, boolean b)  { activity.SaveBool(CONST_PREFERENCES_FAVORITE + id, b); }

    /**
     * Each setter updates the field and persists it under its key, so the next construction loads
     * the same value.
     */
    public void setCountTaskExam(int countTaskExam)               { this.countTaskExam = countTaskExam;                 activity.SaveInt(CONST_COUNT_TASK_EXAM, countTaskExam); }

    public void setMixAnswer(boolean mixAnswer)                   { this.mixAnswer = mixAnswer;                         activity.SaveBool(CONST_MIX_ANSWER, mixAnswer); }

    public void setCountMistakeExam(int countMistakeExam)         { this.countMistakeExam = countMistakeExam;           activity.SaveInt(CONST_MISTAKE_FORE_EXAM, countMistakeExam); }

    public void setTimeToThink(int timeToThink)                   { this.timeToThink = timeToThink;                     activity.SaveInt(CONST_TIME_TO_THINK, timeToThink); }

    public void setCountMistakeWorkPercent(int countMistakeWorkPercent) { this.countMistakeWorkPercent = countMistakeWorkPercent; activity.SaveInt(CONST_MISTAKE_FORE_WORK_PERCENT, countMistakeWorkPercent); }

    public void setShowCorrectAnswerAway(boolean b)               { this.showCorrectAnswerAway = b;                     activity.SaveBool(CONST_SHOW_CORRECT_ANSWER_AWAY, b); }

    public void setAutoTransition(boolean b)                      { this.autoTransition = b;                            activity.SaveBool(CONST_AUTO_TRANSITION, b); }

    public void setShowStatistic(boolean b)                       { this.showStatistic = b;                             activity.SaveBool(CONST_SHOW_STATISTIC, b); }

    /**
     * Filters the full task list, not only exam topics, keeping the order of tasks.
     */
    public ArrayList<Task> getTasksFavorites(){
        ArrayList<Task> buffer = new ArrayList<>();
        for (int i = 0; i < tasks.size(); i++){
            if (tasks.get(i).isFavorite()) buffer.add(tasks.get(i));
        }
        return buffer;
    }

    /**
     * Skips null entries; a task is taken when isUserMistake reports true.
     */
    public ArrayList<Task> getTasksWithMistake(){
        ArrayList<Task> buffer = new ArrayList<>();
        for(int i = 0; i < tasks.size(); i++){
            if (tasks.get(i) == null) continue;
            if (tasks.get(i).isUserMistake()) buffer.add(tasks.get(i));
        }
        return buffer;
    }

    /**
     * Fills buffer with one entry per task in the same order, so buffer index i matches tasks
     * index i. With mixing on, a random question variant and a shuffled answer order are chosen;
     * otherwise the first question and the stored answer order are used. Each task needs at least
     * one question.
     */
    public static void MixVariant(ArrayList<Task> tasks, ArrayList<TaskSimplified> buffer){
        buffer.clear();
        if (taskManager.mixAnswer){
            for (int i = 0; i < tasks.size(); i++){
                buffer.add(new TaskSimplified(tasks.get(i).getId()));
                buffer.get(i).setIdQuestion(tasks.get(i).getQuestion().get(Random(0, tasks.get(i).getQuestion().size())).getId());
                ArrayList<Answer> answer = GetRandomAnswer(tasks.get(i).getAnswer());
                for (int j = 0; j < answer.size(); j++) {
                    buffer.get(i).addAnswer(new AnswerSimplified(answer.get(j).getId()));
                }
            }
        }
        else{
            for (int i = 0; i < tasks.size(); i++){
                buffer.add(new TaskSimplified(tasks.get(i).getId()));
                buffer.get(i).setIdQuestion(tasks.get(i).getQuestion().get(0).getId());
                for (int j = 0; j < tasks.get(i).getAnswer().size(); j++) {
                    buffer.get(i).addAnswer(new AnswerSimplified(tasks.get(i).getAnswer().get(j).getId()));
                }
            }
        }
    }

    /**
     * Draws random indices and keeps an answer only if its id is not yet taken, until as many
     * answers as the input are collected; with distinct ids the result is a random order of all
     * answers.
     */
    private static ArrayList<Answer> GetRandomAnswer(ArrayList<Answer> answers){
        ArrayList<Answer> buffer = new ArrayList<>();
        int maxLoop = answers.size();
        int count = 0;
        while(count < maxLoop){
            int index = Random(0, answers.size());
            if (!IsContentAnswer(buffer, answers.get(index).getId())){
                buffer.add(answers.get(index));
                count++;
            }
        }
        return buffer;
    }

    /**
     * Picks up to countTask tasks with distinct ids at random by the same redraw method; asking
     * for more than the list holds returns all of it shuffled, so 10 of 6 gives 6.
     */
    public static ArrayList<Task> GetRandomTask(int countTask, ArrayList<Task> tasks) {
        ArrayList<Task> buffer = new ArrayList<>();
        int maxLoop = Math.min(countTask, tasks.size());
        int count = 0;
        while(count < maxLoop) {
            int index = Random(0, tasks.size());
            if (!IsContentTask(buffer, tasks.get(index).getId())) {
                buffer.add(tasks.get(index));
                count++;
            }
        }
        return buffer;
    }

    /**
     * Highest count over exam tasks, 0 when there are none.
     */
    private int maxCounter(){
        int counter = 0;
        for(int i = 0; i < tasksUse.size(); i++) counter = Math.max(tasksUse.get(i).getStatisticCount(), counter);
        return counter;
    }

    /**
     * Lowest count over exam tasks; Integer.MAX_VALUE when the list is empty.
     */
    private int minCounter(){
        int counter = Integer.MAX_VALUE;
        for(int i = 0; i < tasksUse.size(); i++){
            counter = Math.min(tasksUse.get(i).getStatisticCount(), counter);
        }
        return counter;
    }

    /**
     * Tasks whose count is at most counter; called with the minimum, that is exactly the
     * least-used tasks.
     */
    private ArrayList<Task> getTaskPriority(int counter){
        ArrayList<Task> buffer = new ArrayList<>();
        for(int i = 0; i < tasksUse.size(); i++){
            if (counter >= tasksUse.get(i).getStatisticCount()) buffer.add(tasksUse.get(i));
        }
        return buffer;
    }

    /**
     * Tasks whose count equals counter exactly.
     */
    private ArrayList<Task> getTaskByCounter(int counter){
        ArrayList<Task> buffer = new ArrayList<>();
        for(int i = 0; i < tasksUse.size(); i++)
            if (counter == tasksUse.get(i).getStatisticCount()) buffer.add(tasksUse.get(i));
        return buffer;
    }

    /**
     * Builds an exam set that prefers tasks answered fewest times. A pool no larger than
     * countTaskExam is simply shuffled. Otherwise it starts with all tasks at the lowest count. It
     * then raises the count step by step, taking random tasks at each level until enough are
     * gathered, and finally picks countTaskExam of them at random. Example: 10 wanted, with 4 at
     * count 0, 6 at 1 and 15 at 2, takes the 4, then all 6, and stops.
     */
    public ArrayList<Task> GetRandomTask(){
        if (tasksUse.size() <= countTaskExam) return GetRandomTask(countTaskExam, tasksUse);
        int counter = minCounter();

        ArrayList<Task> buffer = getTaskPriority(counter);
        while(buffer.size() < countTaskExam){
            counter++;
            buffer.addAll(GetRandomTask(countTaskExam - buffer.size(), getTaskByCounter(counter)));
        }
        return GetRandomTask(countTaskExam, buffer);
    }

    /**
     * Matches by id, not by object identity.
     */
    private static boolean IsContentTask(ArrayList<Task> tasks, String id){
        return FindTask(tasks, id) != null;
    }

    private static boolean IsContentAnswer(ArrayList<Answer> answers, String id){
        for (int i = 0; i < answers.size(); i++){
            if (answers.get(i).getId().equals(id)) return true;
        }
        return false;
    }

    /**
     * Searches every task, not only exam ones; returns null when no id matches.
     */
    public Task findTask(String id){
        return FindTask(tasks, id);
    }

    /**
     * Returns a value from min inclusive to max exclusive, so Random(0, 3) gives 0, 1 or 2; max
     * must exceed min, since nextInt rejects a bound of zero or less.
     */
    private static int Random(int min, int max){
        max -= min;
        return min + new SecureRandom().nextInt(max);
    }

    public static Task FindTask(ArrayList<Task> tasks, String id){
        for (int i = 0; i < tasks.size(); i++){
            if (tasks.get(i).getId().equals(id)) return tasks.get(i);
        }
        return null;
    }

    /**
     * Clears only in-memory clicks; stored clicks remain until resetUserClick(Task) writes empty
     * strings.
     */
    public static void ResetUserClick(ArrayList<Task> task){
        for (int i = 0; i < task.size(); i++){
            task.get(i).resetUserClick();
        }
    }

    /**
     * Clears only the stored click; the Task object itself is untouched.
     */
    public void resetUserClick(Task task){
        activity.SaveString(CONST_PREFERENCES_USER_CLICK + task.getId(), "");
    }

    /**
     * Passes the click to the task and stores it only when the task returns true, which is also
     * returned; otherwise storage keeps its earlier value.
     */
    public boolean setUserClick(Task task, String click){
        boolean mistake = task.setUserClick(click);
        if (mistake) activity.SaveString(CONST_PREFERENCES_USER_CLICK + task.getId(), click);
        return mistake;
    }

    /**
     * Pass-throughs to the activity's storage for keys chosen by callers.
     */
    public String loadString(String key, String def)     { return activity.LoadString(key, def); }

    public int loadInt(String key, int def)              { return activity.LoadInt(key, def); }

    public float loadFloat(String key, float def)        { return activity.LoadFloat(key, def); }

    public boolean loadBool(String key, boolean def)     { return activity.LoadBool(key, def); }

    public void saveString(String key, String data)      { activity.SaveString(key, data); }

    public void saveInt(String key, int data)            { activity.SaveInt(key, data); }

    public void saveFloat(String key, float data)        { activity.SaveFloat(key, data); }

    public void saveBool(String key, boolean data)       { activity.SaveBool(key, data); }

    public CommonActivity getActivity()                  { return activity; }

    public int getCountMistakeExam()                     { return countMistakeExam; }

    public int getCountMistakeWorkPercent()              { return countMistakeWorkPercent; }

    public int getCountTaskExam()                        { return countTaskExam; }

    public int getIntervalTransition()                   { return intervalTransition; }

    /**
     * The live lists are returned, so changes made by callers alter this manager's state.
     */
    public ArrayList<Task> getTasks()                    { return tasks; }

    public ArrayList<Task> getTasksUse()                 { return tasksUse; }

    public int getTimeToThink()                          { return timeToThink; }

    public ArrayList<Topic> getTopics()                  { return topics; }

    public boolean isAutoTransition()                    { return autoTransition; }

    public boolean isMixAnswer()                         { return mixAnswer; }

    public boolean isShowCorrectAnswerAway()             { return showCorrectAnswerAway; }

    public boolean isShowStatistic()                     { return showStatistic; }

    /**
     * Kept in memory only, unlike the other setters.
     */
    public void setIntervalTransition(int intervalTransition) { this.intervalTransition = intervalTransition; }

}
