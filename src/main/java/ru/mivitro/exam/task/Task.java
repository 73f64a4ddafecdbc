package ru.mivitro.exam.task;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.util.ArrayList;

/**
 * One exam task: its question variants, its answers (a right one has answerTrue > 0) and at most
 * one explanation. The user's last pick is kept as the answer marked userClick.
 */
public class Task {
    private String id = "";
    private final ArrayList<Question> question = new ArrayList<>();
    private final ArrayList<Answer> answer = new ArrayList<>();
    private Explanation explanation;
    private boolean favorite;
    private int statisticCount;

    void parseXML(Element element) {
        id = element.getAttribute("id");
        NodeList nodes = element.getElementsByTagName("question");
        for (int i = 0; i < nodes.getLength(); i++) question.add(new Question((Element) nodes.item(i)));
        nodes = element.getElementsByTagName("answer");
        for (int i = 0; i < nodes.getLength(); i++) answer.add(new Answer((Element) nodes.item(i)));
        nodes = element.getElementsByTagName("explanation");
        if (nodes.getLength() > 0) explanation = new Explanation((Element) nodes.item(0));
    }

    /**
     * Marks the answer with this id as the user's pick and returns true when the pick is wrong.
     */
    public boolean setUserClick(String id) {
        for (int i = 0; i < answer.size(); i++) answer.get(i).setUserClick(answer.get(i).getId().equals(id));
        return isUserMistake();
    }

    public boolean isUserMistake() {
        for (int i = 0; i < answer.size(); i++) {
            if (answer.get(i).isUserClick() && answer.get(i).getAnswerTrue() <= 0) return true;
        }
        return false;
    }

    public void resetUserClick() {
        for (int i = 0; i < answer.size(); i++) answer.get(i).setUserClick(false);
        TaskManager.taskManager.resetUserClick(this);
    }

    public Answer findAnswer(String id) {
        for (int i = 0; i < answer.size(); i++) {
            if (answer.get(i).getId().equals(id)) return answer.get(i);
        }
        return null;
    }

    public Question findQuestion(String id) {
        for (int i = 0; i < question.size(); i++) {
            if (question.get(i).getId().equals(id)) return question.get(i);
        }
        return null;
    }

    /**
     * The task as text for an error report: its id, the question variants and the answers, the
     * right ones marked with "+".
     */
    public String toStringTask() {
        StringBuilder sb = new StringBuilder("id: " + id + "\r\n");
        for (int i = 0; i < question.size(); i++) sb.append(question.get(i).getText()).append("\r\n");
        for (int i = 0; i < answer.size(); i++)
            sb.append(answer.get(i).getAnswerTrue() > 0 ? "+ " : "- ").append(answer.get(i).getText()).append("\r\n");
        return sb.toString();
    }

    public String getId()                       { return id; }

    public ArrayList<Question> getQuestion()    { return question; }

    public ArrayList<Answer> getAnswer()        { return answer; }

    public Explanation getExplanation()         { return explanation; }

    public boolean isContentExplanation()       { return explanation != null; }

    public boolean isFavorite()                 { return favorite; }

    public void setFavorite(boolean favorite)   { this.favorite = favorite; }

    public int getStatisticCount()              { return statisticCount; }

    public void setStatisticCount(int count)    { this.statisticCount = count; }
}
