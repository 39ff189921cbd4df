// Stand-in for MPAndroidChart's PieDataSet (com.github.mikephil.charting, not served by any
// registry): the entries of a pie chart and the colours of their slices.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries;
    private List<Integer> colors;

    /** The label names the set in a legend, which this stand-in does not draw. */
    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    /** The colours repeat when there are more entries than colours. */
    public int getColor(int index) {
        // Without setColors this throws, whereas the library starts every set with one default
        // colour.
        return colors.get(index % colors.size());
    }
}
