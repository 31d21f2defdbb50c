/*
 * Lazily creates one shared instance holding a UnityPlayer reference; clean() drops it, so the
 * next getInstance() call builds a fresh one.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import com.unity3d.player.UnityPlayer;

public class ConstantsUnity {
    public static ConstantsUnity instance;
    public UnityPlayer mUnityPlayer;

    public static ConstantsUnity getInstance(){
        if (instance == null){
            instance = new ConstantsUnity();
        }
        return instance;
    }

    public void clean(){
        instance = null;
    }
}
