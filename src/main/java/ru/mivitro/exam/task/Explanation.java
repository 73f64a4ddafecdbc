/*
 * Wraps the trimmed text of a task's explanation element and adds it to a parent through
 * Question.AddText with the item_explanation layout; the shorter CreateView passes an empty
 * highlight, so nothing is marked.
 */
package ru.mivitro.exam.task;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import org.w3c.dom.Element;

import ru.mivitro.exam.R;

/**
 * The explanation of a task's right answer.
 */
public class Explanation {
    private final String text;

    Explanation(Element element) {
        text = element.getTextContent().trim();
    }

    public static View CreateView(Activity activity, LinearLayout parent, LayoutInflater inflater, Explanation explanation,
                                  int index) {
        return CreateView(activity, parent, inflater, explanation, index, "");
    }

    public static View CreateView(Activity activity, LinearLayout parent, LayoutInflater inflater, Explanation explanation,
                                  int index, String highlightText) {
        // The text is shown as is, with no number prefix, unlike questions and answers.
        return Question.AddText(parent, inflater, R.layout.item_explanation, explanation.text, highlightText);
    }
}
