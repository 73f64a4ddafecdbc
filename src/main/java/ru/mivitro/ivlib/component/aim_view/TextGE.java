/*
 * Draws one string of text at a point, with a chosen alignment and size. parseXML lets the base
 * class read the shared attributes and sets a filled sans-serif paint. It then reads the point
 * from a "point" child, and the alignment, size and the text itself from a "caption" child. draw
 * sets the paint's alignment and size on every call, then draws the text at the point, multiplied
 * by p and shifted by the offsets.
 */
package ru.mivitro.ivlib.component.aim_view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import ru.mivitro.ivlib.graphics.GPoint;

public class TextGE extends GraphicElement {

    enum Alignment {
        Center("center"),
        Left("left"),
        Right("right");

        private final String title;

        Alignment(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        /**
         * A missing or unknown title falls back to Center.
         */
        public static Alignment find(String title) {
            Alignment[] vals = values();
            for (int i = 0; i < vals.length; i++) {
                if (vals[i].title.equals(title))
                    return vals[i];
            }
            return Center;
        }
    }

    private GPoint point = new GPoint();
    private String value;
    private Alignment alignment;
    private float size;

    /**
     * Defaults: the placeholder text "value", centered at (5, 5), size 15.
     */
    public TextGE() {
        point.x = 5;
        point.y = 5;
        alignment = Alignment.Center;
        size = 15;
        value = "value";
    }

    public TextGE(float x, float y, Alignment alignment, float size, String value) {
        this.point.x = x;
        this.point.y = y;
        this.alignment = alignment;
        this.size = size;
        this.value = value;
    }

    @Override
    public boolean parseXML(Node node) {
        super.parseXML(node);
        basePaint.setStyle(Paint.Style.FILL);
        basePaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        try {
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Node pointNode = getChildNodes("point", (Element) node);
                point.x = tryGetFloat("x", (Element) pointNode);
                point.y = tryGetFloat("y", (Element) pointNode);
                // Alignment, size and the text all come from the same "caption" element.
                Node caption = getChildNodes("caption", (Element) node);
                alignment = Alignment.find(GraphicElement.getValueAttribute("alignment", (Element) caption));
                size = tryGetFloat("size", (Element) caption);
                // getTextContent joins the text of all descendant nodes and keeps surrounding
                // whitespace, so indentation inside the caption becomes part of the drawn string.
                value = caption.getTextContent();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // Left places the text to the left of the point, Right to the right of it
    @Override
    void draw(Canvas canvas, float p, float offsetX, float offsetY)
    {
        // Paint.Align names which end of the text sits at the x coordinate. That is why Left maps
        // to RIGHT (the text ends at the point) and Right maps to LEFT.
        switch (alignment) {
            case Center:
                basePaint.setTextAlign(Paint.Align.CENTER);
                break;
            case Left:
                basePaint.setTextAlign(Paint.Align.RIGHT);
                break;
            case Right:
                basePaint.setTextAlign(Paint.Align.LEFT);
                break;
        }
        // The size is scaled by 1.3 and by p. For example, size 15 with p 2 gives a text size of
        // 39.
        basePaint.setTextSize(size * 1.3f * p);
        // The y coordinate is the text baseline, not its top, so glyphs extend mostly above
        // point.y.
        canvas.drawText(value, offsetX + point.x * p, offsetY + point.y * p, basePaint);
    }
}
