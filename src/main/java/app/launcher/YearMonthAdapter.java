/*
 * Turns parsed fields into values in one of three ways, chosen by kind at construction. Kind 0
 * wraps partial fields in a FieldsValue, kind 1 lets the fields convert themselves, and any other
 * kind builds a YearMonthValue. getTypeDescriptor and convert switch on the same kind, so a
 * descriptor and its conversion stay paired. Every kind returns the same delegate.
 */
package app.launcher;

import java.time.DateTimeException;
import java.time.YearMonth;

public final class YearMonthAdapter extends ProvidedValue {
    // Selects which of the merged adapters this instance acts as.
    public final int kind;
    public final MapSerializerWrapper delegate;

    public YearMonthAdapter(MapSerializerWrapper delegate, int i) {
        this.kind = i;
        this.delegate = delegate;
    }

    @Override // app.launcher.ProvidedValue
    public final ParsedFields getTypeDescriptor() {
        switch (this.kind) {
            case 0:
                return FieldsDefaults.DEFAULT;
            case 1:
                return ValueProviderHolder.DEFAULT;
            default:
                return YearMonthFieldsSupport.DEFAULT;
        }
    }

    @Override // app.launcher.ProvidedValue
    public final Object convert(ParsedFields parsed) {
        switch (this.kind) {
            case 0:
                return new FieldsValue((PartialFields) parsed);
            case 1:
                return ((ConvertibleFields) parsed).toValue();
            default:
                PartialYearMonth fields = (PartialYearMonth) parsed;
                Number year = fields.year;
                // The year is checked with requireField before intValue is called on it.
                YearMonthFieldsSupport.requireField("year", year);
                int yearValue = year.intValue();
                Number monthNumber = fields.monthNumber;
                YearMonthFieldsSupport.requireField("monthNumber", monthNumber);
                // intValue drops any fraction, so a monthNumber of 3.9 becomes month 3.
                int monthValue = monthNumber.intValue();
                YearMonth month;
                try {
                    // YearMonth.of rejects months outside 1 to 12, so a monthNumber of 13 throws
                    // DateTimeException here.
                    month = YearMonth.of(yearValue, monthValue);
                } catch (DateTimeException e) {
                    // Wrapping keeps the failure as IllegalArgumentException, so callers need not
                    // depend on java.time exceptions.
                    throw new IllegalArgumentException(e);
                }
                return new YearMonthValue(month);
        }
    }

    @Override // app.launcher.ProvidedValue
    public final MapSerializerWrapper getDelegate() {
        switch (this.kind) {
            case 0:
                return this.delegate;
            case 1:
                return this.delegate;
            default:
                return this.delegate;
        }
    }
}
