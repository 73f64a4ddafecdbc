/*
 * Builds a fresh list of the three theory pages on each call, in display order; each item pairs a
 * title string with an HTML path in assets, and only the first also gets a description.
 */
package ru.mivitro.exam_civil_gun.base_util;

import java.util.ArrayList;

import ru.mivitro.exam.web_view.TheoryItem;
import ru.mivitro.exam_civil_gun.R;
import ru.mivitro.ivlib.web.WebInfoType;

/**
 * The theory pages: title, optional description and the HTML page in assets.
 */
public class TheoryList {

    public static ArrayList<TheoryItem> getLists() {
        ArrayList<TheoryItem> list = new ArrayList<>();
        list.add(new TheoryItem(R.string.theory_law, R.string.theory_law_description, WebInfoType.PathHtml.id,
                "theory/law.html"));
        list.add(new TheoryItem(R.string.theory_safety, WebInfoType.PathHtml.id, "theory/safety.html"));
        list.add(new TheoryItem(R.string.theory_first_aid, WebInfoType.PathHtml.id, "theory/first_aid.html"));
        return list;
    }
}
