package ru.mivitro.exam;

import java.util.ArrayList;

import ru.mivitro.exam.task.Answer;
import ru.mivitro.exam.task.Task;

public class CalculationResult {

    /**
     * Counts the tasks whose marked answer in the parallel order list is a right one.
     */
    public static int calcTrue(ArrayList<Task> tasks, ArrayList<TaskSimplified> order) {
        int count = 0;
        for (int i = 0; i < tasks.size(); i++) {
            Answer answer = tasks.get(i).findAnswer(order.get(i).getIdSelectMark());
            if (answer != null && answer.getAnswerTrue() > 0) count++;
        }
        return count;
    }
}
