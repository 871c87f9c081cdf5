/*
 * The banner ad manager that ADManager._banner holds. Nothing calls a member of it, so it has none.
 */
package org.cocos2dx.javascript;

public class ADBannerManager {
}
