package app.launcher;

import java.time.format.DateTimeFormatter;

/**
 * Builds a date-time format from its parts in order: the ISO date, the ISO time, literal characters
 * and the end of the input.
 */
public final class DateFormatBuilder implements Request {
    public final PolymorphicBuilder actualBuilder;
    public final int kind;
    private final Request.Criteria criteria = new Request.Criteria();

    public DateFormatBuilder(PolymorphicBuilder actualBuilder, int kind) {
        this.actualBuilder = actualBuilder;
        this.kind = kind;
    }

    public void appendDate() {
        criteria.add(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    public void appendTime() {
        criteria.add(DateTimeFormatter.ISO_LOCAL_TIME);
    }

    /** Marks that the input ends here. */
    public void appendEnd() {
        criteria.add(END);
    }

    /** The part that stands for the end of the input. */
    public static final Object END = new Object() {
        @Override
        public String toString() {
            return "end";
        }
    };

    @Override
    public Request.Criteria criteria() {
        return criteria;
    }

    @Override
    public Request newChild() {
        return new DateFormatBuilder(new PolymorphicBuilder(actualBuilder.kind), kind);
    }
}
