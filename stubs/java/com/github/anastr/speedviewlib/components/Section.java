package com.github.anastr.speedviewlib.components;

// Stand-in for the speedviewlib library, written from this app's callers (ChartFragment).

/**
 * A coloured part of the gauge arc, from startOffset to endOffset (fractions 0..1 of the arc).
 */
public class Section {

    private float startOffset;
    private float endOffset;
    private int color;
    private float width;

    public Section(float startOffset, float endOffset, int color, float width) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.color = color;
        this.width = width;
    }

    public void setStartEndOffset(float startOffset, float endOffset) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getStartOffset() {
        return startOffset;
    }

    public float getEndOffset() {
        return endOffset;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }
}
