/*
 * Robolectric tests of the exam model. Each test launches MainActivity and only then takes the
 * shared manager from the static taskManager field. The tests check how topic XML assets become
 * topics, tasks, questions and answers. They also cover rejection of duplicate topics,
 * least-served random selection, shuffling of question wordings and answers, persistence of
 * mistakes, and saving and loading of an exam order.
 */
package ru.mivitro.exam.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import ru.mivitro.exam.TaskSimplified;
import ru.mivitro.exam_civil_gun.MainActivity;

/**
 * The exam model as the launcher builds it from the real topic files.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskManagerTest {
    private MainActivity activity;
    private TaskManager manager;

    @Before
    public void start() {
        // The launch must come first, because the manager is read from the static field rather
        // than built here.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        manager = TaskManager.taskManager;
    }

    /**
     * Wraps asset paths as ItemInitList entries, each passed true, so a manager can be built from
     * chosen topic files only.
     */
    private ArrayList<ItemInitList> files(String... paths) {
        ArrayList<ItemInitList> list = new ArrayList<>();
        for (String path : paths) list.add(new ItemInitList(path, true));
        return list;
    }

    @Test
    public void topicFilesGiveTopicsTasksQuestionsAnswersAndExplanations() {
        // The first topic is expected to come from the law file, with a Russian exam title and its
        // use-in-exam flag on.
        Topic law = manager.getTopics().get(0);
        assertEquals("topic_law", law.getIdTitle());
        assertEquals("Правовая подготовка", law.getExamTitle());
        assertTrue(law.isUseInExam());

        // law_1 is the worked example: two question wordings and three answers, of which only a2
        // counts as right, and no explanation. law_2 has an explanation.
        Task task = manager.findTask("law_1");
        assertEquals(2, task.getQuestion().size());
        assertEquals("q2", task.findQuestion("q2").getId());
        assertEquals(3, task.getAnswer().size());
        assertTrue(task.findAnswer("a2").getAnswerTrue() > 0);
        assertFalse(task.findAnswer("a1").getAnswerTrue() > 0);
        assertFalse(task.isContentExplanation());
        assertTrue(manager.findTask("law_2").isContentExplanation());
        // toStringTask puts a plus before a right answer's text and a minus before a wrong one's.
        assertTrue(task.toStringTask().contains("+ " + task.findAnswer("a2").getText()));
        assertTrue(task.toStringTask().contains("- " + task.findAnswer("a1").getText()));
    }

    @Test
    public void twoTopicsWithOneIdLeaveTheManagerEmpty() {
        // The same file loaded twice gives two topics with one id. The result is not one topic but
        // an empty manager in all three lists.
        TaskManager twice = new TaskManager(activity, files("topics/law.xml", "topics/law.xml"));
        assertTrue(twice.getTopics().isEmpty());
        assertTrue(twice.getTasks().isEmpty());
        assertTrue(twice.getTasksUse().isEmpty());
    }

    @Test
    public void randomTaskPrefersTheLeastServedTasks() {
        // Every used task is served twice, then two are reset to zero and two are set to one. When
        // four tasks are asked for, the four least-served are exactly law_3, aid_2, safety_1 and
        // safety_2, whatever the random order.
        manager.setCountTaskExam(4);
        for (Task task : manager.getTasksUse()) manager.saveStatisticCount(2, task);
        manager.resetStatisticCount(manager.findTask("law_3"));
        manager.resetStatisticCount(manager.findTask("aid_2"));
        manager.saveStatisticCount(1, manager.findTask("safety_1"));
        manager.saveStatisticCount(1, manager.findTask("safety_2"));

        Set<String> ids = new HashSet<>();
        for (Task task : manager.GetRandomTask()) ids.add(task.getId());
        assertEquals(Set.of("law_3", "aid_2", "safety_1", "safety_2"), ids);
    }

    @Test
    public void mixVariantKeepsOrderWithoutMixingAndShufflesWithIt() {
        ArrayList<Task> tasks = new ArrayList<>();
        tasks.add(manager.findTask("law_1"));
        ArrayList<TaskSimplified> order = new ArrayList<>();

        // With mixing off, the first question q1 is used and the answers keep file order, a1 first
        // and a3 third.
        manager.setMixAnswer(false);
        // MixVariant is static yet follows the mix flag set on the shared manager. The list is
        // refilled rather than appended to, since its size stays one across calls.
        TaskManager.MixVariant(tasks, order);
        assertEquals(1, order.size());
        assertEquals("q1", order.get(0).getIdQuestion());
        assertEquals("a1", order.get(0).getAnswers().get(0).getId());
        assertEquals("a3", order.get(0).getAnswers().get(2).getId());

        manager.setMixAnswer(true);
        Set<String> questions = new HashSet<>();
        Set<String> firstAnswers = new HashSet<>();
        // Sixty shuffles: each keeps all three answers, and between them both wordings and every
        // answer in first place must appear. With three answers, missing one in the first place
        // has a chance near 3 × (2/3)^60.
        for (int i = 0; i < 60; i++) {
            TaskManager.MixVariant(tasks, order);
            assertEquals(1, order.size());
            Set<String> answers = new HashSet<>();
            for (int j = 0; j < 3; j++) answers.add(order.get(0).getAnswers().get(j).getId());
            assertEquals(Set.of("a1", "a2", "a3"), answers);
            questions.add(order.get(0).getIdQuestion());
            firstAnswers.add(order.get(0).getAnswers().get(0).getId());
        }
        assertEquals(Set.of("q1", "q2"), questions);
        assertEquals(3, firstAnswers.size());
    }

    @Test
    public void mistakeIsSavedRightAnswerIsNotAndResetClearsForGood() {
        // setUserClick returns true for the wrong pick a1 and false for a right one. Only the
        // wrong pick is stored: a fresh manager reading law.xml sees one mistake, with a1 still
        // marked.
        assertTrue(manager.setUserClick(manager.findTask("law_1"), "a1"));
        assertFalse(manager.setUserClick(manager.findTask("law_3"), "a2"));

        TaskManager again = new TaskManager(activity, files("topics/law.xml"));
        assertEquals(1, again.getTasksWithMistake().size());
        assertEquals("law_1", again.getTasksWithMistake().get(0).getId());
        assertTrue(again.findTask("law_1").findAnswer("a1").isUserClick());

        // ResetUserClick is called statically, so the fresh manager is installed in the static
        // field first. A third manager then shows that the reset was persisted.
        TaskManager.taskManager = again;
        TaskManager.ResetUserClick(again.getTasksWithMistake());
        assertTrue(again.getTasksWithMistake().isEmpty());
        assertTrue(new TaskManager(activity, files("topics/law.xml")).getTasksWithMistake().isEmpty());
    }

    @Test
    public void savedExamOrderComesBackWhole() {
        ArrayList<TaskSimplified> order = new ArrayList<>();
        // The order is built from all tasks. The second entry gets its third answer marked, and
        // the unmarked first entry loads back with an empty id.
        TaskManager.MixVariant(manager.getTasks(), order);
        order.get(1).setMarkAnswer(order.get(1).getAnswers().get(2).getId());
        TaskSimplified.Save("order", order);

        ArrayList<TaskSimplified> loaded = new ArrayList<>();
        assertTrue(TaskSimplified.Load("order", loaded));
        // Comparing the JSON text of both lists checks that the whole order round-trips, not only
        // the marked entry.
        assertEquals(TaskSimplified.ToJson(order).toString(), TaskSimplified.ToJson(loaded).toString());
        assertEquals(order.get(1).getAnswers().get(2).getId(), loaded.get(1).getIdSelectMark());
        assertEquals("", loaded.get(0).getIdSelectMark());
        // Load reports false for a key that was never saved, and findTask gives null for an
        // unknown id.
        assertFalse(TaskSimplified.Load("nothing saved", loaded));
        assertNull(manager.findTask("no such task"));
    }
}
