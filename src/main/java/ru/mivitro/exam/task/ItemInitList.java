package ru.mivitro.exam.task;

/**
 * One topic file in assets and whether its tasks are used in exams until the user chooses.
 */
public class ItemInitList {
    private final String path;
    private final boolean defaultIn;

    public ItemInitList(String path, boolean defaultIn) {
        this.path = path;
        this.defaultIn = defaultIn;
    }

    public String getPath()         { return path; }

    public boolean isDefaultIn()    { return defaultIn; }
}
