/*
 * Stand-in for the Unity runtime's UnityPlayer: the Unity 3D tooth scene is not rebuilt (no
 * native engine), so the player is an empty FrameLayout; lifecycle calls and messages to the
 * scene are accepted and change nothing, and no input event is consumed.
 */
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.InputEvent;
import android.view.View;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String gameObject, String method, String param) {
    }

    public Bundle getSettings() {
        return new Bundle();
    }

    public void init(int glesMode, boolean trueColor8888) {
    }

    public View getView() {
        return this;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void quit() {
    }

    public void configurationChanged(Configuration newConfig) {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public boolean injectEvent(InputEvent event) {
        return false;
    }
}
