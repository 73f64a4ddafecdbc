/*
 * Holds one answer choice as an id plus a selected flag, and converts it to and from a JSONObject
 * under the keys CONST_ID and CONST_MARK. TaskSimplified builds its answer lists from these
 * objects. Both conversions print the JSONException and return false instead of throwing, so
 * callers learn of a failure only through the boolean.
 */
package ru.mivitro.exam;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class AnswerSimplified {
    private static final String CONST_ID = "CONST_ID";
    private static final String CONST_MARK = "CONST_MARK";

    private boolean mark;
    private String id;

    public AnswerSimplified(String id) {
        this.id = id;
    }

    public void print() {
        Log.d("TAG", "id = " + id + "   mark = " + mark);
    }

    /**
     * Fields are read in order. If the id reads but the mark key is missing, id keeps the new
     * value while mark keeps its old one.
     */
    public boolean toParse(JSONObject object) {
        try {
            id = object.getString(CONST_ID);
            mark = object.getBoolean(CONST_MARK);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean toJson(JSONObject object) {
        try {
            object.put(CONST_ID, id);
            object.put(CONST_MARK, mark);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public String getId() {
        return this.id;
    }

    public boolean isMark()
    {
        return this.mark;
    }

    public void setMark(boolean mark) {
        this.mark = mark;
    }
}
