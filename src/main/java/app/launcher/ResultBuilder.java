/*
 * Collects values through setResult, which returns itself for chaining; build then sets mProtected
 * and passes the length and values to ResultFactory.
 */
package app.launcher;

public final class ResultBuilder extends AbstractResult {
  @Override
  public final AbstractResult setResult(Object value) {
    addValue(value);
    return this;
  }

  public final ResultValue build() {
    mProtected = true;
    return ResultFactory.create(mLength, mValues);
  }

 public ResultBuilder(int size) { super(size); }
}
