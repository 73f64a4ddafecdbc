/*
 * Holds one parsed answer element and builds its card on screen: the constructor reads the id, the
 * trimmed text and the "true" attribute, CreateView hands the numbered text to Question.AddText
 * with the item_answer layout, and SetState restyles an existing card. The userClick flag is the
 * only mutable state; Task sets it on the picked answer and clears it on the others.
 */
package ru.mivitro.exam.task;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import org.w3c.dom.Element;

import ru.mivitro.exam.R;

/**
 * One answer of a task; answerTrue > 0 marks a right one.
 */
public class Answer {
    private final String id;
    private final String text;
    private final int answerTrue;
    private boolean userClick;

    Answer(Element element) {
        id = element.getAttribute("id");
        text = element.getTextContent().trim();
        // Only the exact value "1" counts as right; a missing attribute reads as an empty string,
        // so such an answer is wrong.
        answerTrue = "1".equals(element.getAttribute("true")) ? 1 : 0;
    }

    public static View CreateView(Activity activity, LinearLayout parent, LayoutInflater inflater, Answer answer, int i) {
        // The empty highlight makes AddText mark nothing.
        return CreateView(activity, parent, inflater, answer, i, "");
    }

    /**
     * Adds the answer's card (id cv) to parent, numbered by its position i.
     */
    public static View CreateView(Activity activity, LinearLayout parent, LayoutInflater inflater, Answer answer, int i,
                                  String highlightText) {
        // Position 0 shows as "1) ", so answers are numbered from one.
        return Question.AddText(parent, inflater, R.layout.item_answer, (i + 1) + ") " + answer.text, highlightText);
    }

    /**
     * Sets the card's background and its label; an empty label is hidden.
     */
    public static void SetState(CardView cardView, int drawable, String text) {
        cardView.setBackgroundResource(drawable);
        TextView tvState = cardView.findViewById(R.id.tvState);
        tvState.setText(text);
        tvState.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
    }

    public String getId()                   { return id; }

    public String getText()                 { return text; }

    public int getAnswerTrue()              { return answerTrue; }

    public boolean isUserClick()            { return userClick; }

    public void setUserClick(boolean b)     { userClick = b; }
}
