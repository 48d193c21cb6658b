package com.unity3d.player;

import android.util.Log;

/** Stand-in for the Unity engine's player: a message to a game object is logged, as no engine runs. */
public class UnityPlayer {
    public static void UnitySendMessage(String object, String method, String arg) {
        Log.i("Unity", object + "." + method + "(" + arg + ")");
    }
}
