/*
 * Holds one question variant parsed from XML and renders text rows: the CreateView methods of
 * Question, Answer and Explanation all end in AddText, which inflates the given layout unattached,
 * finds its TextView, marks matches of the search text case-insensitively and appends the view to
 * parent. Only the layout and the prefix differ between callers.
 */
package ru.mivitro.exam.task;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.w3c.dom.Element;

import ru.mivitro.exam.R;

/**
 * One wording of a task's question.
 */
public class Question {
    private final String id;
    private final String text;

    Question(Element element) {
        id = element.getAttribute("id");
        text = element.getTextContent().trim();
    }

    public static View CreateView(Activity activity, LinearLayout parent, LayoutInflater inflater, Question question,
                                  int itemIndex, int i) {
        return CreateView(activity, parent, inflater, question, itemIndex, i, "");
    }

    /**
     * The first variant is numbered by the task's position.
     */
    public static View CreateView(Activity activity, LinearLayout parent, LayoutInflater inflater, Question question,
                                  int itemIndex, int i, String highlightText) {
        // With itemIndex 4, variant 0 reads "5. text" and later variants get no prefix, so only a
        // task's first variant carries its number.
        return AddText(parent, inflater, R.layout.item_question,
                (i == 0 ? (itemIndex + 1) + ". " : "") + question.text, highlightText);
    }

    /**
     * Inflates a layout whose root is a TextView, or holds one as tvText, into parent with the
     * text, every occurrence of highlightText marked.
     */
    static View AddText(LinearLayout parent, LayoutInflater inflater, int layout, String text, String highlightText) {
        View view = inflater.inflate(layout, parent, false);
        TextView tv = view instanceof TextView ? (TextView) view : view.findViewById(R.id.tvText);
        SpannableString span = new SpannableString(text);
        // An empty highlight must skip the loop: indexOf of an empty string finds the same
        // position again each time and the loop would never end.
        if (highlightText.length() > 0) {
            // Both strings are lower-cased so "Gun" in the search finds "gun" in the text.
            String lower = text.toLowerCase();
            String find = highlightText.toLowerCase();
            // The next search starts after the current match, so matches never overlap: in "aaaa"
            // the text "aa" is marked at 0 and 2 only.
            for (int start = lower.indexOf(find); start >= 0; start = lower.indexOf(find, start + find.length()))
                span.setSpan(new BackgroundColorSpan(Color.YELLOW), start, start + find.length(), 0);
        }
        tv.setText(span);
        parent.addView(view);
        return view;
    }

    public String getId()       { return id; }

    public String getText()     { return text; }
}
