package app.launcher;

/** Builds a format from its parts in order: field formats, literal characters and optional parts. */
public final class PatternBuilder implements Request {
    public final PolymorphicBuilder actualBuilder;
    private final Request.Criteria criteria = new Request.Criteria();

    public PatternBuilder(PolymorphicBuilder actualBuilder) {
        this.actualBuilder = actualBuilder;
    }

    public void addSerializer(ReferenceSerializer format) {
        criteria.add(format);
    }

    @Override
    public Request.Criteria criteria() {
        return criteria;
    }

    @Override
    public Request newChild() {
        return new PatternBuilder(new PolymorphicBuilder(actualBuilder.kind));
    }
}
