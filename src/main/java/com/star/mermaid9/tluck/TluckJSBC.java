package com.star.mermaid9.tluck;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Hands script text to the engine to run.
 */
public class TluckJSBC {
    public static void send(String script) {
        Cocos2dxJavascriptJavaBridge.evalString(script);
    }
}
