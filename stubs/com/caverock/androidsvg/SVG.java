// Stand-in for AndroidSVG (com.caverock:androidsvg), which is not served here; an SVG renderer is not rebuilt.
// It parses the document and draws only its plain filled shapes (rect, circle, ellipse) scaled from the viewBox.
package com.caverock.androidsvg;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

public class SVG {
    private final Element root;

    private SVG(Element root) {
        this.root = root;
    }

    public static SVG getFromString(String svg) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            return new SVG(factory.newDocumentBuilder().parse(new InputSource(new StringReader(svg))).getDocumentElement());
        } catch (Exception e) {
            throw new IllegalArgumentException("SVG parse error", e);
        }
    }

    public void renderToCanvas(Canvas canvas) {
        float[] box = {0f, 0f, number(root.getAttribute("width"), canvas.getWidth()), number(root.getAttribute("height"), canvas.getHeight())};
        String[] viewBox = root.getAttribute("viewBox").trim().split("[\\s,]+");
        if (viewBox.length == 4) {
            for (int i = 0; i < 4; i++) box[i] = number(viewBox[i], box[i]);
        }
        canvas.save();
        canvas.scale(canvas.getWidth() / box[2], canvas.getHeight() / box[3]);
        canvas.translate(-box[0], -box[1]);
        NodeList nodes = root.getElementsByTagName("*");
        for (int i = 0; i < nodes.getLength(); i++) {
            Element e = (Element) nodes.item(i);
            Paint paint = fill(e);
            if (paint == null) continue;
            switch (e.getTagName()) {
                case "rect":
                    float x = number(e.getAttribute("x"), 0f), y = number(e.getAttribute("y"), 0f);
                    float rx = number(e.getAttribute("rx"), 0f);
                    canvas.drawRoundRect(x, y, x + number(e.getAttribute("width"), 0f), y + number(e.getAttribute("height"), 0f), rx, number(e.getAttribute("ry"), rx), paint);
                    break;
                case "circle":
                    canvas.drawCircle(number(e.getAttribute("cx"), 0f), number(e.getAttribute("cy"), 0f), number(e.getAttribute("r"), 0f), paint);
                    break;
                case "ellipse":
                    float cx = number(e.getAttribute("cx"), 0f), cy = number(e.getAttribute("cy"), 0f);
                    float ex = number(e.getAttribute("rx"), 0f), ey = number(e.getAttribute("ry"), 0f);
                    canvas.drawOval(cx - ex, cy - ey, cx + ex, cy + ey, paint);
                    break;
                default:
                    break;
            }
        }
        canvas.restore();
    }

    /** The fill of a shape from its fill attribute or its style; black when unset, none when "none". */
    private static Paint fill(Element e) {
        String fill = e.getAttribute("fill");
        for (String decl : e.getAttribute("style").split(";")) {
            String[] kv = decl.split(":", 2);
            if (kv.length == 2 && kv[0].trim().equals("fill")) fill = kv[1].trim();
        }
        if (fill.equals("none")) return null;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        try {
            paint.setColor(fill.isEmpty() ? Color.BLACK : Color.parseColor(fill));
        } catch (IllegalArgumentException unknownColour) {
            paint.setColor(Color.BLACK);
        }
        return paint;
    }

    private static float number(String value, float fallback) {
        try {
            return Float.parseFloat(value.replaceAll("[a-z%]+$", ""));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
