package ru.mivitro.exam;

/**
 * How an exam's tasks are chosen. index() travels in intents; internalName() is the key of the
 * exam's saved order.
 */
public enum TypeFillExam {
    MainExam(0, "SAVE_MAIN_EXAM"),
    ExamAllTopic(1, "SAVE_EXAM_ALL_TOPIC"),
    ExamOneTopic(2, "SAVE_EXAM_ONE_TOPIC"),
    ExamMistakes(3, "SAVE_EXAM_MISTAKES"),
    ExamFavorite(4, "SAVE_EXAM_FAVORITE"),
    ExamResult(5, "SAVE_EXAM_RESULT");

    private final int index;
    private final String internalName;

    TypeFillExam(int index, String internalName) {
        this.index = index;
        this.internalName = internalName;
    }

    public int index()              { return index; }

    public String internalName()    { return internalName; }

    /**
     * Returns null for an unknown index.
     */
    public static TypeFillExam find(int index) {
        for (TypeFillExam type : values()) {
            if (type.index == index) return type;
        }
        return null;
    }
}
