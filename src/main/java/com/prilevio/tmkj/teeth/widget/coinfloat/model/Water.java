/*
 * Immutable pair set once in the constructor; it offers no getters.
 */
package com.prilevio.tmkj.teeth.widget.coinfloat.model;

/**
 * One floating coin bubble: its coin count and label.
 */
public class Water {

    private final int number;
    private final String name;

    public Water(int number, String name) {
        this.number = number;
        this.name = name;
    }
}
