/*
 * Carries one image path string to event subscribers. The path is set in the constructor and has
 * no setter.
 */
package com.prilevio.tmkj.teeth.event.core;

/**
 * 新头像地址。
 */
public class ChangeHeadImageEvent {
    private String imagePath;

    public ChangeHeadImageEvent(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }
}
