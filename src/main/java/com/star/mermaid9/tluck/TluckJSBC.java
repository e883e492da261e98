/*
 * Runs a script string in the game's JavaScript engine through the Cocos2d-x bridge.
 */
package com.star.mermaid9.tluck;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class TluckJSBC {
    public static void send(String script) {
        Cocos2dxJavascriptJavaBridge.evalString(script);
    }
}
