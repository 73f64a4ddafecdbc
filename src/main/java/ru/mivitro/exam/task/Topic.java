/*
 * Holds one topic's id and title from the root element plus the tasks LoadXMLFile appends to its
 * list; setUseInExam keeps the in-memory flag and its saved copy in step, and resetStatisticCount
 * passes each task to the shared TaskManager.
 */
package ru.mivitro.exam.task;

import org.w3c.dom.Element;

import java.util.ArrayList;

import ru.mivitro.ivlib.display.CommonActivity;

/**
 * The tasks of one topic file. The id is also the preference key of "used in exams".
 */
public class Topic {
    private String idTitle = "";
    private String examTitle = "";
    private boolean useInExam;
    private final ArrayList<Task> tasks = new ArrayList<>();

    void parseXML(Element element) {
        idTitle = element.getAttribute("id");
        examTitle = element.getAttribute("title");
    }

    public void setUseInExam(boolean b, CommonActivity activity) {
        // The field and the saved value are written together so the flag and its stored copy
        // agree.
        useInExam = b;
        activity.SaveBool(idTitle, b);
    }

    public void resetStatisticCount() {
        for (int i = 0; i < tasks.size(); i++) TaskManager.taskManager.resetStatisticCount(tasks.get(i));
    }

    public String getIdTitle()          { return idTitle; }

    public String getExamTitle()        { return examTitle; }

    public boolean isUseInExam()        { return useInExam; }

    public ArrayList<Task> getTasks()   { return tasks; }
}
