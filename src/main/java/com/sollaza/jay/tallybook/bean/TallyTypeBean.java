/*
 * Immutable value, filled once through the constructor and bound by TallyTypeAdapter. percent is
 * already text, while money stays a double that the adapter prints with String.valueOf.
 */
package com.sollaza.jay.tallybook.bean;

/**
 * One category of the category report: its month total, its share of the kind's total and the
 * colour of its pie slice.
 */
public class TallyTypeBean {
    private String name;
    private double money;
    private String percent;
    /**
     * A colour int that the adapter applies directly as the background of the colour swatch.
     */
    private int color;

    public TallyTypeBean(String name, double money, String percent, int color) {
        this.name = name;
        this.money = money;
        this.percent = percent;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public double getMoney() {
        return money;
    }

    public String getPercent() {
        return percent;
    }

    public int getColor() {
        return color;
    }
}
