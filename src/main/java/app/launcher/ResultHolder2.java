/*
 * ResultHolderBase subtype that carries a single ResultValue fixed at construction.
 */
package app.launcher;

public final class ResultHolder2 extends ResultHolderBase {
    public final ResultValue value;

    public ResultHolder2(ResultValue value) {
        this.value = value;
    }
}
