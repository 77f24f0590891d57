// Stand-in for rxlifecycle-android's ActivityEvent (com.trello.rxlifecycle2:rxlifecycle-android).
package com.trello.rxlifecycle2.android;

public enum ActivityEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
