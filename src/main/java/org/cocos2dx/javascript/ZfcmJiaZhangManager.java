/*
 * Holds the language of the parental check: "cn" for a Chinese locale, else "en". ADManager.init
 * sets it, and ZfcmJiSuanView picks the panel's layout by it.
 */
package org.cocos2dx.javascript;

public class ZfcmJiaZhangManager {
    public String language = "cn";
}
