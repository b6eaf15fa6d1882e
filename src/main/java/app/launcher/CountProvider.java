/*
 * Contract for any object that reports a single integer count.
 */
package app.launcher;

public interface CountProvider {
    int getCount();
}
