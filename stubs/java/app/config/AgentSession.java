/*
 * Stand-in for the vendored bot-defence SDK's missing AgentSession: the session behind the agent
 * that the kernel page talks to (the handler of guard.AgentHandler). The SDK reaches its members
 * only through hidden names, which are not recovered here, so it has none beyond its constructor.
 */
package app.config;

import com.talradex.signals.NdkManager;

import guard.AgentHandler;

public class AgentSession extends AgentHandler {

    public AgentSession(PageLoader loader, SessionEnvironment environment, NdkManager ndkManager) {
    }
}
