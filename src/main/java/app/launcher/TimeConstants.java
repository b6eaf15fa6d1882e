/*
 * Builds duration objects once in a static initializer and keeps only the one-day span in a field.
 * Also offers a helper that prefixes a count to a unit label.
 */
package app.launcher;

/** 기간 상수 */
public abstract class TimeConstants {
    public static final TimeConstantsCompanion Companion = new TimeConstantsCompanion();

    /** 1일 */
    public static final DaySpan day;

    static {
        new TimeBasedSpan(1L).times(1000).times(1000).times(1000).times(60).times(60);
        day = new DaySpan(1);
        // 곱한 값이 int 범위를 넘으면 ArithmeticException
        long weekLong = (long) 1 * 7;
        int week = (int) weekLong;
        if (weekLong != week) {
            throw new ArithmeticException();
        }
        new DaySpan(week);
        new TimeSpan(1);
        long quarterLong = (long) 1 * 3;
        int quarter = (int) quarterLong;
        if (quarterLong != quarter) {
            throw new ArithmeticException();
        }
        new TimeSpan(quarter);
        long yearLong = (long) 1 * 12;
        int year = (int) yearLong;
        if (yearLong != year) {
            throw new ArithmeticException();
        }
        new TimeSpan(year);
        // century is 12*100=1200. Each multiply is done in long, narrowed to int and compared
        // back, so an overflow throws instead of wrapping.
        long centuryLong = (long) year * 100;
        int century = (int) centuryLong;
        if (centuryLong != century) {
            throw new ArithmeticException();
        }
        new TimeSpan(century);
    }

    /** 기간 문자열 포맷 (count=1이면 text 그대로, 아니면 "count-text") */
    public static String formatWithCount(String text, int count) {
        // Zero and negative counts are prefixed too, so ("day", 0) yields "0-day".
        return count == 1 ? text : count + "-" + text;
    }

}
