/*
 * Contract for adding and removing CgInfo listeners and sending string game events.
 */
package sdk.user;

import login.cg.CgInfo;

public abstract interface GameEventListener {

  abstract void addListener(CgInfo paramCgInfo);

  abstract void removeListener(CgInfo paramCgInfo);

  abstract void sendGameEvent(String paramString);
}
