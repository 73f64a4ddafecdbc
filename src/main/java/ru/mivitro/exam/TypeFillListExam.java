package ru.mivitro.exam;

/**
 * Which task list a list screen shows; index() travels in intents.
 */
public enum TypeFillListExam {
    ALL_TASK(0),
    TASK_FAVORITES(1),
    TASK_MISTAKES(2);

    private final int index;

    TypeFillListExam(int index) {
        this.index = index;
    }

    public int index()  { return index; }

    /**
     * Returns null for an unknown index.
     */
    public static TypeFillListExam find(int index) {
        for (TypeFillListExam type : values()) {
            if (type.index == index) return type;
        }
        return null;
    }
}
