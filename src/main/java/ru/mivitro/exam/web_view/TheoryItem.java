/*
 * Holds integer title, description and type values plus a link string, set once through either
 * constructor and readable only through getters.
 */
package ru.mivitro.exam.web_view;

public class TheoryItem {

    public static final String CONST_SHOW_THEORY_TITLE = "CONST_SHOW_THEORY_TITLE";
    public static final String CONST_SHOW_THEORY_LINK = "CONST_SHOW_THEORY_LINK";

    private int title;
    private int description;
    private int type;
    private String link;

    public TheoryItem(int title, int description, int type, String link) {
        hideInit(title, description, type, link);
    }

    /**
     * Sets description to 0, so getDescription returns 0 for items built this way.
     */
    public TheoryItem(int title, int type, String link) {
        hideInit(title, 0, type, link);
    }

    /**
     * Both constructors assign fields here, and link is stored as given, null included.
     */
    private void hideInit(int title, int description, int type, String link) {
        this.title = title;
        this.description = description;
        this.type = type;
        this.link = link;
    }

    public int getTitle() {
        return title;
    }

    public int getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }

    public String getLink() {
        return link;
    }
}
