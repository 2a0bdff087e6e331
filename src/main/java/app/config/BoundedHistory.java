package app.config;

import java.util.ArrayList;
import java.util.List;

/**
 * Missing class of the vendored bot-defence SDK fragment (its own code, written from its callers):
 * the last readings, up to a fixed number; it is full once that many were added.
 */
public class BoundedHistory<T> {

    private final int capacity;
    private final List<T> items = new ArrayList<>();

    public BoundedHistory(int capacity) {
        this.capacity = capacity;
    }

    public synchronized void add(T item) {
        if (items.size() == capacity) {
            items.remove(0);
        }
        items.add(item);
    }

    public synchronized int size() {
        return items.size();
    }

    public synchronized boolean isFull() {
        return items.size() >= capacity;
    }

    public synchronized List<T> snapshot() {
        return new ArrayList<>(items);
    }

    public synchronized void clear() {
        items.clear();
    }
}
