// Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb:agentweb): how a link to another app is opened.
package com.just.agentweb;

public final class DefaultWebClient {
    private DefaultWebClient() {
    }

    public enum OpenOtherPageWays {
        /** open it directly. */
        DERECT,
        /** ask the user first. */
        ASK,
        /** never open it. */
        DISALLOW
    }
}
