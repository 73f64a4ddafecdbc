/*
 * Draws a ruler-like scale as a row or column of evenly spaced tick marks. Settings come from a
 * constructor or from parseXML. parseXML first lets the base class read the shared attributes,
 * then reads orientation, tick count and tick length from a "lines" child, and the start point and
 * span from an "area" child. draw multiplies every coordinate by p and adds the offsets, so all
 * stored values are in the element's own units.
 */
package ru.mivitro.ivlib.component.aim_view;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import ru.mivitro.ivlib.graphics.GPoint;

public class ScaleGE extends GraphicElement {

    public enum Orientation {
        Horizontal("horizontal"),
        Vertical("vertical");

        private final String title;

        Orientation(String title) {
            this.title = title;
        }

        /**
         * A missing or unknown title falls back to Horizontal instead of failing.
         */
        public static Orientation find(String title) {
            Orientation[] vals = values();
            for (int i = 0; i < vals.length; i++) {
                if (vals[i].title.equals(title))
                    return vals[i];
            }
            return Horizontal;
        }

        public String getTitle() {
            return title;
        }
    }

    private Orientation orientation;
    private int count;
    private float lengthLine;
    private GPoint point = new GPoint();
    private float lengthArea;

    /**
     * Defaults: a horizontal scale of 5 intervals (6 ticks) over 100 units, starting at (30, 30),
     * with ticks 2 units long.
     */
    public ScaleGE() {
        orientation = Orientation.Horizontal;
        count = 5;
        lengthLine = 2f;
        point.x = 30;
        point.y = 30;
        lengthArea = 100;
    }

    public ScaleGE(Orientation orientation, int count, float lengthLine, float x, float y, float lengthArea, float depth) {
        this.orientation = orientation;
        this.count = count;
        this.lengthLine = lengthLine;
        this.point.x = x;
        this.point.y = y;
        this.lengthArea = lengthArea;
        this.depth = depth;
    }

    @Override
    public boolean parseXML(Node node) {
        super.parseXML(node);
        basePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        try {
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Node lines = getChildNodes("lines", (Element) node);
                orientation = Orientation.find(GraphicElement.getValueAttribute("orientation", (Element) lines));
                // Integer.parseInt throws on a missing or non-numeric count. The catch below then
                // returns false, and the fields read before that point keep their new values.
                count = Integer.parseInt(getValueAttribute("count", (Element) lines));
                lengthLine = tryGetFloat("length", (Element) lines);
                Node area = getChildNodes("area", (Element) node);
                point.x = tryGetFloat("x", (Element) area);
                point.y = tryGetFloat("y", (Element) area);
                lengthArea = tryGetFloat("length", (Element) area);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // Draws count + 1 tick marks evenly spaced over lengthArea
    @Override
    void draw(Canvas canvas, float p, float offsetX, float offsetY) {
        // Spacing between ticks. For example, lengthArea 100 with count 5 gives dS 20, with ticks
        // at offsets 0, 20, 40, 60, 80 and 100, six in all.
        float dS = lengthArea/count;
        // The stroke width scales with p, just like the coordinates.
        basePaint.setStrokeWidth(depth * p);
        switch (orientation) {
            case Horizontal:
                for (int i = 0; i < count+1; i++)
                    canvas.drawLine(offsetX + (point.x + dS * i) * p, offsetY + point.y * p, offsetX + (point.x + dS * i) * p,offsetY + (point.y + lengthLine) * p, basePaint);
                break;
            case Vertical:
                for (int i = 0; i < count+1; i++)
                    canvas.drawLine(offsetX + point.x * p, offsetY + (point.y + dS * i) * p, offsetX + (point.x + lengthLine)* p, offsetY + (point.y + dS * i) * p, basePaint);
                break;
        }
    }
}
