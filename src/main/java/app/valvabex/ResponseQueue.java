/*
 * Plain holder of a deque, two flags and a name, with no behavior.
 */
package app.valvabex;

import java.util.ArrayDeque;

public final class ResponseQueue {

    public ArrayDeque queue;

    public boolean pending;

    public boolean complete;

    public String name;
}
