// Stand-in for rxlifecycle-android's FragmentEvent (com.trello.rxlifecycle2:rxlifecycle-android).
package com.trello.rxlifecycle2.android;

public enum FragmentEvent {
    ATTACH,
    CREATE,
    CREATE_VIEW,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY_VIEW,
    DESTROY,
    DETACH
}
