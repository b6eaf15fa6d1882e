/*
 * Pairs a timer key with a Timer built from that key, a time and a theme.
 */
package app.launcher;

public final class TimedAction {
    public final TimerKey key;
    public final Timer timer;

    public TimedAction(long time, TimerKey key, Theme theme) {

        this.key = key;

        Timer timer1 = new Timer(time, key, theme);
        this.timer = timer1;
    }

}
